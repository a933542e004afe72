/*
 * Builds matrix and vector views. parseElement dispatches on token type: FUN_MATRIX and FUN_VECTOR
 * read a bracketed group of rows and cells from the token stream, VAR_MATRIX and VAR_VECTOR read
 * rows from the token's stored ArrayExpression, and any other token becomes a single node. Each
 * grid of cells is a MatrixGrid of MatrixRow views, wrapped with left and right bounds in a
 * BoxView that is added to the caller's list.
 */
package casio.equation.view;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.engine.display.NodeFactory;
import casio.render.symbol.SymbolMetrics;
import casio.calculator.validate.GroupExtractor;
import casio.token.TokenType;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.engine.token.function.BitOperator;
import casio.equation.token.matrix.MatrixElementImpl;
import casio.matrix.token.AbstractMatrixToken;

import java.io.BufferedInputStream;
import java.io.NotActiveException;
import java.util.ArrayList;

/**
 * Represent matrix with {@link MatrixGrid} matrix and {@link MatrixRow}
 */
public class MatrixView extends BoxView {

	private BufferedInputStream input;
	public NotActiveException inactive;
	private ArrayIndexOutOfBoundsException outOfBounds;
	private InterruptedException interruption;

	public MatrixView(SymbolMetrics symbolMetrics, ArrayList<View2> views) {
		super(symbolMetrics, views);
	}

	private static int parseMatrix(SymbolMetrics symbolMetrics, Cell expr, ArrayList<View2> views, BitOperator item, int start) {
		ArrayList<View2> matrixRows = new ArrayList<>();
		MatrixElementImpl matrix;
		// The cast throws ClassCastException unless the token is a MatrixElementImpl; its row and
		// column counts drive both loops.
		matrix = (MatrixElementImpl) item;

		Cell matrixCell = GroupExtractor.extract(expr, start + 1,
				TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
		// Index 0 of matrixCell is its opening token, so the first row group starts at 1.
		int index = 1;
		for (int i = 0; i < matrix.getRows(); ++i) {
			Cell vertCell = GroupExtractor.extract(matrixCell, index,
					TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
			// Skips the row group plus one following token, e.g. a 5-token row at index 1 moves
			// index to 7.
			index += vertCell.size() + 1;

			// one row
			ArrayList<View2> rowCellViews = new ArrayList<>();
			int index2 = 1;
			for (int j = 0; j < matrix.getCols(); ++j) {
				Cell horCell = GroupExtractor.extract(vertCell, index2,
						TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
				index2 += horCell.size() + 1;

				BoxView cloneView;
				cloneView = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, horCell));
				cloneView.setParams(new LayoutBase.WeightParams(-2, -2));
				// Padding is recomputed on every change because both sizes depend on the cell's
				// current offset; column padding goes left and right, term padding top and bottom.
				cloneView.addListener(new Listener() {
					@Override
					public void onChanged(View2 v) {
						BoxView view = (BoxView) v;
						int hPad = view.getContext().getSizeFor(SymbolMetrics.SizeKey.MATRIX_COLUMN_PADDING, view.getOffset());
						int vPad = view.getContext().getSizeFor(SymbolMetrics.SizeKey.VERT_TERM_PADDING, view.getOffset());
						view.setPadding(hPad, vPad, hPad, vPad);
					}
				});

				rowCellViews.add(cloneView);
			}
			MatrixRow rowView = new MatrixRow(symbolMetrics, rowCellViews);
			rowView.setParams(new LayoutHolder.HolderParams(-2, -2));

			matrixRows.add(rowView);
		}
		MatrixGrid grid;
		grid = new MatrixGrid(symbolMetrics, matrixRows);

		ArrayList<View2> finalList = new ArrayList<>();
		CellView boundLeft;

		// Matrices get square bounds and vectors round ones; any other type throws before anything
		// is added to views.
		if (item.getType() == TokenType.FUN_MATRIX) {
			boundLeft = NodeFactory.createLeftSquare(symbolMetrics, matrixCell.get(1));
		} else if (item.getType() == TokenType.FUN_VECTOR) {
			boundLeft = NodeFactory.createLeftParen(symbolMetrics, matrixCell.get(1));
		} else {
			throw new RuntimeException("Can't create matrix view with type " + item.getType());
		}
		finalList.add(boundLeft);
		finalList.add(grid);
		if (item.getType() == TokenType.FUN_MATRIX) {
			CellView boundRight = NodeFactory.createRightSquare(symbolMetrics, matrixCell.get(matrixCell.size()-1));
			finalList.add(boundRight);
		} else if (item.getType() == TokenType.FUN_VECTOR) {
			CellView boundRight = NodeFactory.createRightParen(symbolMetrics, matrixCell.get(matrixCell.size()-1));
			finalList.add(boundRight);
		}

		BoxView boxView = new BoxView(symbolMetrics, finalList);
		views.add(boxView);
		// matrixCell begins at start+1, so this is the index of its last token.
		return start + matrixCell.size();
	}

	public static int parseElement(SymbolMetrics symbolMetrics, Cell expr, ArrayList<View2> views, Token item, int startIndex) {
		switch (item.getType()) {
			case FUN_MATRIX:
			case FUN_VECTOR:
				return parseMatrix(symbolMetrics, expr, views, (BitOperator) item, startIndex);
			case VAR_MATRIX:
			case VAR_VECTOR:
				return parseVarMatrix(symbolMetrics, views, (AbstractMatrixToken) item, startIndex);
		}

		CellView node = NodeFactory.createNode(symbolMetrics, item);
		views.add(node);
		// A single token consumes nothing beyond itself, so the index is returned unchanged.
		return startIndex;
	}

	private static int parseVarMatrix(SymbolMetrics symbolMetrics, ArrayList<View2> views, AbstractMatrixToken item, int start) {
		ArrayList<View2> matrixRows = new ArrayList<>();
		// Rows and cells come from the token's own ArrayExpression, not from expr, so no tokens
		// are consumed and start is returned as is.
		ArrayExpression expItem = item.getMatrix();

		for (int i=0; i<item.getRowCount(); ++i) {
			Cell[] row = expItem.getRow(i);

			// one row
			ArrayList<View2> rowCellViews = new ArrayList<>();
			for (int j=0; j<item.getColumnCount(); ++j) {
				// The row array must hold at least getColumnCount() cells, or this throws
				// ArrayIndexOutOfBoundsException.
				Cell cell = row[j];

				BoxView cloneView;
				cloneView = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, cell));
				cloneView.setParams(new LayoutBase.WeightParams(-2, -2));
				// Empty cells get no padding listener, so they take no column or term padding.
				if (cloneView.getChildCount() > 0) {
					cloneView.addListener(new Listener() {
						@Override
						public void onChanged(View2 v) {
							BoxView view = (BoxView) v;
							int hPad = view.getContext().getSizeFor(SymbolMetrics.SizeKey.MATRIX_COLUMN_PADDING, view.getOffset());
							int vPad = view.getContext().getSizeFor(SymbolMetrics.SizeKey.VERT_TERM_PADDING, view.getOffset());
							view.setPadding(hPad, vPad, hPad, vPad);
						}
					});
				}

				rowCellViews.add(cloneView);
			}
			MatrixRow rowView = new MatrixRow(symbolMetrics, rowCellViews);
			rowView.setParams(new LayoutHolder.HolderParams(-2, -2));

			matrixRows.add(rowView);
		}
		MatrixGrid grid;
		grid = new MatrixGrid(symbolMetrics, matrixRows);

		ArrayList<View2> finalList = new ArrayList<>();
		CellView boundLeft;

		boundLeft = NodeFactory.createLeftSquare(symbolMetrics, new StringToken("["));
		finalList.add(boundLeft);
		finalList.add(grid);

		CellView boundRight = NodeFactory.createRightSquare(symbolMetrics, new StringToken("["));
		finalList.add(boundRight);

		BoxView boxView = new BoxView(symbolMetrics, finalList);
		views.add(boxView);
		return start;
	}

	public Number readNumber() {
		return null;
	}

	@Override
	public void layout() {
		super.layout();

		// Only the top and bottom padding are reset after layout, from the current offset; left
		// and right are kept.
		int vPad = context.getSizeFor(SymbolMetrics.SizeKey.VERT_TERM_PADDING, getOffset());
		this.setPadding(getPaddingLeft(), vPad, getPaddingRight(), vPad);
	}

}
