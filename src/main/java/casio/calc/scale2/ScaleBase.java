package casio.calc.scale2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.NotActiveException;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.math.RoundingMode;
import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;

/**
 * Base class for {@link UnitConverter}s that scale values with a {@link BigDecimal}
 * factor relative to the base unit.
 *
 * <p>
 *
 * Each subclass sets its factor in its constructor. A conversion multiplies the
 * value by the source factor ({@link #multiply(BigDecimal)}) and divides the result
 * by the target factor ({@link #divide(BigDecimal)}).
 *
 * </p>
 */
public abstract class ScaleBase extends UnitConverter {

    public RoundingMode roundingMode;
    protected VerifyError verifyError;
    /**
     * Defaults to 1 until setFactor runs. Every nested converter shown sets its factor in its
     * constructor.
     */
    private BigDecimal scale = BigDecimal.ONE;

    /**
     * Converts a value from this converter's unit to the target converter's unit.
     *
     * @param value  the numeric value to be converted
     * @param to     the converter of the target unit
     * @return the converted value in the target unit
     */
    @Override
    public BigDecimal convertTo(BigDecimal value, UnitConverter to) {
        // to must be a ScaleBase, or the cast throws ClassCastException. If to is this same
        // instance, the value is returned unchanged.
        return ScaleUtil.round(value, this, (ScaleBase) to);
    }

    /**
     * Accepts numeric text whose value, multiplied by this converter's factor,
     * is at most 1,000,000.
     *
     * @param unit  the text to check
     * @return      true if this converter accepts the text, false otherwise
     */
    @Override
    public boolean acceptsUnit(String unit) {
        // && short-circuits, so the text is parsed only after isNumeric accepts it. The limit
        // applies to value times factor. With factor 17.85, "56022" passes (999,992.7) but "56023"
        // fails (1,000,010.55). With a positive factor, any negative value passes.
        return DecimalText.isNumeric(unit) && multiply(new BigDecimal(unit)).compareTo(BigDecimal.valueOf(1_000_000)) <= 0;
    }

    /**
     * Sets the scaling factor for this converter.
     *
     * @param factor  the scaling factor to be set
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.scale = factor;
    }

    /**
     * Divides the given value by the scaling factor of this converter,
     * rounded half-up to 30 decimal places.
     *
     * @param value  the value to be divided
     * @return       the result of dividing the value by the scaling factor
     */
    public BigDecimal divide(BigDecimal value) {
        // The result always has 30 fractional digits. A zero factor throws ArithmeticException.
        return value.divide(scale, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies the given value by the scaling factor of this converter.
     *
     * @param value  the value to be multiplied
     * @return       the result of multiplying the value by the scaling factor
     */
    public BigDecimal multiply(BigDecimal value) {
        return value.multiply(scale);
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private StringBuffer stringBuffer() {
        return null;
    }

    private BufferedOutputStream outputStream() {
        return null;
    }

    public static class ScaledReader extends ScaleBase {
        public ScaledReader() {
            setFactor(BigDecimal.ONE);
        }

        protected FileDescriptor descriptor;
        protected LinkageError linkageError;
        public java.io.BufferedWriter writer;

        protected java.lang.StackTraceElement trace() {
            return null;
        }

        public ArrayIndexOutOfBoundsException indexError() {
            return null;
        }

        private NotActiveException notActive() {
            return null;
        }
    }

    public static class ScaledNumber extends ScaleBase {
        public ScaledNumber() {
            // One unit here is 17.85 base units. Converting 2 of these to ScaledValue (factor 10)
            // gives 35.7 / 10 = 3.57 at scale 30.
            setFactor(new BigDecimal("17.85"));
        }

        public java.io.RandomAccessFile file;
        protected RuntimeException runtimeError;
        private Boolean flag() {
            return null;
        }
    }

    public static class ScaledValue extends ScaleBase {
        public ScaledValue() {
            setFactor(new BigDecimal("10"));
        }

        protected CharArrayReader charReader() {
            return null;
        }

        private java.nio.BufferOverflowException overflow() {
            return null;
        }

        public UnsupportedClassVersionError versionError() {
            return null;
        }
        public Float floatValue;

        protected ByteArrayOutputStream byteStream() {
            return null;
        }
    }

    public static class ScaledWriter extends ScaleBase {
        public ScaledWriter() {
            setFactor(UnitConstants.KILO);
        }

        protected Appendable appendable() {
            return null;
        }
        public java.io.Writer writer;
        private DataInputStream input() {
            return null;
        }
        public Runnable task;

        public ExceptionInInitializerError initError;
        protected ObjectStreamField field() {
            return null;
        }

        public ProcessBuilder processBuilder;
    }

    public static class ScaledCache extends ScaleBase {
        /**
         * ScaledReader also has factor 1, but as a separate instance it still goes through the
         * division. Values therefore come back at scale 30 even though they are numerically equal.
         */
        public ScaledCache() {
            setFactor(BigDecimal.ONE);
        }

        private ArrayIndexOutOfBoundsException cacheError;
    }
}
