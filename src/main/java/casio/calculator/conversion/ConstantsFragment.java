/*
 * Bottom-sheet dialog that reads scientific constants from a raw JSON resource, lists them in a
 * RecyclerView and passes the one the user picks to a caller-supplied ResultCallback before
 * closing. newInstance builds the fragment and sets the callback. onViewCreated reloads the shared
 * constants list and binds the adapter to it. onStart stretches the dialog window to full screen.
 */
package casio.calculator.conversion;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.base.fragment.LayoutBottomSheetFragment;
import casio.core.array.Pair;
import casio.engine.calc.task.CalcTask.ResultCallback;
import casio.e.a.result.OutputResult;
import casio.expr.node.Constant;
import casio.token.TokenType;

import com.soltavik.common.util.StreamReader;
import com.solriria.calc.casio.business.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Show list of constants
 */

public class ConstantsFragment extends LayoutBottomSheetFragment {
    public BufferedInputStream inputStream;
    public ProcessBuilder processBuilder;
    /**
     * Each entry pairs a parsed Constant with its unit text; loadConstants refills this list, and
     * the adapter is given this same instance.
     */
    private final ArrayList<Pair<Constant, String>> constants = new ArrayList<>();
    private ResultCallback listener;

    /**
     * The callback is kept in a field, not in the arguments Bundle, so a fragment re-created from
     * its arguments has no listener; the null check in the pick handler covers that.
     */
    public static ConstantsFragment newInstance(ResultCallback listener) {
        Bundle args = new Bundle();
        ConstantsFragment fragment = new ConstantsFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_constant;
    }

    private void loadConstants() {
        // onViewCreated calls this every time, so clearing first stops entries from doubling when
        // the view is rebuilt on the same fragment instance.
        constants.clear();

        try {
            String json = StreamReader.readAll(getResources().openRawResource(R.raw.scientific_constants));
            JSONObject root = new JSONObject(json);
            // The resource must be an object whose data key holds an array; each element needs
            // symbol, name, value and unit, or a JSONException is thrown.
            JSONArray data = root.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);

                String symbol = object.getString("symbol");
                String name = object.getString("name");
                Double value = object.getDouble("value");
                String unit = object.getString("unit");

                Constant constant = new Constant(TokenType.CONSTANT, name, symbol, value);
                constants.add(new Pair<Constant, String>(constant, unit));
            }
        } catch (IOException e) {
            // Failures are only logged; entries added before the failing one stay in the list, so
            // the sheet can show a partial or empty list.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private Buffer getBuffer() {
        return null;
    }

    private AssertionError getAssertionError() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog can return null, so the title is set only when a dialog exists.
        if (getDialog() != null) {
            getDialog().setTitle(R.string.constants);
        }
        // Loading before the adapter is built means the adapter starts with the filled list.
        loadConstants();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pick forwards the adapter's result to the caller's listener, if one is set, and only
        // then dismisses the sheet.
        recyclerView.setAdapter(new ConstantAdapter(constants, new ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                if (listener != null) {
                    listener.onResult(result);
                }
                ConstantsFragment.this.dismiss();
            }

            @Override
            public void onError(Exception e) {

            }
        }));
    }

    protected StringBuffer getStringBuffer() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();               // get the dialog fullscreen
        if (d != null && d.getWindow() != null) {
            // Runs on every start and is skipped when there is no dialog or no window yet.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The latest value set here is the one read when a constant is picked.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
