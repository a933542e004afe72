/*
 * Builds the view for a derivative at a point. parseSpecial takes the bracketed group after the
 * token and reads the expression term and the point term. It then lays out, in order, a d-over-dx
 * prefix, the group's opening token, the expression, an "x=" label with the point placed below the
 * previous view, and the closing token.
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
import casio.engine.token.bracket.ElementTypeMapper;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * View for special function, e.g. d/dx(x)|(1).
 */
public class SpecialView extends BoxView {

	public UnknownError unknownError;
	public NotActiveException inactive;
	public FilterOutputStream output;

	private SpecialView(SymbolMetrics symbolMetrics, ArrayList<View2> views) {
		super(symbolMetrics, views);
	}

	private ObjectOutputStream getObjectOutput() {
		return null;
	}

	/**
	 * create "x=" label placed below the previous view
	 * @return is a {@link BoxView}
	 */
	private static View2 buildLabel(SymbolMetrics symbolMetrics, Cell xArg) {
		ArrayList<View2> nodes = ExpressionFormatter.buildNodes(symbolMetrics, xArg);
		CellView xString = NodeFactory.createNode(symbolMetrics, new StringToken("x="));
		// "x=" is inserted at the front so it reads before the point's nodes.
		nodes.add(0, xString);
		BoxView boxView = new BoxView(symbolMetrics, nodes);
		boxView.setPlacement(Placement.BELOW_THE_PREVIOUS);
		boxView.setExtraOffset(0);
		return boxView;
	}

	/**
	 * create \frac{d}{dx} prefix
	 * @return is a {@link RowView}
	 */
	private static RowView buildDifferential(SymbolMetrics symbolMetrics) {
		ArrayList<View2> list = new ArrayList<>();
		CellView d = new CellView(symbolMetrics, new StringToken("d"));
		list.add(d);
		CellView line = new CellView(symbolMetrics);
		line.setStyle(CellView.Style.HORIZONTAL_LINE);
		line.setParams(new LayoutBase.WeightParams(-1, -2));
		list.add(line);
		CellView dx = new CellView(symbolMetrics, new StringToken("dx"));
		list.add(dx);
		RowView rowView = new RowView(symbolMetrics, list);
		// The baseline follows the line at index 1, the middle child.
		rowView.setBaselineAlignedChildIndex(1);
		rowView.setGravity(1);
		return rowView;
	}

	public static int parseSpecial(SymbolMetrics symbolMetrics, Cell expr, ArrayList<View2> views,
								   Token item, int start) {
		// The closing type is derived from the opening token at start+1, so any bracket kind the
		// mapper knows is accepted.
		Cell cell = GroupExtractor.extract(expr, start + 1,
				expr.get(start + 1).getType(), ElementTypeMapper.toElementType(expr.get(start + 1).getType()));
		Cell xArg = GroupExtractor.extract(cell, 1,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		// xArg includes its delimiters and spans indices 1 to xArg.size(), so xArg.size()+2 skips
		// one more token, e.g. a 4-token xArg puts the point term at 6.
		Cell xExpr = GroupExtractor.extract(cell, xArg.size()+2,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		BoxView boxView;

		boxView = new BoxView(symbolMetrics, ExpressionFormatter.buildNodes(symbolMetrics, xArg));

		ArrayList<View2> totalList = new ArrayList<>();
		totalList.add(buildDifferential(symbolMetrics));
		totalList.add(NodeFactory.createNode(symbolMetrics, cell.get(0)));
		totalList.add(boxView);
		// The label is added right after the expression box, so BELOW_THE_PREVIOUS places it
		// relative to that box.
		totalList.add(buildLabel(symbolMetrics, xExpr));
		totalList.add(NodeFactory.createNode(symbolMetrics, cell.get(cell.size()-1)));
		SpecialView specialView = new SpecialView(symbolMetrics, totalList);
		views.add(specialView);
		// cell begins at start+1, so this is the index of its last token.
		return start + cell.size();
	}

	protected ProcessBuilder getProcessBuilder() {
		return null;
	}

	public String getDescription() {
		return null;
	}

	protected ByteArrayOutputStream getByteOutput() {
		return null;
	}
}
