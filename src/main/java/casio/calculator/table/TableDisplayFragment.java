/*
 * Shows the table screen: an input area with an f(x)= hint, and a matrix view that replaces it
 * once a result arrives. The presenter reads the TableInput through getState and hands back a
 * TableResult through setExpression. That result is drawn as an x, f(x) and optional g(x) grid,
 * and tapping a value cell opens its result format. The input is written to a bundle on save and
 * to a stored file on stop, and read back on view creation and on start.
 */
package casio.calculator.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.DecimalDisplayView;
import com.solriria.calc.casio.business.view.matrix.MatrixDisplayView;

import casio.calculator.display.BaseDisplayFragment;
import casio.calculator.table.model.TableInput;
import casio.calculator.table.model.TableResult;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.matrix.token.AbstractMatrixToken;
import casio.matrix.token.MatrixTokenFactory;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.storage.SerialDatabase;
import casio.serialize.BundleSerializer;
import casio.view.editor.CellView;

import java.io.FileDescriptor;
import java.math.BigDecimal;
import java.util.ArrayList;

public class TableDisplayFragment extends BaseDisplayFragment implements TableContract.View2, MatrixDisplayView.OnCellClickListener {
    public static final String TAG = "TableDisplayFragment";
    protected FileDescriptor fileDescriptor;
    private View inputContainer;
    /**
     * Replaced from the bundle in onViewCreated, then again in onStart from storage, or with a
     * fresh instance if loading fails.
     */
    private TableInput state = new TableInput();

    /**
     * Null until displayTable runs, which makes onCellClick ignore taps.
     */
    private TableResult tableResult;
    private MatrixDisplayView matrixView;
    private DecimalDisplayView outputDisplay;
    private DecimalDisplayView hintDisplay;

    public static TableDisplayFragment newInstance() {
        Bundle bundle = new Bundle();
        TableDisplayFragment fragment = new TableDisplayFragment();
        // An empty argument bundle is attached so getArguments is non-null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blf_nttwojzy_x_myvlxmfqlnvtewefvfgapt_zazotolllizgflk, container, false);
        return view;
    }

    @Override
    public void showRange(int rowCount, Cell start, Cell end) {
        // Only records the row count and bounds in the TableInput, which is persisted on save and
        // stop; nothing on screen changes.
        state.putEntry(rowCount, start, end);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputContainer = view.findViewById(R.id.container_input);

        outputDisplay = (DecimalDisplayView) view.findViewById(R.id.display_output);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(clickListener);

        matrixView = (MatrixDisplayView) view.findViewById(R.id.matrix_display_view);
        matrixView.setOnCellClickListener(this);

        hintDisplay = (DecimalDisplayView) view.findViewById(R.id.display_hint);
        hintDisplay.setCursorEnable(false);
        // The hint starts as a fixed f(x)= label until showHint replaces it.
        hintDisplay.setExpression(new Cell(new Token[]{
                new StringToken("f(x)=")
        }));

        refreshDisplay();

        // onStart runs later in the fragment lifecycle and overwrites state again, so this
        // restored value lasts only until then.
        if (savedInstanceState != null) {
            state = new BundleSerializer(getContext())
                    .readBundle(savedInstanceState, getStateFileName(), TableInput.class, true);
        }

    }

    @Override
    public void setExpression(final TableResult result) {
        // Defers rendering to the inherited handler, so views are updated on that handler's thread
        // rather than the caller's.
        handler.post(new Runnable() {
            @Override
            public void run() {
                displayTable(result);
            }
        });
    }

    @Override
    public void onCellClick(CellView view, Cell cell, int row, int col, boolean editable) {
        if (tableResult != null) {
            ArrayList<OutputResult> result;
            // Column 0 holds x and opens nothing; a tap at row 3, column 2 shows gxValues[3] if
            // g(x) exists, otherwise it returns.
            switch (col) {
                case 1:
                    result = tableResult.getFxValues();
                    break;
                case 2:
                    if (tableResult.getGxValues() == null) return;
                    result = tableResult.getGxValues();
                    break;
                default:
                    return;
            }
            // Row indexes match list indexes because displayTable fills rows in list order.
            OutputResult cellResult = result.get(row);
            showResultFormat(cellResult, (View) view);
        }
    }

    private void displayTable(TableResult result) {
        hideInputView();  //Input view don't be displayed
        this.tableResult = result;

        final ArrayList<OutputResult> xVal = result.getXValues();
        final ArrayList<OutputResult> fxVal = result.getFxValues();
        final ArrayList<OutputResult> gxVal = result.getGxValues();

        // Width follows whether g(x) values exist: null gives two columns, x and f(x).
        final int cols = gxVal != null ? 3 : 2;
        Cell[][] cells = new Cell[xVal.size()][cols];
        for (int i = 0; i < xVal.size(); ++i) {
            // Values are formatted with the current settings, so a settings change shows only
            // after the table is rebuilt.
            cells[i][0] = new Cell(xVal.get(i).format(settings));
            cells[i][1] = new Cell(fxVal.get(i).format(settings));
            if (gxVal != null) {
                cells[i][2] = new Cell(gxVal.get(i).format(settings));
            }
        }
        AbstractMatrixToken value = MatrixTokenFactory.fromCells(cells);

        // matrixView is null before onViewCreated; the result is still kept for cell taps.
        if (matrixView != null) {
            matrixView.setColumnTitles(getColumnTitles(result));
            matrixView.setMatrix(value);
            matrixView.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<CharSequence> getColumnTitles(TableResult result) {
        ArrayList<CharSequence> columnTitle = new ArrayList<>();
        columnTitle.add("x");
        columnTitle.add("f(x)");
        // Uses the same null test as displayTable, so the titles line up with the columns.
        if (result.getGxValues() != null) {
            columnTitle.add("g(x)");
        }
        return columnTitle;
    }

    @Override
    public void onExpression(Cell expression) {
        if (outputDisplay != null)
            outputDisplay.setExpression(expression);
    }



    @Override
    public void showHint(Cell expression) {
        if (hintDisplay != null)
            hintDisplay.setExpression(expression);
    }

    @Override
    public void refreshDisplay() {
        // Applies the settings text size to each of the three views that is already bound.
        super.refreshDisplay();
        if (matrixView != null){
            matrixView.setCellTextSize(settings.getTextSize());
        }
        if (outputDisplay != null) {
            outputDisplay.setTextSize(settings.getTextSize());
        }
        if (hintDisplay != null) {
            hintDisplay.setTextSize(settings.getTextSize());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The file name doubles as the bundle key that onViewCreated reads.
        new BundleSerializer(getContext()).writeBundle(outState, getStateFileName(), state);
    }

    @Override
    public void showInputView() {
        if (inputContainer != null) {
            inputContainer.setVisibility(View.VISIBLE);
        }

        if (hintDisplay != null) {
            hintDisplay.setVisibility(View.VISIBLE);
        }

        if (matrixView != null) {
            // Showing input hides the table; hideInputView leaves the table's visibility to
            // displayTable.
            matrixView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            state = new SerialDatabase(getContext())
                    .loadAs(getStateFileName(), TableInput.class);
        } catch (Exception e) {
            e.printStackTrace();
            state = new TableInput();
        }
    }

    private String getStateFileName() {
        return "tableInput.json";
    }

    @Override
    public void hideInputView() {
        if (inputContainer != null) {
            inputContainer.setVisibility(View.GONE);
        }

        if (hintDisplay != null) {
            hintDisplay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Writes to the same file onStart reads, so the input survives a stop and restart.
        new SerialDatabase(getContext())
                .saveObject(getStateFileName(), state);
        super.onStop();
    }

    @Override
    public TableInput getState() {
        return state;
    }

    /**
     * Returns null.
     */
    private BigDecimal getDefaultValue() {
        return null;
    }


}
