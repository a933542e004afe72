/*
 * Shows a ThreeVariableRoot one value per press of '='. With no solution or infinitely many, step
 * 0 shows a fixed English message and any later step returns to coefficient editing; otherwise
 * steps 0 to 2 show x, y and z, step 3 returns to editing and higher steps do nothing. setResult
 * also stores the three roots in the X, Y and Z variables.
 */
package casio.calculator.solve.handler;

import casio.calculator.solver.model.ThreeVariableRoot;
import casio.core.array.Cell;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.expr.node.BuiltinFunctions;

public class SystemSolveResultHandler extends SolveResultHandler<ThreeVariableRoot> {

    /**
     * Returns null.
     */
    private Float floatValue() {
        return null;
    }

    @Override
    public void showStep(int step) {
        if (result == null) {
            // A missing result throws here rather than returning to editing.
            throw new RuntimeException("Result can't null");
        }
        if (result.isNoSolution()) {
            switch (step) {
                case 0:
                    controller.getScreen().setCursorEnable2(false);
                    controller.getScreen().setExpression(new Cell());
                    // The message text is a literal here, while the four-variable handler reads
                    // its message from string resources.
                    controller.getScreen().onExpression(new Cell(new Token[]{new StringToken("No Solution")}));
                    setSolution(null);
                    break;
                default:
                    evaluate();
            }
        } else if (result.isInfiniteSolution()) {
            switch (step) {
                case 0:
                    controller.getScreen().setCursorEnable2(false);
                    controller.getScreen().setExpression(new Cell());
                    controller.getScreen().onExpression(new Cell(new Token[]{new StringToken("Infinite Solution")}));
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
                // Steps above 3 match no case and change nothing.
                case 3:
                    evaluate();
                    break;
            }
        }
    }

    @Override
    public void setResult(ThreeVariableRoot result) {
        // super.setResult has drawn step 0 already; if any root is null none of X, Y and Z is
        // assigned, so the three are never partly updated.
        super.setResult(result);
        if (result.getRootX() == null || result.getRootY() == null || result.getRootZ() == null) {
            return;
        }

        BuiltinFunctions.getXVariable().assign(result.getRootX().getOutput());
        BuiltinFunctions.getYVariable().assign(result.getRootY().getOutput());
        BuiltinFunctions.varZ().assign(result.getRootZ().getOutput());
    }
}
