package casio.calc.precision;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FilterOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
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
public abstract class PrecisionContext extends UnitConverter {

    public Process process;
    public AbstractMethodError abstractError;
    public IllegalMonitorStateException monitorState;

    /**
     * Defaults to 1 until setFactor runs, so a subclass that never sets a factor converts as the
     * base unit. Every nested context shown sets its factor in its constructor.
     */
    private BigDecimal scale = BigDecimal.ONE;

    private StringBuilder builder;

    public java.io.PrintStream console() {
        return null;
    }

    /**
     * Converts a value in this unit to the specified target unit using
     * {@link BigDecimal} arithmetic.
     *
     * @param value the value to convert, in the scale of this unit
     * @param targetUnit the target {@code PrecisionContext} representing the destination unit
     * @return the converted value as a {@code BigDecimal}
     */
    @Override
    public BigDecimal convertTo(BigDecimal value, UnitConverter targetUnit) {
        // targetUnit must be a PrecisionContext. Any other UnitConverter fails this cast with
        // ClassCastException before any arithmetic. The value is scaled to the base unit by this
        // factor, then into the target.
        return RoundingUtil.convert(value, this, (PrecisionContext) targetUnit);
    }


    /**
     * Determines whether this context accepts the specified text as a value.
     *
     * <p>
     *
     * Any text accepted by {@link DecimalText#isNumeric(String)} is accepted.
     *
     * </p>
     *
     * @param unit the text to test
     * @return {@code true} if the text is accepted by this context; {@code false} otherwise
     */
    @Override
    public boolean acceptsUnit(String unit) {
        // Only the form of the text is checked. No range limit applies, so every numeric value is
        // accepted whatever this context's factor is.
        return DecimalText.isNumeric(unit);
    }

    /**
     * Nested contexts differ only by the factor passed to setFactor. The conversion path reads
     * nothing but the scale, so their other members play no part in it.
     */
    public static class ValueContext extends PrecisionContext {

        public ValueContext() {
            // setFactor is overridable and is called from the constructor. A subclass overriding
            // it would receive this call before its own fields are initialised.
            setFactor(UnitConstants.ZETTA);
        }

        public Float floatValue;
        protected AssertionError assertionError;
        protected java.nio.LongBuffer longBuffer;
        protected java.io.InputStreamReader reader;

        private Long longValue() {
            return null;
        }
    }

    /**
     * Sets the scaling factor for this context. This value defines the unit's
     * relationship to the base unit and is applied uniformly in all conversions.
     *
     * @param factor  the scaling factor as a {@link BigDecimal}
     */
    @Override
    public void setFactor(BigDecimal factor) {
        // Stored as given. A zero factor makes divide throw ArithmeticException, and a null factor
        // makes both multiply and divide throw NullPointerException.
        this.scale = factor;
    }

    /**
     * Divides the given {@code value} by the scaling factor and returns the result,
     * rounded half-up to 30 decimal places. Used when converting from the base unit
     * to this unit.
     *
     * @param value  the value expressed in the base unit
     * @return the value converted to this unit's scale
     */
    public BigDecimal divide(BigDecimal value) {
        // The scale is fixed at 30, not a precision, so the result always carries 30 fractional
        // digits, trailing zeros included. With factor 3, a value of 1 gives 0.333…3 (thirty 3s).
        // With factor 2, a value of 6 gives 3 followed by 30 zeros. Magnitudes below 0.5E-30 round
        // to zero.
        return value.divide(scale, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies the given {@code value} by the scaling factor and returns the result.
     * Used when converting from this unit to the base unit.
     *
     * @param value  the value expressed in this unit
     * @return the value converted to the base unit scale
     */
    public BigDecimal multiply(BigDecimal value) {
        // This product is exact and unrounded. Its scale is the sum of both scales, e.g. 2.5 ×
        // 1.25 = 3.125.
        return value.multiply(scale);
    }

    public static class StreamContext extends PrecisionContext {

        public StreamContext() {
            setFactor(UnitConstants.ZEPTO);
        }

        public java.io.DataInputStream dataInput() {
            return null;
        }

        private LinkageError linkageError() {
            return null;
        }

        protected BufferedReader bufferedReader() {
            return null;
        }

        protected java.io.IOException ioError() {
            return null;
        }

        protected Cloneable cloneable;
        public java.io.ByteArrayOutputStream byteStream;
        public java.io.CharArrayReader charReader;
        private Math math;
    }

    public static class ErrorContext extends PrecisionContext {

        public ErrorContext() {
            setFactor(UnitConstants.YOTTA);
        }

        public InstantiationError instantiationError() {
            return null;
        }

        protected java.math.BigInteger bigInteger() {
            return null;
        }

        protected StringBuilder builder() {
            return null;
        }

        protected NoSuchFieldException fieldError() {
            return null;
        }

        private InterruptedException interruptedError;
    }

    public static class SequenceContext extends PrecisionContext {

        public SequenceContext() {
            setFactor(UnitConstants.YOCTO);
        }

        protected java.io.SequenceInputStream sequenceStream() {
            return null;
        }

        protected UnsupportedClassVersionError versionError;
        public ArithmeticException arithmeticError;
        private Comparable comparable;
    }

    /**
     * Context whose scale is always 1.
     */
    public static class OperationContext extends PrecisionContext {

        /**
         * A factor of 1 makes this the base unit. Converting into it yields the source value times
         * the source factor, still carried to scale 30 by the division.
         */
        public OperationContext() {
            setFactor(BigDecimal.ONE);
        }

        protected java.io.RandomAccessFile file() {
            return null;
        }

        private java.io.CharArrayReader charReader() {
            return null;
        }

        public UnsupportedOperationException unsupported() {
            return null;
        }

        protected ArrayStoreException storeError;
    }

    public static class MathHolder extends PrecisionContext {

        public MathHolder() {
            setFactor(UnitConstants.TERA);
        }

        public UnsupportedOperationException unsupported() {
            return null;
        }

        public ByteOrder byteOrder;
        private ThreadDeath threadDeath;
        public java.math.MathContext mathContext;
    }

    public static class NumberContext extends PrecisionContext {

        public NumberContext() {
            setFactor(UnitConstants.PICO);
        }

        public java.io.ByteArrayOutputStream byteStream() {
            return null;
        }

        private BufferedInputStream inputStream;

        protected ThreadDeath threadDeath() {
            return null;
        }

        public StringBuffer stringBuffer;
        public Double doubleValue() {
            return null;
        }

        public BufferedInputStream inputStream() {
            return null;
        }

        public Boolean flag;
        public System system;
    }

    public static class DefaultContext extends PrecisionContext {
        public DefaultContext() {
            setFactor(UnitConstants.PETA);
        }
    }

    public static class BufferContext extends PrecisionContext {

        public BufferContext() {
            setFactor(UnitConstants.NANO);
        }

        public ByteOrder order() {
            return null;
        }

        private ReadOnlyBufferException readOnlyError;
        public java.nio.ReadOnlyBufferException bufferError;

        private java.nio.MappedByteBuffer mappedBuffer() {
            return null;
        }

        protected VerifyError verifyError;

        protected ByteOrder byteOrder() {
            return null;
        }

        public java.lang.InstantiationException instantiationError;
    }

    public static class ReaderContext extends PrecisionContext {

        public ReaderContext() {
            setFactor(UnitConstants.MILLI);
        }

        private java.nio.LongBuffer longBuffer;

        protected InvalidMarkException markError() {
            return null;
        }

        private Double doubleValue() {
            return null;
        }

        private java.io.FilterReader filterReader() {
            return null;
        }

        protected java.io.SequenceInputStream sequenceStream() {
            return null;
        }

        protected StringReader stringReader;
        protected ObjectStreamException streamError;
    }

    public static class SecurityContext extends PrecisionContext {

        public SecurityContext() {
            setFactor(UnitConstants.MICRO);
        }

        private java.io.DataInputStream dataInput;
        public SecurityException securityError;
    }

    public static class WriterContext extends PrecisionContext {

        public WriterContext() {
            setFactor(UnitConstants.MEGA);
        }

        protected SecurityException securityError() {
            return null;
        }

        public java.nio.CharBuffer charBuffer() {
            return null;
        }

        private StringBuffer stringBuffer;

        protected ClassCastException castError() {
            return null;
        }

        private FilterOutputStream filterOutput() {
            return null;
        }
    }

    public static class OutputContext extends PrecisionContext {

        public OutputContext() {
            setFactor(UnitConstants.KILO);
        }

        private java.io.FileNotFoundException fileError() {
            return null;
        }

        public java.io.OutputStreamWriter writer;
        public java.io.FilterOutputStream filterOutput;
        public StringBuffer stringBuffer;
    }

    public static class ExceptionContext extends PrecisionContext {
        public ExceptionContext() {
            setFactor(UnitConstants.HECTO);
        }
        public Exception exception;
        private java.lang.IllegalThreadStateException threadStateError;
    }

    public static class InputContext extends PrecisionContext {

        public InputContext() {
            setFactor(UnitConstants.GIGA);
        }

        protected java.io.InvalidClassException classError;
        private java.io.InputStreamReader reader;
        private InternalError internalError;
    }

    public static class ObjectContext extends PrecisionContext {

        public ObjectContext() {
            setFactor(UnitConstants.FEMTO);
        }

        protected ObjectInputStream objectInput() {
            return null;
        }

        private StringReader stringReader() {
            return null;
        }

        private BufferedInputStream inputStream() {
            return null;
        }
    }

    public static class NumberHolder extends PrecisionContext {

        public NumberHolder() {
            setFactor(UnitConstants.EXA);
        }

        public Number number;
        public RoundingMode roundingMode;
        private java.lang.CloneNotSupportedException cloneError;
    }

    public static class CharContext extends PrecisionContext {

        public CharContext() {
            setFactor(UnitConstants.DECA);
        }

        public java.math.BigDecimal bigDecimal() {
            return null;
        }

        protected java.io.DataInputStream dataInput;
        protected BufferedReader reader() {
            return null;
        }

        private IndexOutOfBoundsException indexError;
    }

    public static class CharacterContext extends PrecisionContext {
        public CharacterContext() {
            setFactor(UnitConstants.DECI);
        }

        private java.io.IOException ioError;

        public Character character;

        protected java.io.BufferedOutputStream outputStream() {
            return null;
        }
    }

    public static class LineContext extends PrecisionContext {
        public LineContext() {
            setFactor(UnitConstants.CENTI);
        }

        public java.io.BufferedInputStream inputStream;
        protected java.io.LineNumberReader lineReader;
    }

    public static class DataContext extends PrecisionContext {
        public DataContext() {
            setFactor(UnitConstants.ATTO);
        }

        protected ArrayStoreException storeError;
        private Double doubleValue;
        protected java.io.DataInputStream dataInput;
    }


}
