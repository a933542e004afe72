package casio.engine.display.render.view;

import casio.calculator.validate.GroupExtractor;
import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.engine.display.NodeFactory;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.equation.view.BoxView;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * Draws a function head followed by its bracket group: the head's node, then the group laid out
 * in one box.
 */
class GroupView {

    private GroupView() {
    }

    /**
     * @return the index of the last token drawn
     */
    static int parse(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        views.add(NodeFactory.createNode(metrics, expr.get(start)));
        if (start + 1 >= expr.size() || !(expr.get(start + 1) instanceof ElementTypeMapper)
                || !((ElementTypeMapper) expr.get(start + 1)).isOpening()) {
            return start;
        }
        Cell group = GroupExtractor.extract(expr, start + 1, expr.get(start + 1).getType(),
                ElementTypeMapper.toElementType(expr.get(start + 1).getType()));
        views.add(new BoxView(metrics, ExpressionFormatter.buildNodes(metrics, group)));
        return start + group.size();
    }
}
