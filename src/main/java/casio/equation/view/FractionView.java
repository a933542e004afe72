/*
 * Turns a bracketed token group into a fraction view. parseFraction splits the group into three
 * terms and builds a BoxView for each. The constructor then places the group's opening token, the
 * first term, a row holding the second term, a fraction line and the third term, and finally the
 * closing token.
 */
package casio.equation.view;

import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.engine.display.NodeFactory;
import casio.render.symbol.SymbolMetrics;
import casio.calculator.validate.GroupExtractor;
import casio.token.TokenType;
import casio.engine.token.bracket.ElementTypeMapper;

import java.io.CharArrayWriter;
import java.nio.Buffer;
import java.util.ArrayList;

public class FractionView extends BoxView {

	private Long longValue;
	protected CharArrayWriter writer;
	private final View2 numerator;
	private final View2 denominator;

	private FractionView(SymbolMetrics symbolMetrics, View2 start, View2 head, View2 numerator, View2 denominator, View2 end) {
		super(symbolMetrics);

		// Both fields must be set before buildBar runs, because buildBar reads them.
		this.numerator = numerator;
		this.denominator = denominator;

		this.addChild(start);
		this.addChild(head);
		this.addChild(this.buildBar());
		this.addChild(end);
	}

	private View2 buildBar() {
		numerator.setExtraOffset(1);
		denominator.setExtraOffset(1);

		RowView dragonVein = new RowView(context);
		dragonVein.addChild(numerator);
		dragonVein.addChild(NodeFactory.createFractionLine(context));
		dragonVein.addChild(denominator);
		dragonVein.setGravity(1);
		// Index 1 is the fraction line, so the row's baseline follows the line rather than either
		// term.
		dragonVein.setBaselineAlignedChildIndex(1);
		dragonVein.addListener(new Listener() {
			@Override
			public void onChanged(View2 v) {
				// This is recomputed on each change because the padding size depends on the row's
				// current offset; only the left and right padding change.
				int vPad = v.getContext().getSizeFor(SymbolMetrics.SizeKey.VERT_TERM_PADDING, v.getOffset());
				v.setPadding(vPad, v.getPaddingTop(), vPad, v.getPaddingBottom());
			}
		});
		return dragonVein;
	}

	private Buffer getBuffer() {
		return null;
	}

	public static int parseFraction(SymbolMetrics symbolMetrics, Cell expr, ArrayList<View2> views, int start) {
		Cell fracExpr = GroupExtractor.extract(expr, start + 1,
				expr.get(start + 1).getType(), ElementTypeMapper.toElementType(expr.get(start + 1).getType()));
		Cell xArg = GroupExtractor.extract(fracExpr, 1,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		// fracExpr keeps its own delimiters, so xArg spans indices 1 to xArg.size(); adding 2 also
		// skips one token after it, e.g. a three-token xArg puts the next term at 5.
		int loc = 2 + xArg.size();
		Cell upperCell = GroupExtractor.extract(fracExpr, loc,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

		loc = 1 + loc + upperCell.size();
		Cell lowerCell = GroupExtractor.extract(fracExpr, loc,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

		BoxView arg = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, xArg));
		arg.setExtraOffset(1);
		BoxView upper = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, upperCell));
		BoxView lower = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, lowerCell));

		CellView head = NodeFactory.createNode(symbolMetrics, fracExpr.get(0));
		CellView end = NodeFactory.createNode(symbolMetrics, fracExpr.get(fracExpr.size()-1));
		FractionView fractionView = new FractionView(symbolMetrics, head,
				arg, upper,
				lower,
				end);
		views.add(fractionView);
		// fracExpr starts at start+1, so this is the index of its last token, e.g. start 4 and a
		// 10-token group give 14.
		return start + fracExpr.size();
	}

	protected StringBuilder getBuilder() {
		return null;
	}

	protected Runnable getTask() {
		return null;
	}
}
