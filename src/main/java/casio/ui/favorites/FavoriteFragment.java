/*
 * Lists saved favorites and returns the chosen one to the hosting activity. onViewCreated loads
 * the store and builds the adapter around the store's own favorites list, so deletes and clears
 * act on the data the store saves in onStop. The clear button asks for confirmation before
 * emptying the list, and updateEmptyState switches between the clear button and the empty-state
 * panel. Selecting a row finishes the activity with the three codes as result extras.
 */
package casio.ui.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;

import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;

public class FavoriteFragment extends Fragment implements FavoriteSelectListener {
    protected IllegalArgumentException argumentError;
    private FavoriteAdapter adapter;
    private FavoritesStore favoriteStore;
    private Throwable lastError;
    private PrintStream printer;
    private View rootView;
    protected SequenceInputStream stream;

    /**
     * The confirm action clears the store's list in place, the same list the adapter holds, then
     * redraws all rows and the empty state; cancel only dismisses the dialog.
     */
    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.favorites_confirm_clear_message).setTitle(R.string.favorites_confirm_clear_title);
        builder.setNegativeButton(R.string.favorites_confirm_clear_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.setPositiveButton(R.string.favorites_confirm_clear_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                FavoriteFragment.this.favoriteStore.getFavorites().clear();
                FavoriteFragment.this.adapter.notifyDataSetChanged();
                FavoriteFragment.this.updateEmptyState();
            }
        });
        builder.create().show();
    }

    private void updateEmptyState() {
        if (this.favoriteStore.getFavorites().size() == 0) {
            // Raw visibility values are 4 for INVISIBLE, 0 for VISIBLE and 8 for GONE: the hidden
            // clear button keeps its space, while the info panel is removed from layout when the
            // list has items.
            this.rootView.findViewById(R.id.btn_clear_favorites).setVisibility(4);
            this.rootView.findViewById(R.id.layout_info_favorites).setVisibility(0);
            return;
        }
        this.rootView.findViewById(R.id.btn_clear_favorites).setVisibility(0);
        this.rootView.findViewById(R.id.layout_info_favorites).setVisibility(8);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.v_umavf_ttuzaoshttswxuumqfvkjbp_eztxauoxugrdsfzzhuqus, viewGroup, false);
        return this.rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the changes made since onViewCreated, including row deletes that only touched the
        // shared list; this depends on favoriteStore having been set in onViewCreated.
        this.favoriteStore.save();
    }

    public void confirmClear() {
        // An empty list opens no dialog.
        if (!this.favoriteStore.getFavorites().isEmpty()) {
            showClearDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The store must exist before setupRecyclerView and updateEmptyState, since both read its
        // list.
        this.favoriteStore = FavoritesStore.create(getContext());
        setupRecyclerView((RecyclerView) view.findViewById(R.id.recycler_view));
        view.findViewById(R.id.btn_clear_favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoriteFragment.this.confirmClear();
            }
        });
        updateEmptyState();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        ArrayList<FavoriteItem> favorites = this.favoriteStore.getFavorites();
        this.adapter = new FavoriteAdapter(getActivity(), favorites);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this.adapter);
        // Orientation 1 is vertical, matching the linear layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        this.adapter.setListener(this);
    }

    @Override
    public void onFavoriteSelected(FavoriteItem favoriteItem) {
        String categoryCode = favoriteItem.getCategoryCode();
        String sourceUnitCode = favoriteItem.getSourceUnitCode();
        String targetUnitCode = favoriteItem.getTargetUnitCode();
        Activity activity = getActivity();
        // With no attached activity, the selection is dropped.
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("selectedCategoryCode", categoryCode);
            intent.putExtra("selectedSourceUnitCode", sourceUnitCode);
            // The receiving screen must read these exact extra keys, and the target key follows a
            // different naming style from the other two.
            intent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnitCode);
            // A result code of -1 is RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
