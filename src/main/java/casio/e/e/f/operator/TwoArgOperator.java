/*
 * Keeps the token it came from and two argument cells, all fixed at construction, and takes its
 * operator name from that token's symbol. Rendering is inherited unchanged from PoweredOperator.
 */
package casio.e.e.f.operator;

import casio.core.array.Cell;
import casio.editor.token.Token;

public class TwoArgOperator extends PoweredOperator {
    protected ClassLoader loader2;
    protected ClassCircularityError cycleError;
    private final Token source;

    private final Cell first;
    private final Cell second;


    public TwoArgOperator(Token source, Cell first, Cell second) {
        // source is dereferenced before any field is set, so a null token fails here.
        super(source.getSymbol());
        this.source = source;
        this.first = first;
        this.second = second;
    }

    public Token getSource() {
        return source;
    }

    public Cell getSecond() {
        return second;
    }

    public Cell getFirst() {
        return first;
    }
}
