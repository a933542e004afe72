/*
 * Shows a FourVariableRoot one value per press of '='. With no solution or infinitely many, step 0
 * clears the expression and shows a message from string resources, and any later step returns to
 * coefficient editing. Otherwise steps 0 to 3 show x, y, z and t with their labels, step 4 returns
 * to editing and higher steps do nothing.
 */
package casio.calculator.solve.handler;

import casio.calculator.solver.model.FourVariableRoot;
import casio.core.array.Cell;
import casio.editor.token.StringToken;
import casio.editor.token.Token;

import java.math.BigDecimal;

public class LinearSolveResultHandler extends SolveResultHandler<FourVariableRoot> {

    /**
     * This and the next two helpers return null.
     */
    private VirtualMachineError virtualMachineError() {
        return null;
    }

    private Long longValue() {
        return null;
    }

    private NoClassDefFoundError classDefError() {
        return null;
    }

    @Override
    public void showStep(int step) {
        if (result == null) {
            // Unlike the extrema handler, a missing result throws here rather than returning to
            // editing.
            throw new RuntimeException("Result can't null");
        }
        if (result.isNoSolution()) {
            switch (step) {
                case 0:
                    controller.getScreen().setCursorEnable2(false);
                    controller.getScreen().setExpression(new Cell());
                    // setSolution(null) below makes S⇔D take applyNextStep's null branch, which
                    // flips the decimal preference and recalculates.
                    controller.getScreen().onExpression(new Cell(new Token[]{new StringToken(controller.getPresenter().getString(com.solriria.calc.casio.business.R.string.no_solution, new Object[0]))}));
                    setSolution(null);
                    break;
                // Any press after the message goes back to editing.
                default:
                    evaluate();
            }
        } else if (result.isInfiniteSolution()) {
            switch (step) {
                case 0:
                    controller.getScreen().setCursorEnable2(false);
                    controller.getScreen().setExpression(new Cell());
                    controller.getScreen().onExpression(new Cell(new Token[]{new StringToken(controller.getPresenter().getString(com.solriria.calc.casio.business.R.string.infinite_solution, new Object[0]))}));
                    setSolution(null);
                    break;
                default:
                    evaluate();
            }
        } else {
            switch (step) {
                case 0:
                    controller.getScreen().setCursorEnable2(false);
                    controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("x=")}));
                    controller.getScreen().showResultForEdit(result.getRootX());
                    setSolution(result.getRootX());
                    break;
                case 1:
                    controller.getScreen().setCursorEnable2(false);
                    controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("y=")}));
                    controller.getScreen().showResultForEdit(result.getRootY());
                    setSolution(result.getRootY());
                    break;
                case 2:
                    controller.getScreen().setCursorEnable2(false);
                    controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("z=")}));
                    controller.getScreen().showResultForEdit(result.getRootZ());
                    setSolution(result.getRootZ());
                    break;
                case 3:
                    controller.getScreen().setCursorEnable2(false);
                    controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("t=")}));
                    controller.getScreen().showResultForEdit(result.getRootT());
                    setSolution(result.getRootT());
                    break;
                // Step 4 follows the last root; steps above 4 match no case and change nothing.
                case 4:
                    evaluate();
                    break;
            }
        }
    }

    /**
     * Returns null.
     */
    protected BigDecimal decimalValue() {
        return null;
    }
}
