package casio.e.a.result;

import casio.core.array.Cell;
import casio.tokens.NumberToken;

import org.hipparchus.fraction.BigFraction;

import java.math.BigInteger;

/**
 * Builds the result for an exact rational value: a whole number stands alone, any other value is
 * a fraction.
 */
public class ResultFactory {

    private ResultFactory() {
    }

    public static OutputResult create(BigFraction value) {
        if (value.getDenominator().equals(BigInteger.ONE)) {
            return new SingleResult(new Cell(new NumberToken(value.getNumerator())));
        }
        return new FractionResult(value);
    }
}
