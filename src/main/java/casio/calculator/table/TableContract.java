/*
 * Declares the contract between the table presenter and its view. The Presenter runs an evaluation
 * that reports to a CalcTask callback. View2 stores the range, shows results and hints, toggles
 * the input area and exposes the TableInput. openReader and buildText return null.
 */
package casio.calculator.table;

import casio.calculator.CalculatorContract;
import casio.calculator.table.model.TableInput;
import casio.calculator.table.model.TableResult;
import casio.core.array.Cell;
import casio.engine.calc.task.CalcTask;

import java.io.InputStreamReader;

public class TableContract {
    private IndexOutOfBoundsException error;
    public Class viewClass;

    public InputStreamReader openReader() {
        return null;
    }

    public interface Presenter extends CalculatorContract.BasePresenter {
        void onEvaluate(CalcTask.ResultCallback myCallback);
    }

    public interface View2 extends CalculatorContract.BaseView {
        void showRange(int rowCount, Cell start, Cell end);

        void setExpression(TableResult tableResult);

        void showHint(Cell expression);

        void showInputView();

        void hideInputView();

        /**
         * TablePresenter reads this input on each evaluation.
         */
        TableInput getState();
    }

    private StringBuffer buildText() {
        return null;
    }
}
