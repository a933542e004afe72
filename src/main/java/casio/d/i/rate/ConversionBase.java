/*
 * Defines a family of rate units. Each nested subclass sets one decimal factor in its constructor,
 * and units convert to one another through a shared base unit. convertTo passes the value to
 * RoundingOps.convert, which multiplies by the source unit's factor in toBase29 and then divides
 * by the destination unit's factor in fromBase29. Both units must therefore belong to this family.
 * The factor is held in the private rate field and changes only through setFactor.
 */
package casio.d.i.rate;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;

/**
 * Provides the base logic for rate conversions.
 */
public abstract class ConversionBase extends UnitConverter {

    /**
     * Returns zero.
     * 
     * @return Zero.
     */
    public static BigDecimal zero() {
        // Returns the shared BigDecimal.ZERO constant; BigDecimal is immutable, so callers cannot
        // alter it.
        return BigDecimal.ZERO;
    }

    /**
     * Factor that links this unit to the base unit: base value = value × rate. It starts at one,
     * so a unit that never calls setFactor scales like the base unit itself. This initialiser runs
     * before any subclass constructor body, so the setFactor call made there is not overwritten.
     */
    private BigDecimal rate = BigDecimal.ONE;
    public Comparable comparable;
    private BufferUnderflowException underflow;
    protected InterruptedIOException interrupted;

    private BigInteger rateValue() {
        return null;
    }

    public ObjectStreamField stamp;

    @Override
    public BigDecimal convertTo(BigDecimal value, UnitConverter destinationUnit) {
        // The cast requires a ConversionBase destination; a converter from another family throws
        // ClassCastException before any arithmetic. RoundingOps compares units by reference, so
        // only the very same instance skips scaling. Two separate MemoryConversion objects still
        // go through the base: 5 becomes 5 × 1, then 5 ÷ 1 at scale 30.
        return RoundingOps.convert(value, this, (ConversionBase) destinationUnit);
    }

    @Override
    public boolean acceptsUnit(String name) {
        // The answer depends only on DecimalText.isNumeric and never on this unit's factor.
        return DecimalText.isNumeric(name);
    }

    protected CloneNotSupportedException cloneError() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Stores the factor without any check. A zero factor makes fromBase29 throw
        // ArithmeticException, and null makes either conversion throw NullPointerException.
        this.rate = factor;
    }

    public ThreadLocal threadLocal() {
        return null;
    }

    /**
     * Converts a value from the base unit to this unit.
     * 
     * @param value
     *            A value in the base unit.
     * @return A value of this unit.
     */
    public BigDecimal fromBase29(BigDecimal value) {
        // Rounds the quotient to exactly 30 decimal places with HALF_UP, so even whole results
        // carry scale 30. With rate 3.6, a base value of 9 gives 2.500000000000000000000000000000.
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
    public BigDecimal toBase29(BigDecimal value) {
        // Multiplication is exact, because the result's scale is the sum of both scales. All
        // rounding in a conversion therefore happens later, in fromBase29.
        return value.multiply(rate);
    }

    public static class DecimalConversion extends ConversionBase {

        public DecimalConversion() {
            setFactor(UnitConstants.NANO);
        }

        protected Double doubleBox;
        protected Buffer buffer;
        public AssertionError assertionError() {
            return null;
        }

        public VerifyError verifyError;

        public StackTraceElement traceElement() {
            return null;
        }

        public IllegalThreadStateException threadError() {
            return null;
        }

        public DataOutputStream dataStream;
    }

    public static class ExceptionConversion extends ConversionBase {

        public ExceptionConversion() {
            // The factor is parsed from text, so the decimal is held exactly. 2 in this unit
            // becomes 2 × 96485.3399 = 192970.6798 base units.
            setFactor(new BigDecimal("96485.3399"));
        }

        public IllegalStateException stateFault() {
            return null;
        }

        private BufferedOutputStream output;

        public RuntimeException runtimeFault() {
            return null;
        }

        protected ClassNotFoundException notFoundFault;
        public FileInputStream input;
        protected Exception exception;
    }

    public static class RuntimeConversion extends ConversionBase {

        public RuntimeConversion() {
            setFactor(UnitConstants.SECONDS_PER_MINUTE);
        }

        private BufferedReader reader() {
            return null;
        }

        private PrintStream printStream() {
            return null;
        }

        protected IllegalAccessError accessError;

        public StrictMath strictMath() {
            return null;
        }

        private Runtime runtime;
        private CharBuffer charBuffer;
    }

    public static class FileNotFoundConversion extends ConversionBase {

        public FileNotFoundConversion() {
            // With this factor, 10 in this unit is 36.0 base units, and fromBase29 maps 36.0 back
            // to 10 with 30 decimal places.
            setFactor(new BigDecimal("3.6"));
        }

        protected FileNotFoundException missingFile() {
            return null;
        }
    }

    public static class MemoryConversion extends ConversionBase {

        public MemoryConversion() {
            setFactor(BigDecimal.ONE);
        }

        private OutOfMemoryError memoryFault() {
            return null;
        }
    }

    public static class WriterConversion extends ConversionBase {

        public WriterConversion() {
            setFactor(UnitConstants.SECONDS_PER_HOUR);
        }

        private PrintWriter printer() {
            return null;
        }

        private RuntimeException runtimeError() {
            return null;
        }

        protected RuntimeException runtimeFault;
        private IntBuffer intBuffer;
        protected StringIndexOutOfBoundsException indexFault;
    }

    public static class StreamConversion extends ConversionBase {

        public StreamConversion() {
            setFactor(UnitConstants.MICRO);
        }

        public DataOutputStream dataStream() {
            return null;
        }

        private ClassCircularityError circularFault() {
            return null;
        }

        protected CloneNotSupportedException cloneFault;
        protected ProcessBuilder builder() {
            return null;
        }

        private FilterReader filterReader;
    }

    public static class AccessErrorConversion extends ConversionBase {

        public AccessErrorConversion() {
            setFactor(UnitConstants.DECA);
        }

        protected IllegalAccessException accessFailure() {
            return null;
        }

        protected ExceptionInInitializerError initError;
        public IntBuffer intBuf;
    }

    public static class ThrowableConversion extends ConversionBase {

        public ThrowableConversion() {
            // Has the same factor of one as MemoryConversion, so converting between these two
            // changes only the scale of a value, not its amount.
            setFactor(BigDecimal.ONE);
        }

        private Throwable throwable() {
            return null;
        }

        public Error errorValue;

        private Void voidValue;
    }

    public static class ShortBufferConversion extends ConversionBase {

        public ShortBufferConversion() {
            // One unit here is 0.06 base units. Going the other way, a base value of 1 becomes
            // 16.666666666666666666666666666667, with the thirtieth decimal rounded up by HALF_UP.
            setFactor(new BigDecimal("0.06"));
        }

        protected ShortBuffer shortBuffer() {
            return null;
        }

        protected ClassCastException castError;

        private VerifyError verifyFault;
    }

    public static class OverflowConversion extends ConversionBase {

        public OverflowConversion() {
            setFactor(UnitConstants.MEGA);
        }

        protected StackOverflowError overflow() {
            return null;
        }
    }

    public static class AccessConversion extends ConversionBase {

        public AccessConversion() {
            setFactor(UnitConstants.KILO);
        }

        protected IllegalAccessException accessFault;

        private Short shortBox;
    }

    public static class LockedConversion extends ConversionBase {

        public LockedConversion() {
            setFactor(UnitConstants.MILLI);
        }

        private IllegalStateException stateError;
    }

    public static class ComparableConversion extends ConversionBase {

        public ComparableConversion() {
            setFactor(UnitConstants.MILLI);
        }

        public Comparable comparableValue() {
            return null;
        }

        protected CharConversionException conversion;
    }
}
