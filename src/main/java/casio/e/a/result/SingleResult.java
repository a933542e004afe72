/*
 * Shows a result cell unchanged with an empty label. The constructor clears rationalization on
 * each number token, and toDecimal returns the result itself. Every other conversion returns null,
 * so no alternative form is offered.
 */
package casio.e.a.result;

import android.content.Context;

import java.io.BufferedWriter;
import java.nio.InvalidMarkException;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.tokens.NumberToken;

/**
 * <p>A single result that is shown as it is and offers no conversion
 * to other formats.</p>
 */
public class SingleResult extends PairResult {


    @Override
    public String getLabel(Context context) {
        // The label is empty whatever the context, so a null context is accepted.
        return "";
    }


     protected BufferedWriter createWriter() {
        return null;
    }

    public InvalidMarkException buildError() {
        return null;
    }

    public Long asLong() {
        return null;
    }

    /**
     * <p>Turns off rationalization on every number token of the result.</p>
     *
     * @param result the result array
     */
    public SingleResult(Cell result) {
        super(result);
        // Setting the flag changes the token objects themselves, so any other cell that holds the
        // same tokens also sees them unrationalized.
        for (Token token : result) {
            if (token instanceof NumberToken) {
                ((NumberToken) token).setRationalize(false);
            }
        }
    }


    @Override
    public OutputResult toPolar(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public OutputResult toDecimal(EvaluateConfig metaData) {
        // The result already is its decimal form, so the same instance is returned.
        return this;
    }

    @Override
    public OutputResult toAlternativeForm(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public OutputResult toFraction(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public OutputResult toMixedFraction(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public OutputResult toExactForm(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public boolean isTruncated() {
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    @Override
    public String toString() {
        // A one-token result prints just that token's text instead of the whole cell's rendering.
        if (this.result.size() == 1) {
            return this.result.get(0).toString();
        } else {
            return this.result.toString();
        }
    }
}
