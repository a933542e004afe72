package casio.expr.support.nodes;

import casio.engine.config.EvaluateConfig;

/**
 * Writes one element of an expression as engine text.
 */
public abstract class NodeWriter<T> {
    protected final T node;

    public NodeWriter(T node) {
        this.node = node;
    }

    public T getNode() {
        return node;
    }

    public abstract String render(EvaluateConfig config);

    /**
     * True when the written element starts with its own sign, so no sign may be merged into it.
     */
    public abstract boolean isNegativeTerm(EvaluateConfig config);

    public abstract boolean isPositiveTerm(EvaluateConfig config);
}
