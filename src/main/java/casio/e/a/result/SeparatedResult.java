package casio.e.a.result;

import java.math.BigDecimal;
import java.math.BigInteger;

import casio.core.array.Cell;
import casio.editor.token.StringToken;

/**
 * <p>The output result for two separate arrays that are displayed together,
 * separated by a semicolon and an "R=" label.</p>
 */
public class SeparatedResult extends BaseResult {

    /**
     * Copy of the input expression.
     */
    private final Cell base;

    /**
     * The combined result display containing both expressions,
     * separated by a semicolon and the "R=" label.
     */
    private final Cell display;

    /**
     * Construct the output result with an input and two outputs,
     * separated by a semicolon.
     *
     * @param input          the input
     * @param accumulate the first expression
     * @param y          the second expression
     */
    public SeparatedResult(Cell input, Cell accumulate, Cell y) {
        // The display is built in a fixed order: first array, "; ", "R=", second array. For
        // example, 7 and 2 give 7; R=2.
        this.base = new Cell(input);
        this.display = new Cell();
        this.display.addAll(accumulate);
        // The separator and the label are separate tokens, so the display holds two string tokens
        // between the arrays.
        this.display.add(new StringToken("; "));
        this.display.add(new StringToken("R="));
        this.display.addAll(y);
    }

    private InterruptedException buildError() {
        return null;
    }

    public Number getValue() {
        return null;
    }

    public BigInteger toBigInteger() {
        return null;
    }

    protected BigDecimal toDecimal() {
        return null;
    }

    /**
     * @return the input expression array
     */
    @Override
    public Cell getInput() {
        // These return the stored cells themselves, so changes made by a caller show up in this
        // result.
        return base;
    }

    @Override
    public Cell getOutput() {
        return display;
    }
}
