/*
 * Connects the table view to the calculation engine. On evaluate it takes the view's current
 * TableInput and runs TableBuilder through the inherited runTask, which reports the result to the
 * given callback.
 */
package casio.calculator.table;

import com.solriria.calc.casio.business.main.MainActivity;

import casio.calculator.CalculatorContract;
import casio.calculator.CalculatorPresenter;
import casio.calculator.table.model.TableInput;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;

import java.io.DataInputStream;
import java.io.FileReader;

/**
 * Presenter calls builder to build table and passing results to the display
 */
public class TablePresenter extends CalculatorPresenter implements TableContract.Presenter {
    protected FileReader fileReader;
    private DataInputStream dataInput;

    public TablePresenter(MainActivity mainActivity, TableContract.View2 view,
                          CalculatorContract.CalculatorState state) {
        super(mainActivity, view, state);
    }

    @Override
    public void onEvaluate(final CalcTask.ResultCallback callback) {
        // Captured once, so the task uses the input as it was when evaluation was requested.
        final TableInput input = ((TableContract.View2) getView2()).getState();
        // The empty Cell is never read: buildTable ignores both arguments and uses the captured
        // input and the presenter's calculator as config.
        runTask(new Cell(), new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell expression, EvaluateConfig config) {
                // The TableResult is returned as the OutputResult this method declares.
                return TableBuilder.buildTable(input, TablePresenter.this.calculator);
            }

            @Override
            public Object evaluateObject(Cell expression, EvaluateConfig config) {
                // Delegates, so both entry points produce the same table.
                return evaluate(expression, config);
            }
        }, calculator, callback);
    }

}
