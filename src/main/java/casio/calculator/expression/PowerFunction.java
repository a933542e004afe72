/*
 * Turns a regression result into a displayed matrix of label = value rows. The first row shows y
 * equal to the resolver's formula, and the following rows pair a, b, an optional c and r with the
 * formatted child results. Child results are read by position, so their order in the list decides
 * which value lands on which row. getInput hands back the fallback cell given to the constructor.
 */
package casio.calculator.expression;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.e.a.result.BaseResult;
import casio.e.a.result.OutputResult;
import casio.calculator.validate.ExpressionFormatter;
import casio.editor.token.StringToken;
import casio.matrix.token.MatrixTokenFactory;
import casio.operator.OperatorFactory;
import casio.expr.node.BuiltinFunctions;
import casio.settings.NumberFormatSettings;

import java.io.InterruptedIOException;
import java.util.List;

public class PowerFunction extends BaseResult {

	private final RegressionType resolver;
	private final List<OutputResult> children;

	private final Cell fallback;

	public PowerFunction(final Cell fallback,
	                     final List<OutputResult> children,
	                     final RegressionType resolver) {
		this.fallback = fallback;
		this.children = children;
		this.resolver = resolver;
	}

	@Override
	public Cell getOutput() {
		// Null settings are passed on to each child's format.
		return format((NumberFormatSettings) null);
	}

	@Override
	public Cell format(final NumberFormatSettings settings) {
		String expression = resolver.getFormula();

		// strip the '$' marker from the coefficient and variable placeholders
		expression = expression.replace("$a", "a");
		expression = expression.replace("$b", "b");
		expression = expression.replace("$c", "c");
		expression = expression.replace("$x", "x");

		// Building these rows reads children 0 and 1 at once, so a list with fewer than two
		// entries throws IndexOutOfBoundsException here; a list of exactly two fails later, at the
		// r row.
		final Cell[][] rows = new Cell[][]{
				{new Cell(BuiltinFunctions.variableY()),
						new Cell(OperatorFactory.createEqual()),
						ExpressionFormatter.parse(expression)},
				{new Cell(BuiltinFunctions.variableA()),
						new Cell(OperatorFactory.createEqual()),
						children.get(0).format(settings)},
				{new Cell(BuiltinFunctions.variableB()),
						new Cell(OperatorFactory.createEqual()),
						children.get(1).format(settings)},
		};

		// Index of the child that supplies r: 2 by default, so with three children the rows are y,
		// a, b and then r taken from child 2.
		int currentIndex = 2;

		final ArrayExpression matrix = new ArrayExpression(rows, false);

		// a third coefficient row is only present when there are more than three results
		if (children.size() > 3) {
			final Cell[] row = new Cell[]  {new Cell(BuiltinFunctions.variableC()),
					new Cell(OperatorFactory.createEqual()),
					children.get(2).format(settings)};

			// Appending at getRows() places c directly after b, ahead of the r row added below.
			matrix.insertRow(matrix.getRows(), row);

			// With four or more children r moves to child 3, so a fifth or later child is never
			// read.
			currentIndex = 3;
		}

		final Cell[] row = new Cell[]  {new Cell(new StringToken("r")),
				new Cell(OperatorFactory.createEqual()),
				children.get(currentIndex)
						.format(settings)};

		matrix.insertRow(matrix.getRows(), row);

		return new Cell(MatrixTokenFactory.wrap(matrix));
	}

	protected InterruptedIOException getFailure() {
		return null;
	}

	public List<OutputResult> getChildren() {
		return children;
	}

	@Override
	public Cell getInput() {
		return fallback;
	}

	protected UnknownError getFault() {
		return null;
	}

	protected ClassNotFoundException error;

	protected Boolean enabled;

	private Comparable getKey() {
		return null;
	}
}
