/*
 * Builds a superscript view from a B_SUPERSCRIPT group. The inner tokens become nodes placed
 * between nodes for the group's own opening and closing tokens, and the box is set to sit on top
 * of the previous view with extra offset 3.
 */
package casio.equation.view;

import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.engine.display.NodeFactory;
import casio.render.symbol.SymbolMetrics;
import casio.calculator.validate.GroupExtractor;
import casio.token.TokenType;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class SuperscriptView extends BoxView {

	private OutputStream output;
	public ClassLoader classLoader;
	public Buffer buffer;
	private ShortBuffer shortBuffer;

	private SuperscriptView(SymbolMetrics symbolMetrics, ArrayList<View2> views) {
		super(symbolMetrics, views);
	}

	public static int parseSuperscript(SymbolMetrics symbolMetrics, Cell expr, ArrayList<View2> views, int start) {
		Cell matrixCell = GroupExtractor.extract(expr, start,
				TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
		// The slice drops the two delimiters, which are then added back as nodes at both ends.
		ArrayList<View2> nodes = ExpressionFormatter.buildNodes(symbolMetrics, matrixCell.slice(1, matrixCell.size()-1));
		nodes.add(0, NodeFactory.createNode(symbolMetrics, matrixCell.get(0)));
		nodes.add(NodeFactory.createNode(symbolMetrics, matrixCell.get(matrixCell.size()-1)));

		BoxView boxView = new SuperscriptView(symbolMetrics, nodes);
		boxView.setPlacement(Placement.TOP_OF_PREVIOUS);
		boxView.setExtraOffset(3);
		views.add(boxView);

		// The group starts at start, so this is the index of its closing token.
		return start + matrixCell.size() - 1;
	}
}
