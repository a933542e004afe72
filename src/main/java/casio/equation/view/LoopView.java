/*
 * Builds the view for a summation, product or definite integral. parseLoop maps the token type to
 * a LoopType, reads three or four bracketed terms from the group after the token, and the
 * constructor arranges them around a styled symbol cell. The extra term, when present, is placed
 * beside the upper bound with an equals sign for SUMMATION and PRODUCT, or after a "d" for
 * INTEGRAL; when it is absent, a placeholder takes its place.
 */
package casio.equation.view;

import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.engine.display.NodeFactory;
import casio.render.symbol.SymbolMetrics;
import casio.calculator.validate.GroupExtractor;
import casio.token.TokenType;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.expr.node.BuiltinFunctions;
import casio.operator.OperatorFactory;

import java.io.DataInputStream;
import java.util.ArrayList;

public class LoopView extends BoxView {

	public enum LoopType {
		SUMMATION,
		PRODUCT,
		INTEGRAL
	}

	private final LoopType loopType;

	protected Runnable worker;

	protected Number limit;
	protected NoSuchFieldException failure;

	private LoopView(SymbolMetrics symbolMetrics, LoopType loopType, CellView control, LinearGroup exprGroup, View2 contentRight,
					 LinearGroup containerAbove, LinearGroup containerBelow, CellView exprEnd) {
		super(symbolMetrics);
		this.loopType = loopType;
		containerAbove.setExtraOffset(3);
		containerBelow.setExtraOffset(3);

		CellView line = new CellView(symbolMetrics);
		line.setParams(new LayoutBase.WeightParams(-2, -2));
		applyStyle(line);

		RowView middle = new RowView(symbolMetrics);
		middle.addChild(containerBelow);
		middle.addChild(line);
		middle.addChild(containerAbove);
		// Index 1 is the symbol cell, so the row's baseline follows it rather than the bounds.
		middle.setBaselineAlignedChildIndex(1);
		middle.setGravity(1);

		this.addChild(control);
		this.addChild(middle);
		this.addChild(exprGroup);

		switch (loopType) {
			case SUMMATION:
			case PRODUCT:
				CellView equal = NodeFactory.createNode(symbolMetrics,
						OperatorFactory.createEqual());
				// Both inserts go to index 0, so the result reads contentRight, "=", then the
				// upper-bound nodes.
				containerAbove.addChild(0, equal);
				containerAbove.addChild(0, contentRight);

				break;
			case INTEGRAL:
				CellView dx = NodeFactory.createNode(symbolMetrics,
						new StringToken("d"));
				// For INTEGRAL the extra term follows the expression after a "d", and
				// containerAbove keeps only its own nodes.
				this.addChild(dx);
				this.addChild(contentRight);

				break;
		}
		this.addChild(exprEnd);
	}

	private Appendable getAppendable() {
		return null;
	}

	private DataInputStream getDataInput() {
		return null;
	}

	private void applyStyle(CellView cellView) {
		CellView.Style style;
		switch (loopType) {
			case SUMMATION:
				style = CellView.Style.SUMMATION;
				break;
			case PRODUCT:
				style = CellView.Style.PRODUCT;
				break;
			case INTEGRAL:
				style = CellView.Style.INTEGRAL;
				break;
			default:
				return;
		}
		cellView.setStyle(style);
		cellView.setText("11");
	}

	public static int parseLoop(SymbolMetrics symbolMetrics, Cell expr, ArrayList<View2> views, Token item, int index) {
		LoopType type;
		switch (item.getType()) {
			case FUN_SUM:
				type = LoopType.SUMMATION;
				break;
			case FUN_PRODUCT:
				type = LoopType.PRODUCT;
				break;
			case FUN_DEFINED_INTEGRATE:
				type = LoopType.INTEGRAL;
				break;
			default:
				// Only these three token types have a LoopType; any other type throws here.
				throw new RuntimeException("Can't create loop view with type=" + item.getType());
		}
		Cell loopCell = GroupExtractor.extract(expr, index + 1,
				TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
		Cell start = null;

		// read (x)
		Cell xArg = GroupExtractor.extract(loopCell, 1,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		// read upper
		int loc = 2 + xArg.size();
		Cell upperCell = GroupExtractor.extract(loopCell, loc,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

		// read lower
		loc = loc + 1 + upperCell.size();
		Cell lowerCell = GroupExtractor.extract(loopCell, loc,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

		// an optional fourth term shifts the bounds by one
		loc = loc + 1 + lowerCell.size();
		// With three terms, loc lands exactly on loopCell.size(), one past the closing token; any
		// other value means a fourth term follows.
		if (loc != loopCell.size()) {
			Cell endCell = GroupExtractor.extract(loopCell, loc,
					TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

			// The terms rotate: the second becomes the start, the third the upper bound and the
			// fourth the lower bound, e.g. terms x, a, b, c give start a, upper b, lower c.
			Cell previousLower = lowerCell;
			lowerCell = endCell;
			start = upperCell;
			upperCell = previousLower;
		}
		// Without a fourth term the start slot gets a single placeholder token, so contentRight
		// always has content.
		Cell startCell = start == null ? new Cell(new Token[]{BuiltinFunctions.placeholder()}) : start;

		BoxView startView = new BoxView(symbolMetrics,
				ExpressionFormatter.buildNodes(symbolMetrics, startCell));
		CellView controlNode = NodeFactory.createNode(symbolMetrics, loopCell.get(0));
		CellView exprEnd = NodeFactory.createNode(symbolMetrics, loopCell.get(loopCell.size()-1));
		BoxView containerAbove = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, upperCell));
		BoxView containerBelow = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, lowerCell));
		BoxView exprGroup = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, xArg));

		LoopView loopView = new LoopView(symbolMetrics, type,
				controlNode,
				exprGroup, startView, containerAbove, containerBelow,
				exprEnd);
		views.add(loopView);
		// loopCell begins at index+1, so this is one past its closing token, e.g. index 2 and a
		// 9-token group give 12.
		return index + loopCell.size() + 1;
	}
}
