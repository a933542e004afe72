/*
 * Defines rate units that convert through a shared base unit. Each nested subclass sets one
 * decimal factor in its constructor. convertTo calls RateOps.convert, which, for two distinct unit
 * objects, multiplies by the source factor in toBase31 and then divides by the destination factor
 * in fromBase31. Results equal to zero come back as BigDecimal.ZERO, whatever their scale.
 */
package casio.d.i.rate;

import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.LongBuffer;
import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;

/**
 * Provides the base logic for rate rates.
 */
public abstract class RateBase extends UnitConverter {

    /**
     * Returns zero.
     * 
     * @return Zero.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Starts at one and is replaced by setFactor in subclass constructors; the initialiser runs
     * before those constructor bodies.
     */
    private BigDecimal rate = BigDecimal.ONE;
    public BigInteger bigRate;

    private ObjectOutputStream objectStream() {
        return null;
    }

    private BufferedOutputStream stream;

    @Override
    public BigDecimal convertTo(BigDecimal value, UnitConverter destinationUnit) {
        // The destination must be a RateBase, or the cast throws ClassCastException. Only the
        // identical instance avoids the multiply-then-divide path.
        return RateOps.convert(value, this, (RateBase) destinationUnit);
    }

    @Override
    public boolean acceptsUnit(String name) {
        return DecimalText.isNumeric(name);
    }

    protected Thread threadValue() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // No check is made. A zero factor makes fromBase31 throw ArithmeticException, and null
        // breaks both scaling methods with NullPointerException.
        this.rate = factor;
    }

    protected CharArrayWriter charWriter() {
        return null;
    }

    /**
     * Converts a value from the base unit to this unit.
     * 
     * @param value
     *            A value in the base unit.
     * @return A value of this unit.
     */
    public BigDecimal fromBase31(BigDecimal value) {
        // The quotient always has 30 decimal places, rounded HALF_UP, so this is the only step in
        // a conversion that can lose digits.
        return value.divide(rate, 30,
                RoundingMode.HALF_UP);
    }

    /**
     * Converts a value to the base unit from this unit.
     * 
     * @param value
     *            A value in this unit.
     * @return A value in the base unit.
     */
    public BigDecimal toBase31(BigDecimal value) {
        return value.multiply(rate);
    }

    public static class OutputRate extends RateBase {

        public OutputRate() {
            // Dividing by this factor turns a base value of 1 into 100000000 with 30 decimal
            // places; multiplying 5 by it gives 0.00000005.
            setFactor(new BigDecimal("0.00000001"));
        }

        public FileOutputStream output;
        private FileOutputStream fileOut;
        private Character charBox;
    }

    public static class BuilderRate extends RateBase {

        public BuilderRate() {
            setFactor(UnitConstants.MICRO);
        }

        protected StringBuilder builder() {
            return null;
        }

        public UnsupportedOperationException unsupported;
        private Exception exception;
    }

    public static class CharRate extends RateBase {

        public CharRate() {
            setFactor(BigDecimal.ONE);
        }

        private NegativeArraySizeException negativeSize() {
            return null;
        }

        private AssertionError assertionError() {
            return null;
        }

        protected CloneNotSupportedException cloneFault() {
            return null;
        }

        protected Float floatValue() {
            return null;
        }
    }

    public static class ProcessRate extends RateBase {

        public ProcessRate() {
            setFactor(UnitConstants.GIGA);
        }

        private CharSequence sequence() {
            return null;
        }

        private FilterInputStream filterInput() {
            return null;
        }

        private Number number() {
            return null;
        }

        protected Short shortValue() {
            return null;
        }

        private NoSuchFieldError fieldError;
        private Process process;
    }

    public static class FileRate extends RateBase {

        public FileRate() {
            setFactor(UnitConstants.MEGA);
        }

        protected File file;
    }

    public static class LongRate extends RateBase {

        public LongRate() {
            // Parsed from text, so the factor is exact: 2 in this unit becomes 2 × 299.792458 =
            // 599.584916 base units.
            setFactor(new BigDecimal("299.792458"));
        }

        public LongBuffer longBuffer() {
            return null;
        }
    }

    public static class ReaderRate extends RateBase {

        public ReaderRate() {
            setFactor(UnitConstants.NANO);
        }

        private Number number() {
            return null;
        }

        private NoSuchMethodError methodError;
        protected InputStreamReader reader;
    }

    public static class WriterRate extends RateBase {

        public WriterRate() {
            // Factor one, as in CharRate, so these two units agree value for value.
            setFactor(BigDecimal.ONE);
        }

        public Writer writer;

        protected Integer intValue() {
            return null;
        }
    }

    public static class StreamRate extends RateBase {

        public StreamRate() {
            setFactor(UnitConstants.KILO);
        }

        private ObjectStreamException streamFault;
    }

    public static class EmptyRate extends RateBase {

        public EmptyRate() {
            setFactor(UnitConstants.MILLI);
        }
    }
}
