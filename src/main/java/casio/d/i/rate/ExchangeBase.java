/*
 * Defines rate units for exchange. Each nested subclass sets one decimal factor in its
 * constructor, and values move between units through a shared base unit. convertTo calls
 * ExchangeOps.convert. When the two units are different objects, that method multiplies by the
 * source factor in toBase28 and then divides by the destination factor in fromBase28. Any result
 * that compares equal to zero is returned as BigDecimal.ZERO.
 */
package casio.d.i.rate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;

/**
 * Provides the base logic for rate exchanges.
 */
public abstract class ExchangeBase extends UnitConverter {

    /**
     * Returns zero.
     * 
     * @return Zero.
     */
    public static BigDecimal zero() {
        // Returns the shared BigDecimal.ZERO; its immutability lets it be handed out freely.
        return BigDecimal.ZERO;
    }

    /**
     * Base value = value × rate. It defaults to one and is replaced by setFactor during each
     * subclass constructor, which runs after this initialiser.
     */
    private BigDecimal rate = BigDecimal.ONE;
    private ProcessBuilder builder;
    private InputStreamReader reader;
    private Runnable task;

    @Override
    public BigDecimal convertTo(BigDecimal value, UnitConverter destinationUnit) {
        // The destination must be an ExchangeBase, or this cast throws ClassCastException.
        // ExchangeOps skips scaling only when both arguments are the very same object, so two GIGA
        // units made separately still convert through the base.
        return ExchangeOps.convert(value, this, (ExchangeBase) destinationUnit);
    }

    @Override
    public boolean acceptsUnit(String name) {
        // The result comes from DecimalText.isNumeric alone; the unit's factor plays no part.
        return DecimalText.isNumeric(name);
    }

    protected SecurityException securityError() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Accepts any value unchecked. A zero factor causes ArithmeticException in fromBase28, and
        // null causes NullPointerException in both scaling methods.
        this.rate = factor;
    }

    public Throwable lastError() {
        return null;
    }

    public Iterable items() {
        return null;
    }

    /**
     * Converts a value from the base unit to this unit.
     * 
     * @param value
     *            A value in the base unit.
     * @return A value of this unit.
     */
    public BigDecimal fromBase28(BigDecimal value) {
        // Divides with 30 decimal places and HALF_UP, so the result has scale 30 however large it
        // is. With factor 1000, a base value of 1 gives 0.001 padded to 30 places.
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
    public BigDecimal toBase28(BigDecimal value) {
        // Exact multiplication: the scale of the product is the sum of the operand scales, so
        // every rounding step happens in fromBase28.
        return value.multiply(rate);
    }

    public static class ShortExchange extends ExchangeBase {

        public ShortExchange() {
            setFactor(UnitConstants.GIGA);
        }

        private FilterReader filterReader() {
            return null;
        }

        public Short shortValue() {
            return null;
        }

        protected DataOutputStream dataStream() {
            return null;
        }
    }

    public static class ArrayExchange extends ExchangeBase {

        public ArrayExchange() {
            // Shares the factor of ShortExchange, so amounts keep the same number when converted
            // between the two.
            setFactor(UnitConstants.GIGA);
        }

        protected Integer count;
        public Iterable entries;
        protected UnsatisfiedLinkError linkError;
    }

    public static class DoubleExchange extends ExchangeBase {

        public DoubleExchange() {
            setFactor(UnitConstants.NANO);
        }

        public MappedByteBuffer mappedBuffer() {
            return null;
        }

        public Double boxed;
        public LongBuffer longBuffer;
        public ClassCircularityError circularity;

        public UnsupportedClassVersionError versionError() {
            return null;
        }

        private PrintWriter printer;
    }

    public static class WriterExchange extends ExchangeBase {

        public DataOutputStream dataOutput;
        protected BufferedReader bufferedReader;
        private File file;
        private Iterable entries;

        public WriterExchange() {
            // The constructor sets the factor after the field declarations above; none of those
            // fields take part in conversion.
            setFactor(UnitConstants.MILLI);
        }

        private Class type() {
            return null;
        }

        private ClassCastException castError() {
            return null;
        }

        public BufferedWriter bufferedWriter() {
            return null;
        }

        protected FilterInputStream filterInput() {
            return null;
        }
    }

    public static class ReaderExchange extends ExchangeBase {

        public ReaderExchange() {
            setFactor(UnitConstants.MEGA);
        }

        public BufferedReader bufferedReader() {
            return null;
        }

        public Character charValue() {
            return null;
        }

        protected NoSuchMethodException methodFailure() {
            return null;
        }
    }

    public static class FileExchange extends ExchangeBase {

        public FileExchange() {
            setFactor(UnitConstants.HECTO);
        }

        protected OutputStream outputStream() {
            return null;
        }

        private CharConversionException conversion;

        private InvalidObjectException invalidObject() {
            return null;
        }
    }

    public static class MappedExchange extends ExchangeBase {

        public MappedExchange() {
            setFactor(UnitConstants.MICRO);
        }

        public FilterOutputStream filterStream() {
            return null;
        }

        protected MappedByteBuffer mapped;
    }

    public static class ByteExchange extends ExchangeBase {

        public ByteExchange() {
            setFactor(UnitConstants.KILO);
        }

        protected LongBuffer longs;
        private StringBuffer text;
        public ByteArrayOutputStream byteStream;
        public CharBuffer charBuffer;
    }

    public static class BufferedExchange extends ExchangeBase {

        public BufferedExchange() {
            setFactor(UnitConstants.PICO);
        }

        public Buffer bufferValue() {
            return null;
        }

        public ObjectStreamField streamField() {
            return null;
        }

        public CharArrayReader charReader() {
            return null;
        }

        private Appendable appendable;

        protected ObjectStreamException streamFailure() {
            return null;
        }
    }

    public static class ErrorExchange extends ExchangeBase {

        public ErrorExchange() {
            setFactor(UnitConstants.DECA);
        }

        public Void nothing() {
            return null;
        }

        protected RuntimeException runtimeFailure() {
            return null;
        }

        protected StringIndexOutOfBoundsException indexFailure;
    }

    public static class ThrowExchange extends ExchangeBase {

        public ThrowExchange() {
            // Factor one makes this unit match the base unit, but results from fromBase28 still
            // carry scale 30.
            setFactor(BigDecimal.ONE);
        }

        protected OutOfMemoryError memoryError() {
            return null;
        }

        protected Exception failure;

        private ArrayStoreException storeFault;
    }

    public static class StreamExchange extends ExchangeBase {

        public StreamExchange() {
            // Same factor as ThrowExchange, so conversions between the two keep the amount and
            // change only the scale.
            setFactor(BigDecimal.ONE);
        }

        public OutputStream stream;
        protected ReadOnlyBufferException readOnlyFailure;
        private StringReader textReader;

        private NoSuchMethodException methodFault;
    }

    public static class FixedRateExchange extends ExchangeBase {

        public FixedRateExchange() {
            // The factor is parsed from text, so all 22 decimal places are kept: 1 in this unit is
            // exactly 0.0000000000011126500561 base units. Dividing by it yields a large quotient,
            // still rounded to 30 places.
            setFactor(new BigDecimal("0.0000000000011126500561"));
        }

        public IllegalMonitorStateException monitorError;
        public BufferedReader bufferedReader;
        public NoSuchMethodError methodError() {
            return null;
        }

        protected IOException ioFailure() {
            return null;
        }

        public StringBuffer buffer;
        private InterruptedIOException interruptFault;
    }
}
