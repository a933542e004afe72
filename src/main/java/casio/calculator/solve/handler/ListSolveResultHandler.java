/*
 * Shows each entry of a SolutionList in turn, labelled x1, x2 and so on; a step at or past the
 * list size returns to coefficient editing. With three solutions, steps 0 to 2 show x1 to x3 and
 * step 3 calls evaluate.
 */
package casio.calculator.solve.handler;

import casio.calculator.solver.model.SolutionList;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.editor.token.StringToken;
import casio.editor.token.Token;

import java.io.DataInputStream;
import java.io.FileWriter;
import java.io.ObjectStreamField;

public class ListSolveResultHandler extends SolveResultHandler<SolutionList> {
    protected DataInputStream input;
    private VirtualMachineError virtualMachineError;

    private Iterable iterable() {
        return null;
    }

    @Override
    public void showStep(int step) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        if (step < result.getSolutions().size()) {
            OutputResult solution = result.getSolutions().get(step);
            controller.getScreen().setCursorEnable2(false);
            controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("x" + (step + 1) + "=")}));
            controller.getScreen().showResultForEdit(solution);
            // Calls controller.setResult directly, not setSolution, so the base solution field
            // stays null from setResult and S⇔D takes applyNextStep's null branch.
            controller.setResult(solution);
        } else {
            evaluate();
        }
    }

    protected String text() {
        return null;
    }

    protected ObjectStreamField streamField() {
        return null;
    }

    protected FileWriter writer() {
        return null;
    }
}
