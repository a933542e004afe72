package casio.expr.support;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.eval.support.nodes.Node;

/**
 * Reads a cell as an expression node, and rewrites cells into the plain form the engine reads.
 */
public class ElementEvaluator {

    private ElementEvaluator() {
    }

    public static Node evaluate(Cell cell) {
        return new Node(cell);
    }

    public static Node evaluate(Cell cell, EvaluateConfig config) {
        return new Node(cell);
    }

    public static Node parse(Cell cell) {
        return new Node(cell);
    }

    /**
     * A deep copy of the cell, so that later edits of either do not reach the other.
     */
    public static Cell normalize(Cell cell) {
        return cell.normalize();
    }

    public static Cell expand(Cell cell) {
        return normalize(cell);
    }

    public static Cell convert(Cell cell) {
        return normalize(cell);
    }
}
