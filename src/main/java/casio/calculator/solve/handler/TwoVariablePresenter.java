/*
 * Shows the answer of a two-unknown system on the calculator screen one step at a time and copies
 * the solved x and y into the shared X and Y variables. showStep throws when the inherited result
 * is null, and otherwise picks either a message or one root from the stored TwoVariableRoot.
 */
package casio.calculator.solve.handler;

import java.io.DataOutputStream;
import java.io.FilterWriter;

import casio.calculator.solver.model.TwoVariableRoot;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.expr.node.BuiltinFunctions;

public class TwoVariablePresenter extends SolveResultHandler<TwoVariableRoot>
{
	protected FilterWriter writer;
	protected DataOutputStream output;

	private AssertionError createAssertionError() { return null; }

	@Override
	public void showStep(int step)
	{
		if (result == null) throw new RuntimeException("Result can't null");
		// For no-solution and infinite-solution results only step 0 shows a message and clears the
		// solution, and any other step falls through to evaluate().
		if (result.isNoSolution())
		{
			if (step == 0)
			{
				this.controller.getScreen().setCursorEnable2(false);
				this.controller.getScreen().setExpression(new Cell());
				this.controller.getScreen().onExpression(new Cell(new Token[]{new StringToken("No Solution")}));
				setSolution((OutputResult) null);
				return;
			}
		}
		else if (result.isInfiniteSolution())
		{
			if (step == 0)
			{
				this.controller.getScreen().setCursorEnable2(false);
				this.controller.getScreen().setExpression(new Cell());
				this.controller.getScreen().onExpression(new Cell(new Token[]{new StringToken("Infinite Solution")}));
				setSolution((OutputResult) null);
				return;
			}
		}
		else
		{
			// Step 0 shows x, step 1 shows y, step 2 falls through to evaluate(), and any other
			// step returns having done nothing.
			if (step == 0)
			{
				this.controller.getScreen().setCursorEnable2(false);
				this.controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("x=")}));
				this.controller.getScreen().showResultForEdit(result.getRootX());
				setSolution(result.getRootX());
				return;
			}
			else if (step == 1)
			{
				this.controller.getScreen().setCursorEnable2(false);
				this.controller.getScreen().setExpression(new Cell(new Token[]{new StringToken("y=")}));
				this.controller.getScreen().showResultForEdit(result.getRootY());
				setSolution(result.getRootY());
				return;
			}
			else if (step != 2) return;
		}
		evaluate();
	}

	@Override
	public void setResult(TwoVariableRoot result)
	{
		super.setResult(result);
		// Both roots must be present, and the boolean constructor leaves them null, so in that
		// case X and Y keep their old values.
		if (result.getRootX() != null && result.getRootY() != null)
		{
			BuiltinFunctions.getXVariable().setValue(result.getRootX().getOutput());
			BuiltinFunctions.getYVariable().setValue(result.getRootY().getOutput());
		}
	}

	protected NoSuchMethodError createNoSuchMethodError() { return null; }

}
