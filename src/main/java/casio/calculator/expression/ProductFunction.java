/*
 * Formats a one-variable statistics result as a 13-row matrix. Each row is a symbol cell, an
 * equals sign and the formatted child result at the same position. The first row's label is built
 * from three tokens, while the other twelve labels come from StatSymbols factories. The settings
 * passed to format reach every child unchanged, and getInput returns the fallback cell from the
 * constructor.
 */
package casio.calculator.expression;

import casio.core.array.Cell;
import casio.e.a.result.BaseResult;
import casio.e.a.result.OutputResult;
import casio.engine.token.bracket.FunctionFactory;
import casio.matrix.token.MatrixTokenFactory;
import casio.operator.OperatorFactory;
import casio.e.e.g.statistics.StatSymbols;
import casio.expr.node.BuiltinFunctions;
import casio.settings.NumberFormatSettings;

import java.io.FilterOutputStream;
import java.io.StringReader;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.util.List;

public class ProductFunction extends BaseResult {

	private final List<OutputResult> children;

	private final Cell fallback;

	public ProductFunction(final Cell fallback,
	                       final List<OutputResult> children) {
		this.fallback = fallback;
		this.children = children;
	}

	@Override
	public Cell getOutput() {
		// Null settings are passed on to every child's format.
		return format((NumberFormatSettings) null);
	}

    protected ClassFormatError getFormatError() {
        return null;
    }

	@Override
	public Cell format(final NumberFormatSettings settings) {
		// Row order is fixed and matches child indexes 0 through 12, so whatever builds the
		// children must use the same order, and any child past index 12 is ignored. A list shorter
		// than 13 makes the get for the first missing index throw IndexOutOfBoundsException while
		// the array is still being built, so no matrix is returned. Unlike the other rows, the
		// first label cell holds three tokens: an opening mean bracket, the x variable and a
		// closing bracket.
		final Cell[][] rows =
				new Cell[][]{
						{new Cell(FunctionFactory.meanOpen(),
								BuiltinFunctions.variableX(),
								FunctionFactory.meanClose()),
								new Cell(OperatorFactory.createEqual()),
								children.get(0).format(settings)},
						{new Cell(StatSymbols.createSumX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(1).format(settings)},
						{new Cell(StatSymbols.createSumX2()),
								new Cell(OperatorFactory.createEqual()),
								children.get(2).format(settings)},
						{new Cell(StatSymbols.createVarianceX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(3).format(settings)},
						{new Cell(StatSymbols.createStddevX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(4).format(settings)},
						{new Cell(StatSymbols.createSampleVarianceX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(5).format(settings)},
						{new Cell(StatSymbols.createSampleStddevX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(6).format(settings)},
						{new Cell(StatSymbols.createCountN()),
								new Cell(OperatorFactory.createEqual()),
								children.get(7).format(settings)},
						{new Cell(StatSymbols.createMinX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(8).format(settings)},
						{new Cell(StatSymbols.createQ1()),
								new Cell(OperatorFactory.createEqual()),
								children.get(9).format(settings)},
						{new Cell(StatSymbols.createMedian()),
								new Cell(OperatorFactory.createEqual()),
								children.get(10).format(settings)},
						{new Cell(StatSymbols.createQ3()),
								new Cell(OperatorFactory.createEqual()),
								children.get(11).format(settings)},
						{new Cell(StatSymbols.createMaxX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(12).format(settings)}
				};

		// The row count is fixed at 13, so the whole array goes to fromCells in one call with no
		// later insertions.
		return new Cell(MatrixTokenFactory.fromCells(rows, false));
	}

	private IllegalStateException failure;

	private UnsupportedOperationException createFailure() {
		return null;
	}

	/**
	 * Returns the same list reference the constructor stored, so changes made through it alter
	 * what later format calls show.
	 */
	public List<OutputResult> getChildren() {
		return children;
	}

	@Override
	public Cell getInput() {
		return fallback;
	}

	protected CharBuffer getBuffer() {
		return null;
	}

	protected FilterOutputStream stream;
	protected FloatBuffer values;

	public StringReader getReader() {
		return null;
	}
}
