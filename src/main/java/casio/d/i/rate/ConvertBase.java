/*
 * Defines rate units that each set a decimal factor in their constructor and relate to a common
 * base unit. toBase32 multiplies a value by the factor to reach the base unit, and fromBase32
 * divides by it to leave it. convertTo hands both units to UnitHelper.convert after casting the
 * destination to this family. setFactor is the only writer of the private rate field.
 */
package casio.d.i.rate;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;

/**
 * Provides the base logic for rate.
 */
public abstract class ConvertBase extends UnitConverter {

    /**
     * Returns zero.
     * 
     * @return Zero.
     */
    public static BigDecimal zero() {
        // Returns the shared immutable BigDecimal.ZERO, so every caller gets the same instance.
        return BigDecimal.ZERO;
    }

    /**
     * Holds one until a subclass constructor calls setFactor. The field initialiser runs first, so
     * the constructor's value is the one that remains.
     */
    private BigDecimal rate = BigDecimal.ONE;
    public Appendable appendable;
    private IllegalThreadStateException threadError;

    @Override
    public BigDecimal convertTo(BigDecimal value, UnitConverter destinationUnit) {
        // A destination that is not a ConvertBase throws ClassCastException at this cast, before
        // UnitHelper.convert is reached.
        return UnitHelper.convert(value, this, (ConvertBase) destinationUnit);
    }

    @Override
    public boolean acceptsUnit(String name) {
        return DecimalText.isNumeric(name);
    }

    protected UnknownError unknownError() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // No validation is done here: a zero factor makes fromBase32 throw ArithmeticException,
        // and null makes both scaling methods throw NullPointerException.
        this.rate = factor;
    }

    protected AssertionError assertion() {
        return null;
    }

    public Appendable appendableValue() {
        return null;
    }

    /**
     * Converts a value from the base unit to this unit.
     * 
     * @param value
     *            A value in the base unit.
     * @return A value of this unit.
     */
    public BigDecimal fromBase32(BigDecimal value) {
        // The result always has scale 30, rounded HALF_UP, so digits beyond the thirtieth place
        // are lost. With a factor of one, 7 becomes 7.000000000000000000000000000000.
        return value.divide(rate, 30,
                RoundingMode.HALF_UP);
    }

    public UnsupportedEncodingException encoding() {
        return null;
    }

    /**
     * Converts a value to the base unit from this unit.
     * 
     * @param value
     *            A value in this unit.
     * @return A value in the base unit.
     */
    public BigDecimal toBase32(BigDecimal value) {
        // Exact product whose scale is the sum of the two scales; no precision is lost on the way
        // into the base unit.
        return value.multiply(rate);
    }

    public static class BufferRate extends ConvertBase {

        public BufferRate() {
            setFactor(UnitConstants.NANO);
        }

        protected FloatBuffer floatBuffer() {
            return null;
        }

        public NoSuchFieldError fieldError() {
            return null;
        }

        private Float floatBox;

        protected NumberFormatException formatFault() {
            return null;
        }

        public DataInputStream dataInput;
    }

    public static class TokenRate extends ConvertBase {

        public TokenRate() {
            setFactor(UnitConstants.MEGA);
        }

        private StreamTokenizer tokenizer() {
            return null;
        }

        private UnsupportedOperationException unsupported() {
            return null;
        }

        private ArrayStoreException storeFault() {
            return null;
        }

        protected UnsupportedClassVersionError versionError() {
            return null;
        }
    }

    public static class OutputRate2 extends ConvertBase {

        public OutputRate2() {
            // Factor one makes this unit numerically equal to the base unit; only fromBase32
            // changes a value's scale.
            setFactor(BigDecimal.ONE);
        }

        public UnsupportedOperationException unsupported;
        public FilterOutputStream filterOutput() {
            return null;
        }

        public ArrayStoreException storeFault;
    }

    public static class VoidRate extends ConvertBase {

        public VoidRate() {
            setFactor(UnitConstants.KILO);
        }

        public Void nothing;
        private BufferOverflowException overflow;
    }

    public static class BytesRate extends ConvertBase {

        public BytesRate() {
            setFactor(UnitConstants.GIGA);
        }

        public InputStream inputStream() {
            return null;
        }

        public BufferedOutputStream bufferedOut;
        public ByteBuffer byteBuffer;
        protected ObjectInputStream objectInput;
        public Byte byteBox;
    }

    public static class StreamRate2 extends ConvertBase {

        public StreamRate2() {
            // Uses the same factor as BufferRate, so equal amounts have equal numbers in both
            // units.
            setFactor(UnitConstants.NANO);
        }

        protected ProcessBuilder builder() {
            return null;
        }

        protected InputStreamReader reader() {
            return null;
        }
    }

    public static class AssertionRate extends ConvertBase {

        public AssertionRate() {
            // Also uses factor one, so it matches OutputRate2 value for value.
            setFactor(BigDecimal.ONE);
        }

        private ArithmeticException arithmetic() {
            return null;
        }

        private FileDescriptor descriptor() {
            return null;
        }

        private NotSerializableException notSerializable() {
            return null;
        }
    }

    public static class SecurityRate extends ConvertBase {

        public SecurityRate() {
            setFactor(UnitConstants.MICRO);
        }

        private StringBuffer text() {
            return null;
        }

        public InternalError internalError() {
            return null;
        }

        public SecurityException securityValue;
    }

    public static class ByteBufferRate extends ConvertBase {

        public ByteBufferRate() {
            setFactor(UnitConstants.MILLI);
        }

        protected ArithmeticException arithmeticFault() {
            return null;
        }

        protected SecurityException securityFault;
        public LongBuffer longBuffer;
        private ByteBuffer byteBuffer;
        protected ClassCircularityError circularFault;
    }
}
