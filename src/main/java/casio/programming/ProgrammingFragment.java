/*
 * Fragment that shows a list of programming editors and keeps them in "programming.json" in the
 * app's private files directory. onViewCreated finds the views, builds the import presenter and
 * reloads saved editors. It then adds one more editor: the one passed as the input argument, or,
 * when the list is empty, a worked example on first launch or a blank editor otherwise. onPause
 * writes every editor back to the file. The options menu adds editors, subject to a license limit
 * outside debug builds, opens the theme and settings screens, and imports a file. An import asks
 * for storage permission first, then hands the chosen Uri to the presenter.
 */
package casio.programming;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import casio.ui.conversion.MenuHelper;
import casio.ui2.KeypadFragment;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.util.AppConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.programming.ProgrammingActivity;
import com.solriria.calc.casio.business.programming.console.view.ListEditorView;
import com.solriria.calc.casio.business.programming.EditorThemeActivity;
import com.solriria.calc.casio.business.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProgrammingFragment extends KeypadFragment {
    private static final String TAG = "ProgrammingFragment";
    /**
     * Both request codes are matched in the result callbacks below, so they must not collide with
     * each other.
     */
    private static final int REQUEST_IMPORT_FILE = 1232;
    private static final int REQUEST_STORAGE_PERMISSION = 4444;

    private ListEditorView editorView;
    private ProgrammingContract.ProgrammingPresenter importListener;
    private ScrollView scrollView;
    /**
     * Loading and saving resolve this same name under getFilesDir, so both always work on one
     * file.
     */
    private static final String PROGRAMMING_FILE_NAME = "programming.json";

    /**
     * The cast fails with ClassCastException if the fragment is hosted by any other activity.
     */
    private void notifyProgrammingActivity() {
        ((ProgrammingActivity) getActivity()).showLimitMessage();
    }

    /**
     * When permission is missing, this asks for it and returns false. The picker is opened again
     * from onRequestPermissionsResult once access is granted.
     */
    private boolean checkStoragePermission() {
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
            return false;
        }
    }

    /**
     * onViewCreated reads the input back under the same key; a null input adds no extra editor.
     */
    public static ProgrammingFragment newInstance(String input) {
        Bundle args = new Bundle();
        args.putString("com.solriria.calc.casio.business.programming.ProgrammingActivity.EXTRA_INPUT", input);
        ProgrammingFragment fragment = new ProgrammingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openFilePicker() {
        // The permission check runs only on API 16 and above; older devices go straight to the
        // picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (!checkStoragePermission()) {
                return;
            }
        }
        // Any MIME type is accepted; the chosen content comes back to onActivityResult under
        // REQUEST_IMPORT_FILE.
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_IMPORT_FILE);
    }

    /**
     * The flag is cleared on the first call, so this returns true only once and each call consumes
     * it.
     */
    private boolean isFirstLaunch() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean first = pref.getBoolean("programming_first_launcher", true);
        pref.edit().putBoolean("programming_first_launcher", false).apply();
        return first;
    }

    /**
     * Saves all editors to storage.
     */
    private void saveData2() {
        AppConfig.log(TAG, "saveData() called");
        try {
            // A failure is only printed, so the file keeps its previous contents while the editors
            // stay in memory.
            createStorage().writeAll(editorView.getAllEditors());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        try {
            // The loop walks a copy, so removeEditor can change the view's list without disturbing
            // the iteration.
            List<ProgrammingEditor> editorList = new ArrayList<>(editorView.getAllEditors());
            for (ProgrammingEditor editor : editorList) {
                editorView.removeEditor(editor);
            }

            // If reading fails at this point, the view stays empty because the old editors were
            // already removed.
            List<ProgrammingEditor> loadEditors = createStorage().getAll();
            for (ProgrammingEditor editor : loadEditors) {
                editorView.addEditor(editor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private ProgrammingSerializer createStorage() {
        // A new serializer is built for each load and each save.
        return new ProgrammingSerializer(new File(getContext().getFilesDir(), PROGRAMMING_FILE_NAME));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ckiyqlcefwbmwunmohbocbexjmfrynv__zvgqlzgmmyaa_ayiniwb, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, as are results that arrive before onViewCreated has created
        // the presenter.
        if (requestCode == REQUEST_IMPORT_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null && importListener != null) {
                    importListener.loadFile(uri);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // A cancelled request delivers an empty array, which is ignored here.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFilePicker();
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_programming, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Icons are tinted after inflation so that the newly added items are included.
        MenuHelper.tintMenuIcons(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editorView = view.findViewById(R.id.list_editor_view);
        scrollView = view.findViewById(R.id.scroll_view);
        importListener = new ProgrammingPresenterImpl(editorView, getContext());

        LinearLayout container = view.findViewById(R.id.container_symbol);
        setupDirectionButtons(container, view);

        // Loading first means the input editor is appended after the saved ones, and the emptiness
        // check below sees the loaded editors.
        loadData();

        String previous = getArguments() != null ? getArguments().getString("com.solriria.calc.casio.business.programming.ProgrammingActivity.EXTRA_INPUT") : null;
        if (previous != null) {
            ProgrammingEditor editor = new ProgrammingEditor(previous, null);
            editorView.addEditor(editor);
        } else {
            // The example or a blank editor appears only when no input was passed and nothing was
            // saved.
            if (editorView.getAllEditors().isEmpty()) {
                if (isFirstLaunch()) {
                    String example = "fac(n_) := Module({k, p}, p = 1; For(k = 1, k <= n, ++k, p *= k); p);\n" +
                            "fac(10)";
                    // fac multiplies k from 1 to n, so fac(10) = 1·2·…·10 = 3628800, which is
                    // stored as the shown result.
                    ProgrammingEditor editor = new ProgrammingEditor(example, "3628800");
                    editorView.addEditor(editor);
                } else {
                    addNewEditor();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_new: {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
                analytics.logEvent("programming_click_new_editor", new Bundle());
                addNewEditor();
                return true;
            }
            case R.id.action_change_theme: {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
                analytics.logEvent("programming_change_editor_theme", new Bundle());
                Intent intent = new Intent(getContext(), EditorThemeActivity.class);
                // The activity starts the screen, so the result goes to the activity rather than
                // to this fragment.
                getActivity().startActivityForResult(intent, 0);
                return true;
            }
            case R.id.action_setting: {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
                analytics.logEvent("programming_open_settings", new Bundle());
                Intent settings = new Intent(getContext(), SettingsActivity.class);
                settings.putExtra("extra_page", 5);
                getActivity().startActivityForResult(settings, 0);
                return true;
            }
            // This case has no braces, so the analytics variable is scoped to the whole switch;
            // the earlier cases keep theirs in blocks to avoid a clash.
            case R.id.action_import_text_file:
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
                analytics.logEvent("programming_import_text_file", new Bundle());
                openFilePicker();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void addNewEditor() {
        // The count is taken before creating an editor. Outside debug builds, an unlicensed user
        // can add one only when the list is empty; otherwise the limit message is shown. Editors
        // added by loadData or onViewCreated bypass this check.
        int numberEditors = editorView.getAllEditors().size();
        if (!AppConfig.DEBUG) {
            if (numberEditors >= 1 && LicenseManager.isNotLicensed(getContext())) {
                notifyProgrammingActivity();
                return;
            }
        }
        final ProgrammingEditor editor = editorView.createEditor();
        // The view scrolls to the bottom now, and focus moves to the new editor's input 300 ms
        // later.
        scrollView.fullScroll(View.FOCUS_DOWN);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both the editor and its input are null-checked before focus is requested.
                if (editor != null) {
                    if (editor.getInputEditor() != null) {
                        editor.getInputEditor().requestFocus();
                    }
                }
            }
        }, 300);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not run for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPause() {
        // Saving runs on every pause, before the superclass handles the pause.
        saveData2();
        super.onPause();
    }
}
