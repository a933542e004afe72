/*
 * Evaluates Base-N expressions through one OperatorTable. evaluate hands the cell straight to the
 * table for base conversion. evaluateAsync copies, checks and normalizes the tokens, reads the
 * current bit width, computes one typed number and wraps it in a one-token cell inside a
 * CalcResult. Results and failures both reach the callback on the calling thread.
 */
package casio.calculator.menu;

import casio.calculator.CalculatorContract.BaseView;
import casio.calculator.CalculatorContract.CalculatorState;
import casio.calculator.CalculatorPresenter;
import casio.core.array.Cell;
import casio.calculator.validate.ExpressionChecker;
import casio.operators.NumberBase;
import casio.operators.OperatorTable;
import casio.expr.support.ElementEvaluator;
import casio.engine.calc.task.CalcTask.ResultCallback;
import casio.editor.token.Token;
import casio.tokens.NumberToken;

import com.solriria.calc.casio.business.main.MainActivity;

import java.io.DataInputStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.util.Objects;

/**
 * Evaluator that processes Base-N expressions.
 */
public class CalcEvaluator extends CalculatorPresenter implements CalcBase.Evaluator {

    protected PrintWriter writer;

    protected DataInputStream input;

    public SequenceInputStream sequenceStream;

    public OutOfMemoryError memoryError;

    /**
     * Created once per evaluator and used by both evaluate and evaluateAsync.
     */
    private final OperatorTable engine = new OperatorTable();

    public CalcEvaluator(
            MainActivity mainActivity,
            BaseView view,
            CalculatorState model) {

        super(mainActivity, view, model);
    }

    /**
     * Prepares cell by validity checks and normalization.
     */
    private Cell prepare(Cell input) {
        // A null cell fails here before validation, and validation runs before convert, so only
        // checked cells are normalized.
        Objects.requireNonNull(input);
        ExpressionChecker.validate(input);
        return ElementEvaluator.convert(input);
    }

    @Override
    public Cell evaluate(Cell input, NumberBase sourceBase, NumberBase targetBase) {

        // Unlike evaluateAsync, this path does no validation, normalization or bit width lookup.
        return engine.convertTokens(
                input,
                sourceBase,
                targetBase);
    }

    @Override
    public void evaluateAsync(
            Cell tokens,
            NumberBase sourceBase,
            NumberBase targetBase,
            ResultCallback callback) {

        try {
            // prepare works on the copy, so the caller's cell is not the one handed to it; a null
            // tokens argument throws here and reaches onError.
            Cell copy = tokens.copy();
            Cell prepared = prepare(copy);
            // The bit width is read from the settings on every call, so a change of width
            // affects the next evaluation.
            OperatorTable.BitWidth bitWidth = getThemeManager().getBitWidth();

            NumberToken result = engine.evaluateTyped(
                    prepared,
                    sourceBase,
                    targetBase,
                    bitWidth);

            Cell outputCell = new Cell(new Token[]{result});
            callback.onResult(
                new CalcResult(
                    outputCell,
                    targetBase
                )
            );

        } catch (Exception ex) {
            // Only Exception is caught, so Errors thrown during evaluation escape to the caller
            // instead of the callback.
            callback.onError(ex);
        }
    }

    protected Integer getIntegerValue() {
        return null;
    }
}
