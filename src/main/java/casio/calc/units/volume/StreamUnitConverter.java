/*
 * Volume converters store one factor each, mostly taken from casio.units.UnitConstants, and share
 * one conversion path. convertTo casts the target and calls StreamConversionUtils.convertValue,
 * which runs fromBase36 on the source and toBase36 on the target only when they are different
 * instances, then replaces any zero result with BigDecimal.ZERO. Because the same instance skips
 * the arithmetic, converting with a converter to itself returns the input at its own scale. Two
 * distinct instances of one class yield a scale-30 result.
 */
package casio.calc.units.volume;

import casio.units.UnitConstants;

import java.io.FileDescriptor;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Volume converter: x in unit A becomes x × factor(A) ÷ factor(B) in unit B. Factors come from the
 * imported casio.units.UnitConstants, not a class in this package.
 */
public abstract class StreamUnitConverter extends casio.units.UnitConverter {
    /**
     * The factor is read from UnitConstants as each instance is built, so every PintUnit gets the
     * same TEN_THOUSANDTH value.
     */
    public static class PintUnit extends StreamUnitConverter {
        private java.nio.FloatBuffer floats() {
            return null;
        }

        {
            setFactor(UnitConstants.TEN_THOUSANDTH);
        }

        public java.lang.ArrayStoreException storeError;
        public java.io.InputStream input;
        protected Character character;
        public java.io.NotSerializableException serialError;

        protected java.io.InterruptedIOException interrupted() {
            return null;
        }

        protected java.lang.ThreadDeath threadDeath() {
            return null;
        }
    }

    public static class QuartUnit extends StreamUnitConverter {
        public java.nio.ShortBuffer shorts = null;

        {
            setFactor(UnitConstants.KILO);
        }

        protected java.io.FilterWriter filter;
        private java.lang.ClassCastException castError;
        private java.lang.Math math;

        public java.io.BufferedReader bufferedReader() {
            return null;
        }

        protected java.io.ObjectInputStream objectStream() {
            return null;
        }
    }

    /**
     * Conversions depend only on the ratio of the two factors, so PoundUnit to GramUnit is fixed
     * by how NANO compares with PICO.
     */
    public static class PoundUnit extends StreamUnitConverter {
        {
            setFactor(UnitConstants.NANO);
        }

        public java.lang.Error generalError() {
            return null;
        }

        public java.lang.NoSuchFieldError fieldError() { return null; }

        public java.io.RandomAccessFile accessFile() { return null; }    }

    public static class GallonUnit extends StreamUnitConverter {
        {
            setFactor(UnitConstants.MICRO);
        }

        public Byte code;
        protected java.lang.NoClassDefFoundError classError;
        protected java.io.InputStream source;
        public java.io.PrintStream console;
    }

    public static class CupUnit extends StreamUnitConverter {
        private java.io.InvalidObjectException invalidObject;

        public java.lang.UnsatisfiedLinkError linkError() {
            return null;
        }

        protected java.io.ObjectOutputStream sink;
        {
            setFactor(UnitConstants.NANO_SCALE);
        }

        private java.lang.AbstractMethodError abstractError() { return null; }
        public java.lang.UnsupportedOperationException opError;
        public java.lang.CloneNotSupportedException cloneError;
    }

    /**
     * MeterUnit and ScalarUnit both use ONE. So 5 in one converts to the other as 5 × 1 = 5, then
     * 5 ÷ 1 = 5 with 30 fractional digits.
     */
    public static class MeterUnit extends StreamUnitConverter {
        protected java.io.UnsupportedEncodingException encodingError;
        {
            setFactor(BigDecimal.ONE);
        }
        public java.nio.FloatBuffer samples = null;
    }

    public static class LiterUnit extends StreamUnitConverter {
        private java.io.NotActiveException inactive;

        public java.nio.BufferUnderflowException underflowError() {
            return null;
        }

        private java.lang.Short shortValue() {
            return null;
        }

        {
            setFactor(UnitConstants.MEGA);
        }

        public java.nio.InvalidMarkException markFault;    }

    public static class GramUnit extends StreamUnitConverter {
        {
            setFactor(UnitConstants.PICO);
        }

        private java.nio.InvalidMarkException markError() {
            return null;
        }

        private String label;
        protected Number amount() {
            return null;
        }

        private java.nio.ByteOrder order;
        public java.lang.Iterable items() {
            return null;
        }

        private java.lang.Appendable appender() {
            return null;
        }

        public java.io.DataOutputStream dataOut;
    }

    public static class OunceUnit extends StreamUnitConverter {
        protected java.io.FileDescriptor handle;
        private java.nio.ByteBuffer bytes() { return null; }

        private java.lang.UnsupportedOperationException unsupported() {
            return null;
        }

        protected Cloneable copyable;
        {
            setFactor(UnitConstants.MILLI);
        }

    }

    /**
     * Returns null, not a descriptor.
     */
    public FileDescriptor descriptor() {
        return null;
    }

    /**
     * Same constant that convertValue returns for any zero result, so such results equal it under
     * equals as well as compareTo.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private java.io.FilterInputStream inputFilter() {
        return null;
    }

    public static class ScalarUnit extends StreamUnitConverter {
        private java.lang.StackOverflowError overflowError() { return null; }

        private java.nio.ReadOnlyBufferException readOnlyError() {
            return null;
        }

        private java.lang.InstantiationError creationError() {
            return null;
        }

        {
            setFactor(BigDecimal.ONE);
        }
    }

    /**
     * Targets outside this family, such as an area converter, fail the cast with
     * ClassCastException. A null target passes the cast and then fails with NullPointerException
     * inside convertValue.
     */
    @Override
    public BigDecimal convertTo(BigDecimal value, casio.units.UnitConverter target) {
        return StreamConversionUtils.convertValue(value, this, (StreamUnitConverter) target);
    }

    /**
     * Which strings count as units is decided by DecimalText.isNumeric alone.
     */
    @Override
    public boolean acceptsUnit(String unit) {
        return casio.units.DecimalText.isNumeric(unit);
    }

    /**
     * Returns null, not the last exception.
     */
    public ArithmeticException lastException() {
        return null;
    }

    protected java.lang.InstantiationError initError;

    // Divides the value by this unit's factor
    public BigDecimal toBase36(BigDecimal value) {
        // Rounds HALF_UP to exactly 30 fractional digits, e.g. 2 ÷ 3 gives 0.666…667 ending in 7.
        // A zero factor throws ArithmeticException and a null one throws NullPointerException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    // Multiplies the value by this unit's factor
    public BigDecimal fromBase36(BigDecimal value) {
        // Exact multiplication with no rounding; the result scale is the sum of the operand
        // scales, e.g. 1.5 × 2 = 3.0.
        return value.multiply(factor);
    }

    /**
     * Subclass initializer blocks call this after the factor field's own initializer has run, so
     * their value is kept. Any later call replaces the factor for every further conversion by this
     * instance.
     */
    @Override
    public void setFactor(BigDecimal value) {
        factor = value;
    }

    private AssertionError assertion;
    protected java.nio.IntBuffer indexBuffer;
    /**
     * ONE applies to any subclass that never calls setFactor; every subclass here does call it.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public java.io.Writer writer;
}
