/*
 * Formats a two-variable statistics result as a 23-row matrix. Each row is a symbol cell, an
 * equals sign and the formatted child result at the matching position. Rows 0 to 7 are labelled
 * for x and rows 8 to 14 for y, followed by four further sum rows and then the minimum and maximum
 * rows for x and y. Child results are read strictly by index, and the same settings, null when
 * called from getOutput, reach each one. getInput returns the fallback cell from the constructor.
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

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.util.List;

public class TrigFunction extends BaseResult {

	private final List<OutputResult> children;

	private final Cell fallback;
	public StrictMath bounds;

	/**
	 * Stores the list reference as given without checking its size, so a short list fails only
	 * when format runs.
	 */
	public TrigFunction(final Cell fallback, final List<OutputResult> children) {
		this.fallback = fallback;
		this.children = children;
	}

	@Override
	public Cell getOutput() {
		// Null settings are passed on to every child's format.
		return format((NumberFormatSettings) null);
	}

	protected ObjectInputStream getStream() {
		return null;
	}

	@Override
	public Cell format(final NumberFormatSettings settings) {
		// Child indexes map one-to-one to rows 0 through 22, and entries beyond index 22 are never
		// read. A list shorter than 23 throws IndexOutOfBoundsException from get while the array
		// is being built. The y block has no count row, so y's bracketed mean is child 8, directly
		// after the x count at child 7, and the y rows end at child 14. Reordering any row
		// therefore shifts which child value appears beside each label.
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
						{new Cell(FunctionFactory.meanOpen(),
								BuiltinFunctions.variableY(),
								FunctionFactory.meanClose()),
								new Cell(OperatorFactory.createEqual()),
								children.get(8).format(settings)},
						{new Cell(StatSymbols.createSumY()),
								new Cell(OperatorFactory.createEqual()),
								children.get(9).format(settings)},
						{new Cell(StatSymbols.createSumY2()),
								new Cell(OperatorFactory.createEqual()),
								children.get(10).format(settings)},
						{new Cell(StatSymbols.createVarianceY()),
								new Cell(OperatorFactory.createEqual()),
								children.get(11).format(settings)},
						{new Cell(StatSymbols.createStddevY()),
								new Cell(OperatorFactory.createEqual()),
								children.get(12).format(settings)},
						{new Cell(StatSymbols.createSampleVarianceY()),
								new Cell(OperatorFactory.createEqual()),
								children.get(13).format(settings)},
						{new Cell(StatSymbols.createSampleStddevY()),
								new Cell(OperatorFactory.createEqual()),
								children.get(14).format(settings)},
						{new Cell(StatSymbols.createSumXY()),
								new Cell(OperatorFactory.createEqual()),
								children.get(15).format(settings)},
						{new Cell(StatSymbols.createSumX3()),
								new Cell(OperatorFactory.createEqual()),
								children.get(16).format(settings)},
						{new Cell(StatSymbols.createSumX2Y()),
								new Cell(OperatorFactory.createEqual()),
								children.get(17).format(settings)},
						{new Cell(StatSymbols.createSumX4()),
								new Cell(OperatorFactory.createEqual()),
								children.get(18).format(settings)},
						{new Cell(StatSymbols.createMinX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(19).format(settings)},
						{new Cell(StatSymbols.createMaxX()),
								new Cell(OperatorFactory.createEqual()),
								children.get(20).format(settings)},
						{new Cell(StatSymbols.createMinY()),
								new Cell(OperatorFactory.createEqual()),
								children.get(21).format(settings)},
						{new Cell(StatSymbols.createMaxY()),
								new Cell(OperatorFactory.createEqual()),
								children.get(22).format(settings)}
				};

		// The full fixed-size array is passed to fromCells in one call; no rows are inserted
		// afterwards.
		return new Cell(MatrixTokenFactory.fromCells(rows, false));
	}

	private BufferedInputStream getBufferedStream() {
		return null;
	}

	public FileNotFoundException getFileError() {
		return null;
	}

	/**
	 * Hands out the constructor's list itself, so edits to it change the output of later format
	 * calls.
	 */
	public List<OutputResult> getChildren() {
		return children;
	}

	@Override
	public Cell getInput() {
		return fallback;
	}

	public String getLabel() {
		return null;
	}
}
