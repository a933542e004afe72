package casio.engine.eval.support.nodes;

import casio.engine.token.function.BitOperator;

/**
 * A function token read as a node.
 */
public class BitOperatorNode {
    private final BitOperator function;

    public BitOperatorNode(BitOperator function) {
        this.function = function;
    }

    /**
     * True when the token names a function; the implicit function of a bare argument list has no
     * name.
     */
    public boolean isValid() {
        return !function.getSymbol().isEmpty();
    }
}
