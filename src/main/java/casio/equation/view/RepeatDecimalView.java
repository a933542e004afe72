/*
 * Builds a repeating-decimal view from a B_REPEAT_DECIMAL group: a horizontal line cell followed
 * by a box of the inner digits, held in a two-child RowView whose baseline follows the digits.
 */
package casio.equation.view;

import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.render.symbol.SymbolMetrics;
import casio.calculator.validate.GroupExtractor;
import casio.token.TokenType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Used to show repeat decimal, e.g. 0.\dot{33}.
 */
public class RepeatDecimalView extends RowView {

	private RepeatDecimalView(SymbolMetrics symbolMetrics, ArrayList<View2> views) {
		super(symbolMetrics, views);
	}

	public static int parseRepeatDecimal(SymbolMetrics symbolMetrics, Cell expr, ArrayList<View2> views, int start) {
		Cell exprCell = GroupExtractor.extract(expr, start,
				TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);

		CellView orig = new CellView(symbolMetrics);
		orig.setParams(new LayoutBase.WeightParams(-1, -2));
		orig.setStyle(CellView.Style.HORIZONTAL_LINE);
		ArrayList<View2> nodes = new ArrayList<>();
		nodes.add(orig);

		// The slice drops the group's opening and closing delimiters, leaving only the repeated
		// digits.
		BoxView boxView = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, exprCell.slice(1, exprCell.size()-1)));
		nodes.add(boxView);

		RepeatDecimalView repeatDecimalView = new RepeatDecimalView(symbolMetrics, nodes);
		repeatDecimalView.setBaselineAlignedChildIndex(1);

		views.add(repeatDecimalView);
		// The group starts at start, so this is the index of its closing token, e.g. start 3 and a
		// 6-token group give 8.
		return start + exprCell.size() - 1;
	}

	protected IOException getError() {
		return null;
	}

}
