package ti84.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casio.calculator.display.DisplayFlags;
import casio.core.array.Cell;
import casio.matrix.token.AbstractMatrixToken;
import casio.view.Scrollable;
import casio.view.editor.CellView;
import ti84.ViewContracts;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

/**
 * The display of the TI-84 style calculator: the home screen with the input line and the result
 * under it, and the areas of the graph data, matrix and statistics editors, one shown at a time.
 */
public class CalculatorFragment extends BaseCalculatorFragment implements ViewContracts.CalculatorView {
    private CellView inputDisplay;
    private ExpressionDisplay outputDisplay;
    private ViewContracts.DisplayContainer container = ViewContracts.DisplayContainer.HOME;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ti84_calculator, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        inputDisplay = view.findViewById(R.id.display_input);
        inputDisplay.setCursorEnable(true);
        // The display saves no cursor: a rebuilt one goes on at the end of the input restored into it.
        if (savedInstanceState != null) inputDisplay.setCursorIndex(Integer.MAX_VALUE);
        View scroll = view.findViewById(R.id.display_input_scroll_view);
        if (scroll instanceof Scrollable) inputDisplay.setScrollView((Scrollable) scroll);
        outputDisplay = view.findViewById(R.id.display_output);
        // The result line is read only: no cursor.
        outputDisplay.getCursor().setEnabled(false);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(resultClickListener);
        super.onViewCreated(view, savedInstanceState);
        setContainer(container);
        refreshDisplay();
    }

    @Override
    public CellView getInputDisplay() {
        return inputDisplay;
    }

    /**
     * The result line shows the result (an empty cell clears it).
     */
    @Override
    public void onExpression(Cell text) {
        if (outputDisplay != null) outputDisplay.setExpression(text);
    }

    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        if (outputDisplay != null) outputDisplay.setTextSize(settings.getTextSize());
    }

    /**
     * The status bar is bound with the display's views: a status that comes before them (the
     * keypad is set up first) waits for the next one.
     */
    @Override
    public void updateStatus(DisplayFlags flags) {
        if (getView() != null) super.updateStatus(flags);
    }

    @Override
    public void onIdle() {
    }

    /**
     * The home screen does not scroll: the input line keeps its cursor in view by itself.
     */
    @Override
    public void scrollDisplayLeft() {
    }

    @Override
    public void scrollDisplayRight() {
    }

    /**
     * A matrix opens the matrix editor; none goes back to the home screen.
     */
    @Override
    public void setCalculatorMode(AbstractMatrixToken value) {
        setContainer(value == null ? ViewContracts.DisplayContainer.HOME
                : ViewContracts.DisplayContainer.MATRIX_EDITOR);
    }

    @Override
    public void setContainer(ViewContracts.DisplayContainer container) {
        this.container = container;
        if (getView() == null) return;
        for (ViewContracts.DisplayContainer each : ViewContracts.DisplayContainer.values()) {
            getView().findViewById(each.getContainerId())
                    .setVisibility(each == container ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ViewContracts.DisplayContainer getContainer() {
        return container;
    }

    /**
     * Back to the home screen with an empty input and result.
     */
    @Override
    public void reset() {
        setContainer(ViewContracts.DisplayContainer.HOME);
        if (inputDisplay != null) inputDisplay.clear();
        onExpression(new Cell());
    }

    @Override
    public boolean isHomeVisible() {
        return container == ViewContracts.DisplayContainer.HOME;
    }

    @Override
    public boolean isGraphVisible() {
        return container == ViewContracts.DisplayContainer.GRAPH_DATA_EDITOR;
    }

    @Override
    public boolean isMatrixVisible() {
        return container == ViewContracts.DisplayContainer.MATRIX_EDITOR;
    }

    @Override
    public boolean isStatVisible() {
        return container == ViewContracts.DisplayContainer.STAT_EDITOR;
    }
}
