/*
 * Shows the coefficient grid of an equation, inequality or linear-system mode as a matrix of
 * editable cells, and keeps two matrices of the same shape: the raw input cells and their
 * formatted results. The mode comes from the fragment arguments and fixes the grid size, titles
 * and storage names. Fresh cleared matrices are made in onCreate; onViewCreated then fills them
 * from saved instance state or, on a fresh start, from the file store. onPause writes both
 * matrices to the file store and onSaveInstanceState writes them to the bundle, under the same
 * names. Navigation and edit events are passed to the matrix view only while it is visible.
 */
package casio.calculator.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import casio.calculator.display.BaseDisplayFragment;
import casio.calculator.display.DisplayMode;
import casio.calculator.mode.EquationMode;
import casio.calculator.mode.InequalityMode;
import casio.calculator.mode.PolynomialMode;
import casio.calculator.mode.SystemMode;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.storage.SerialDatabase;
import casio.serialize.BundleSerializer;
import casio.text.HtmlFormatter;
import casio.view.Scrollable;
import casio.view.editor.CellView;
import casio.view.model.CellIndex;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.DecimalDisplayView;
import com.solriria.calc.casio.business.view.matrix.MatrixDisplayView;

import java.util.ArrayList;
import java.util.Arrays;

public class MatrixFragment extends BaseDisplayFragment implements SolverContract.SolverView, MatrixDisplayView.OnCellClickListener {
    /**
     * Argument key for the serialized EquationMode; getMode reads it back on every call, so rows,
     * columns, titles and storage names all follow it.
     */
    protected static final String MODE_KEY = "mode";
    /**
     * Saved-state key for the selected cell's row and column.
     */
    private static final String FOCUS_INDEX_KEY = "focusIndex";
    private MatrixDisplayView matrixView;
    private DecimalDisplayView displayView;
    private TextView titleView;
    /**
     * The input matrix of the system equation.
     */
    private ArrayExpression inputMatrix;
    /**
     * Formatted result of each input cell at the same row and column, kept the same shape as
     * inputMatrix by syncMatrices.
     */
    private ArrayExpression resultMatrix;

    /**
     * Stores the mode in the arguments, which getMode needs before any size, title or storage name
     * can be computed.
     */
    public static MatrixFragment newInstance(EquationMode mode) {
        Bundle args = new Bundle();
        args.putSerializable(MODE_KEY, mode);
        MatrixFragment fragment = new MatrixFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds state from the saved-instance bundle using the keys onSaveInstanceState wrote. A
     * stored matrix is adopted only if its shape equals the mode's current rows by columns;
     * otherwise the cleared one from initMatrices stays. All steps share one try, so the first
     * failure, including a null read that throws at getShape, skips every remaining step.
     */
    private void restoreState(Bundle state) {
        try {
            final ArrayExpression.Shape shape = new ArrayExpression.Shape(getRows(), getColumns());
            BundleSerializer serializer = new BundleSerializer(getContext());
            ArrayExpression serializedArray = serializer.readBundle(state, inputFileName(),
                    ArrayExpression.class, true);
            if (serializedArray.getShape().equals(shape))
                inputMatrix.linkFrom(serializedArray);
            serializedArray = serializer.readBundle(state, resultFileName(),
                    ArrayExpression.class, true);
            if (serializedArray.getShape().equals(shape))
                resultMatrix.linkFrom(serializedArray);
            // Makes sure both matrices exist with the current shape before the view is bound to
            // inputMatrix.
            syncMatrices();
            if (matrixView != null)
                matrixView.setMatrix(inputMatrix);
            // Selection is restored only when a focus index was saved; otherwise the view keeps
            // its own default.
            CellIndex cellIndex = serializer.readBundle(state, FOCUS_INDEX_KEY, CellIndex.class, true);
            if (cellIndex != null)
                matrixView.setSelected(cellIndex.row, cellIndex.column);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from onCreate, so both matrices exist and are cleared before the view is built and
     * before restore or load links data into them.
     */
    private void initMatrices() {
        inputMatrix = new ArrayExpression(getRows(), getColumns());
        inputMatrix.resetAll();
        resultMatrix = new ArrayExpression(getRows(), getColumns());
        resultMatrix.resetAll();
    }

    /**
     * Runs only when there is no saved instance state; the files are read only while storage is
     * enabled. Each file is loaded in its own try, so a bad input file still lets the result file
     * load.
     */
    private void loadMatrices() {
        // With saving disabled, the cleared matrices from initMatrices are kept as they are.
        if (!settings.isSaveDisabled()) {
            final ArrayExpression.Shape shape = new ArrayExpression.Shape(getRows(), getColumns());
            SerialDatabase database = new SerialDatabase(getContext());
            ArrayExpression serializedArray;
            try {
                serializedArray = database.loadList(inputFileName());
                if (serializedArray.getShape().equals(shape))
                    inputMatrix.linkFrom(serializedArray);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }

            try {
                serializedArray = database.loadList(resultFileName());
                if (serializedArray.getShape().equals(shape))
                    resultMatrix.linkFrom(serializedArray);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs even when nothing was loaded, so the view always gets a matrix of the mode's shape,
        // and its selection is switched on.
        syncMatrices();
        if (matrixView != null) {
            matrixView.setMatrix(inputMatrix);
            matrixView.setSelected(true);
        }
    }

    /**
     * Creates a missing matrix or resizes one whose shape differs from the mode's rows by columns;
     * a matrix already of that shape is left untouched.
     */
    private void syncMatrices() {
        final ArrayExpression.Shape shape = new ArrayExpression.Shape(getRows(), getColumns());
        if (inputMatrix == null || !inputMatrix.getShape().equals(shape)) {
            if (inputMatrix == null) inputMatrix = new ArrayExpression(shape.getRows(), shape.getColumns());
            else
                inputMatrix.resize(shape.getRows(), shape.getColumns());
        }
        if (resultMatrix == null || !resultMatrix.getShape().equals(shape)) {
            if (resultMatrix == null)
                resultMatrix = new ArrayExpression(shape.getRows(), shape.getColumns());
            else
                resultMatrix.resize(shape.getRows(), shape.getColumns());
        }
    }

    /**
     * Name of the stored input matrix, also used as its bundle key. Inequality modes are named by
     * degree, so degree 2 gives SolveInequalityMode2-input.json; any other mode uses its id
     * followed by -input.json.
     */
    private String inputFileName() {
        final EquationMode mode = getMode();
        if (mode instanceof InequalityMode)
            return String.format("SolveInequalityMode%s-input.json", mode.getDegree());
        return mode.getId() + "-input.json";
    }

    /**
     * Result counterpart of inputFileName; for inequalities the prefix is the runtime class's
     * simple name, so an InequalityMode of degree 3 gives InequalityMode3-result.json.
     */
    private String resultFileName() {
        final EquationMode mode = getMode();
        if (mode instanceof InequalityMode)
            return mode.getClass().getSimpleName() + mode.getDegree() + "-result.json";
        return getMode().getId() + "-result.json";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        return inflater.inflate(R.layout.fragment_matrix_input, container, false);
    }

    /**
     * The Bundle here is the saved instance state: views are bound and sized first, then the
     * matrices come from that bundle when it is present, or from the file store otherwise.
     */
    @Override
    public void onViewCreated(View view, Bundle args) {
        super.onViewCreated(view, args);
        // Setup display view
        displayView = view.findViewById(R.id.display_output);
        // The decimal display starts hidden and read-only; setMatrixVisible swaps it with the
        // matrix grid.
        displayView.setVisibility(View.GONE);
        displayView.setCursorEnable(false);
        displayView.setOnClickListener(clickListener);

        matrixView = (MatrixDisplayView) view.findViewById(R.id.matrix_display_view);
        matrixView.setVisibility(View.VISIBLE);
        matrixView.setColumnTitles(createColumnTitles());
        matrixView.setOnCellClickListener(this);
        matrixView.setScrollView((Scrollable) view.findViewById(R.id.matrix_horizontal_scroll_view));

        // Setup equation title
        titleView = view.findViewById(R.id.display_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getMode().getTitle(getContext()));

        refreshDisplay();
        if (args != null)
            restoreState(args);
        else
            loadMatrices();
    }

    /**
     * Writes one evaluated cell into the current selection: the view shows the result, inputMatrix
     * keeps the raw input and resultMatrix keeps the result formatted with the current settings.
     * With no matrix view or no selection nothing is stored.
     */
    @Override
    public void updateCell(Cell input, OutputResult result) {
        final CellIndex cellIndex = matrixView != null ? matrixView.getSelectedIndex() : null;
        if (cellIndex != null) {
            final int i = cellIndex.row, j = cellIndex.column;
            matrixView.setValueAt(i, j, result, false);
            inputMatrix.setCell(i, j, input);
            resultMatrix.setCell(i, j, result.format(settings));
        }
    }

    /**
     * Loads the stored input for row i, column j (not the cell argument) into the input display
     * with the cursor after its last token, and hands it to the input presenter. A selected cell
     * becomes editable in NORMAL mode; otherwise the cursor is off and EVAL_RESULT mode is used.
     */
    @Override
    public void onCellClick(CellView v, Cell cell, int i, int j, boolean selected) {
        Cell value = inputMatrix.getCell(i, j);
        getInputDisplay().setExpression(value);
        getInputDisplay().setCursorIndex(value.size());
        controller.getInputView().getPresenter().setInputCell(value);
        if (selected) {
            getInputDisplay().setCursorEnable(true);
            controller.getInputView().getPresenter().setDisplayMode(DisplayMode.NORMAL);
        } else {
            getInputDisplay().setCursorEnable(false);
            controller.getInputView().getPresenter().setDisplayMode(DisplayMode.EVAL_RESULT);
        }
    }

    @Override
    public ArrayExpression setupButtons() {
        // Returns the live input matrix object, which the solver presenter reads as its
        // coefficients.
        return inputMatrix;
    }

    /**
     * Clears both matrices in place, shows resultMatrix in the grid and selects the top-left cell.
     */
    @Override
    public void updateOutputType() {
        inputMatrix.resetAll();
        resultMatrix.resetAll();
        if (matrixView != null) {
            matrixView.setMatrix(resultMatrix);
            matrixView.setSelected(0, 0);
        }
    }

    @Override
    public boolean updateAngleMode() {
        // True only while the matrix view exists and is visible; the navigation and edit methods
        // below use it as their gate.
        return matrixView != null && matrixView.getVisibility() == View.VISIBLE;
    }

    /**
     * @see #updateCell(Cell, OutputResult)
     */
    @Override
    public boolean isLastCellSelected() {
        final CellIndex cellIndex = matrixView != null ? matrixView.getSelectedIndex() : null;
        // Example: a system with 2 variables has 2 rows and 3 columns, so only row 1, column 2
        // counts as last.
        return cellIndex != null && cellIndex.row == getRows() - 1 && cellIndex.column == getColumns() - 1;
    }

    /**
     * System modes label columns with plain letters, so 3 columns give a, b, c. Other modes label
     * each coefficient with its power of x, highest first: 3 columns mean degree 2 and give a x
     * with a superscript 2, then bx, then c, since the x is added from degree 1 and the exponent
     * only from degree 2. HtmlFormatter turns each HTML label into styled text.
     */
    protected ArrayList<CharSequence> createColumnTitles() {
        EquationMode mode = getMode();
        String[] a_to_z = {"a", "b", "c", "d", "e", "f", "g", "h"};
        if (mode instanceof SystemMode) {
            return new ArrayList<>(Arrays.asList(a_to_z).subList(0, getColumns()));
        }
        final ArrayList<CharSequence> strings = new ArrayList<>();
        for (int i = 0, degree = getColumns() - 1; degree >= 0; degree--, i++) {
            StringBuilder sb = new StringBuilder().append(a_to_z[i]);
            if (degree >= 1) sb.append("x");
            if (degree >= 2) {
                String appendText = String.format("<sup><small>%s</small></sup>", degree + "");
                sb.append(appendText);
            }
            strings.add(HtmlFormatter.format(sb.toString()));
        }
        return strings;
    }

    /**
     * Polynomial and inequality modes use a single row. A system mode uses getVariableCount() rows,
     * and any other mode 1.
     */
    protected int getRows() {
        final EquationMode mode = getMode();
        if (mode instanceof PolynomialMode)
            return 1;
        if (mode instanceof InequalityMode)
            return 1;
        if (mode instanceof SystemMode)
            return ((SystemMode) mode).getVariableCount();
        return 1;
    }

    /**
     * Polynomial and inequality modes have one column per coefficient, degree + 1, so a cubic has
     * 4. A system adds a constant column to its variables, so 3 variables give 4 columns.
     */
    protected int getColumns() {
        final EquationMode mode = getMode();
        if (mode instanceof PolynomialMode || mode instanceof InequalityMode)
            return mode.getDegree() + 1;
        if (mode instanceof SystemMode)
            return ((SystemMode) mode).getVariableCount() + 1;
        return 1;
    }

    protected final EquationMode getMode() {
        return (EquationMode) getArguments().getSerializable(MODE_KEY);
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Matrices are made here, before onViewCreated, so restore and load always have objects to
        // link data into.
        initMatrices();
    }

    @Override
    public void onExpression(Cell expr) {
        if (displayView != null) {
            displayView.setExpression(expr);
        }
    }

    @Override
    public void setMatrixVisible(boolean visible) {
        if (matrixView != null) {
            matrixView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (displayView != null) {
            displayView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        // Setup display view
        if (displayView != null) {
            displayView.setTextSize(settings.getTextSize());
        }

        if (matrixView != null) {
            matrixView.setCellTextSize(settings.getTextSize());
        }
        // Setup equation title
        if (titleView != null) {
            // The title text should be smaller than main text
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getTextSize() * 0.75f);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleSerializer serializer = new BundleSerializer(getContext());
        serializer.writeBundle(outState, FOCUS_INDEX_KEY, matrixView.getSelectedIndex());
        serializer.writeBundle(outState, inputFileName(), inputMatrix);
        serializer.writeBundle(outState, resultFileName(), resultMatrix);
    }

    @Override
    public void onEnter() {
        // Like every navigation and edit method here, acts only while the matrix grid is visible.
        if (updateAngleMode() && matrixView != null)
            matrixView.onEnter();
    }

    @Override
    public void moveUp() {
        if (updateAngleMode() && matrixView != null) matrixView.moveUp();
    }

    @Override
    public void moveDown() {
        if (updateAngleMode() && matrixView != null) matrixView.moveDown();
    }

    @Override
    public void moveLeft() {
        if (updateAngleMode() && matrixView != null) matrixView.moveLeft();
    }

    @Override
    public void onReturn() {
        // Return behaves exactly like enter.
        onEnter();
    }

    @Override
    public void moveRight() {
        if (updateAngleMode() && matrixView != null) matrixView.moveRight();
    }

    @Override
    public void deleteValue() {
        if (updateAngleMode() && matrixView != null) matrixView.deleteValue();
    }

    @Override
    public void onPause() {
        // Persists both matrices under the names loadMatrices reads on the next fresh start,
        // before the superclass pause runs.
        SerialDatabase database = new SerialDatabase(getContext());
        database.saveObject(inputFileName(), inputMatrix);
        database.saveObject(resultFileName(), resultMatrix);
        super.onPause();
    }
}
