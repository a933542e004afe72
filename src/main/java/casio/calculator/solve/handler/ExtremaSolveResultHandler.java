/*
 * Steps through a QuadraticResult one value per press of '=': step 0 shows x1, step 1 x2, step 2
 * the x of the extremum and step 3 its y, each labelled and passed to setSolution so S⇔D can
 * convert it. Step 4 returns to coefficient editing and higher steps do nothing. setResult also
 * stores the two roots in the X and Y variables.
 */
package casio.calculator.solve.handler;

import casio.calculator.solver.model.QuadraticResult;
import casio.core.array.Cell;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.expr.node.BuiltinFunctions;

import java.io.FileDescriptor;

@SuppressWarnings("Convert2Diamond")
public class ExtremaSolveResultHandler extends SolveResultHandler<QuadraticResult> {

    @Override
    public void showStep(int step) {
        // A missing result goes back to editing through reevaluate instead of throwing.
        if (result == null) {
            controller.reevaluate();
            return;
        }
        switch (step) {
            case 0:
                controller.getScreen().setCursorEnable2(false);
                controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("x1=")}));
                controller.getScreen().showResultForEdit(result.getRoot1());
                setSolution(result.getRoot1());
                break;
            case 1:
                controller.getScreen().setCursorEnable2(false);
                controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("x2=")}));
                controller.getScreen().showResultForEdit(result.getRoot2());
                setSolution(result.getRoot2());
                break;
            case 2:
                // isLessThanZero() selects the MAXIMUM wording for both extremum steps, otherwise
                // MINIMUM.
                if (result.isLessThanZero()) {
                    controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("x-VALUE MAXIMUM=")}));
                } else {
                    controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("x-VALUE MINIMUM=")}));
                }
                controller.getScreen().showResultForEdit(result.getXMinMax());
                setSolution(result.getXMinMax());
                break;
            case 3:
                Cell cell;
                if (result.isLessThanZero()) {
                    cell = new Cell(new Token[]{new StringToken("y-VALUE MAXIMUM=")});
                } else {
                    cell = new Cell(new Token[]{new StringToken("y-VALUE MINIMUM=")});
                }
                controller.getScreen().setExpression(cell);
                controller.getScreen().showResultForEdit(result.getYMinMax());
                setSolution(result.getYMinMax());
                break;
            // Steps above 4 match no case and change nothing.
            case 4:
                evaluate();
                break;
        }
    }

    @Override
    public void setResult(QuadraticResult quadraticResult) {
        // super.setResult has already drawn step 0 before the roots are assigned; root1 goes to X
        // and root2 to Y.
        super.setResult(quadraticResult);
        BuiltinFunctions.getXVariable().assign(quadraticResult.getRoot1().getOutput());
        BuiltinFunctions.getYVariable().assign(quadraticResult.getRoot2().getOutput());
    }

    /**
     * Returns null.
     */
    protected FileDescriptor openDescriptor() {
        return null;
    }
}
