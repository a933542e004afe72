/*
 * Groups two callback interfaces for the statistics data screen. One extends the matrix view
 * contract and the other the matrix controller contract.
 */
package casio.calculator.stats;

import casio.calculator.matrix.MatrixBase;
import casio.engine.config.EvaluateConfig;
import casio.engine.calc.task.CalcTask;

/**
 * Provides stat calculation interaction
 */
public class StatContract {
    /**
     * Adds row-editing callbacks to the matrix view contract; StatDisplayFragment implements this
     * interface.
     */
    public interface CellListener extends MatrixBase.MatrixView {
        void onReselect();

        void onDeleteRow();
    }

    /**
     * Adds four result callbacks to the matrix controller contract, each given a
     * CalcTask.ResultCallback and an EvaluateConfig.
     */
    public interface ResultListener extends MatrixBase.MatrixController {
        void onSingle(CalcTask.ResultCallback callback, EvaluateConfig config);

        void onPaired(CalcTask.ResultCallback callback, EvaluateConfig config);

        void onTriple(CalcTask.ResultCallback callback, EvaluateConfig config);

        void onQuad(CalcTask.ResultCallback callback, EvaluateConfig config);
    }
}
