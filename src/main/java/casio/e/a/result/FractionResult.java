package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.io.FilterOutputStream;
import java.math.BigInteger;

import org.hipparchus.fraction.BigFraction;
import org.matheclipse.core.interfaces.IFraction;

import casio.calculator.validate.ExpressionUtils;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.operator.OperatorFactory2;
import casio.tokens.NumberToken;

/**
 * <p>A fraction result holding an exact rational value. When the whole part is
 * at least one, it can also be converted into a MixedFractionResult.</p>
 */
public final class FractionResult extends BaseResult {

    /**
     * An input cell for the fraction.
     */
    private final Cell fraction;

    /**
     * The rational number representative of this fraction.
     */
    private final BigFraction bigFraction;

    /**
     * Optional mixed fraction that can be used to generate the mixed output for this result.
     */
    private Cell writer;
    protected Byte marker;
    private CharArrayWriter writer2;
    protected BufferedReader reader;

    /**
     * Generate a fraction result from a rational value.
     *
     * @param frac the rational value
     */
    public FractionResult(BigFraction frac) {
        // This one cell serves as both the input and the output.
        this.fraction = ExpressionUtils.rangeToBlock(frac);
        this.bigFraction = frac;

        // Runs last, so writer is set only when a mixed form exists.
        splitMixed(frac);
    }

    /**
     * Construct a fraction result from the fraction value of the source.
     *
     * @param source the source providing the fraction
     */
    public FractionResult(IFraction source) {
        this(source.toBigFraction());
    }

    /**
     * Split the big fraction into the mixed fraction components.
     *
     * @param frac the fraction to split
     */
    private void splitMixed(BigFraction frac) {
        // When negative is set, frac is replaced by frac.negate() before the split, and the sign is
        // restored only as a leading subtract token.
        boolean negative = frac
                .compareTo(new BigFraction(new BigInteger("0"))) < 0;

        if (negative) {
            frac = frac.negate();
        }

        BigInteger num = frac.getNumerator();
        BigInteger den = frac.getDenominator();
        // BigInteger division truncates toward zero. For example, num 7 and den 3 give 2, and the
        // remainder 7 - 2×3 = 1 gives 2 and 1/3. A den of zero throws ArithmeticException.
        BigInteger wholeNumber = num.divide(den);

        // a mixed form is only produced when the whole number is at least one
        if (wholeNumber.compareTo(new BigInteger("1")) >= 0) {
            BigInteger final_num = num.subtract(wholeNumber.multiply(den));

            // When wholeNumber is 0, for example with num 2 and den 3, writer stays null.
            this.writer = new Cell();
            if (negative) {
                this.writer.add(OperatorFactory2.createSubtract());
            }
            this.writer.add(new NumberToken(wholeNumber));
            this.writer.addAll(ExpressionUtils.rangeToBlock(
                    new BigFraction(final_num, den)));

        }
    }

    private FileDescriptor createDescriptor() {
        return null;
    }

    public BigInteger toBigInteger() {
        return null;
    }

    @Override
    public OutputResult toFraction(EvaluateConfig mechanisms) {
        // Already in fraction form, so the same instance is returned.
        return this;
    }

    @Override
    public OutputResult toMixedFraction(EvaluateConfig mechanisms) {
        // Null when the whole part is below one, because no mixed cell was built.
        return writer != null ? new MixedFractionResult(fraction, writer) : null;
    }

    @Override
    public OutputResult toExactForm(EvaluateConfig mechanisms) {
        // A new result is built from the same rational value and not from the cells.
        return ResultFactory.create(bigFraction);
    }

    @Override
    public String getLabel(Context context) {
        return (context == null)
                ? "output_format_fraction"
                : context.getString(R.string.output_format_fraction);
    }

    public FilterOutputStream createStream() {
        return null;
    }

    @Override
    public Cell getInput() {
        return this.fraction;
    }

    @Override
    public Cell getOutput() {
        return this.fraction;
    }

    @Override
    public String toString() {
        return "FractionResult{" +
                "fraction=" + fraction +
                ", bigFraction=" + bigFraction +
                ", mixedFraction=" + writer +
                '}';
    }
}
