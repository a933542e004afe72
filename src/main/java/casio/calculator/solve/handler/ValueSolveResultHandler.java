/*
 * Shows a single OutputResult, the type an inequality solve returns: step 0 shows it under a label
 * built from two string resources, and any later step returns to coefficient editing.
 */
package casio.calculator.solve.handler;

import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.editor.token.StringToken;
import casio.editor.token.Token;

public class ValueSolveResultHandler extends SolveResultHandler<OutputResult> {
    private UnknownError unknownError;
    private IncompatibleClassChangeError classChangeError;

    /**
     * Returns null.
     */
    private ArithmeticException arithmeticError() {
        return null;
    }

    @Override
    public void showStep(int step) {
        switch (step) {
            case 0:
                controller.getScreen().setCursorEnable2(false);
                // The key-name string is formatted into the hint string, and the whole hint is
                // wrapped as "Result (...)".
                controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("Result (" + controller.getPresenter().getString(com.solriria.calc.casio.business.R.string.press_s_d_to_see_exactly_value,
                        new Object[]{controller.getPresenter().getString(com.solriria.calc.casio.business.R.string.keyboard_convert_decimal_fraction, new Object[0])}) + ")")}));
                controller.getScreen().showResultForEdit(result);
                // setSolution lets S⇔D convert this value through applyNextStep.
                setSolution(result);
                break;
            default:
                evaluate();
        }
    }

    /**
     * Returns null.
     */
    public Character characterValue() {
        return null;
    }
}
