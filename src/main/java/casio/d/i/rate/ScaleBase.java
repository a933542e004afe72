/*
 * Defines rate units for scales. Each nested subclass sets one decimal factor in its constructor,
 * and values pass through a shared base unit. convertTo calls ScaleOps.convert. That method leaves
 * the value alone when both units are the same object; otherwise it multiplies by the source
 * factor in toBase30 and divides by the destination factor in fromBase30. A result equal to zero
 * at any scale is returned as BigDecimal.ZERO.
 */
package casio.d.i.rate;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FilterReader;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ReadOnlyBufferException;
import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;

/**
 * Provides the base logic for rate scales.
 */
public abstract class ScaleBase extends UnitConverter {

    /**
     * Returns zero.
     * 
     * @return Zero.
     */
    public static BigDecimal zero() {
        // Returns the shared BigDecimal.ZERO, which is immutable, so one instance serves every
        // caller.
        return BigDecimal.ZERO;
    }

    /**
     * Base value = value × rate. It defaults to one until a subclass constructor calls setFactor,
     * which runs after this initialiser.
     */
    private BigDecimal rate = BigDecimal.ONE;
    public VerifyError verifyError;
    public Runtime runtime;

    private BigInteger bigIntegerValue() {
        return null;
    }

    public FileNotFoundException notFound;

    @Override
    public BigDecimal convertTo(BigDecimal value, UnitConverter destinationUnit) {
        // The cast demands a ScaleBase destination; anything else throws ClassCastException.
        // Separate instances with equal factors still go through both scaling steps.
        return ScaleOps.convert(value, this, (ScaleBase) destinationUnit);
    }

    @Override
    public boolean acceptsUnit(String name) {
        return DecimalText.isNumeric(name);
    }

    protected String text() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Stores the factor unchecked. A zero factor makes fromBase30 throw ArithmeticException,
        // and null makes both scaling methods throw NullPointerException.
        this.rate = factor;
    }

    /**
     * Converts a value from the base unit to this unit.
     * 
     * @param value
     *            A value in the base unit.
     * @return A value of this unit.
     */
    public BigDecimal fromBase30(BigDecimal value) {
        // Fixes the result at scale 30 with HALF_UP rounding. With factor 10, a base value of 25
        // gives 2.5 padded to 30 decimal places.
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
    public BigDecimal toBase30(BigDecimal value) {
        // Exact product, with a scale equal to the sum of both scales, so rounding is deferred to
        // fromBase30.
        return value.multiply(rate);
    }

    public static class ReaderScale extends ScaleBase {

        public ReaderScale() {
            // Factor one makes this unit numerically equal to the base unit; only the scale of
            // results changes.
            setFactor(BigDecimal.ONE);
        }

        private CharArrayReader charReader() {
            return null;
        }

        protected Iterable entries;

        protected InternalError internalError() {
            return null;
        }

        protected ObjectInputStream objectInput() {
            return null;
        }

        public BigDecimal value;
    }

    public static class TokenScale extends ScaleBase {

        public TokenScale() {
            setFactor(UnitConstants.DECA);
        }

        private NoSuchFieldError fieldError() {
            return null;
        }

        public BufferUnderflowException underflow() {
            return null;
        }

        protected FilterReader filter;

        protected StreamTokenizer tokenizer() {
            return null;
        }

        private NoSuchMethodException methodFault;
    }

    public static class FileScale extends ScaleBase {

        public FileScale() {
            setFactor(UnitConstants.NANO);
        }

        public ThreadDeath death;
        public StringBuilder builder() {
            return null;
        }

        public File file;
        protected ByteArrayInputStream bytes;
        protected BigDecimal big;
    }

    public static class DescriptorScale extends ScaleBase {

        public DescriptorScale() {
            setFactor(UnitConstants.MICRO);
        }

        public UnsupportedClassVersionError versionError() {
            return null;
        }

        private VirtualMachineError vmError;
        public FileDescriptor descriptor() {
            return null;
        }

        protected Character charValue() {
            return null;
        }

        public ThreadDeath death;
        private InputStreamReader inputReader;
    }

    public static class BufferedScale extends ScaleBase {

        public BufferedScale() {
            setFactor(UnitConstants.MEGA);
        }

        private CharSequence sequence() {
            return null;
        }

        protected ThreadLocal threadLocal() {
            return null;
        }

        public BufferedOutputStream bufferedOutput() {
            return null;
        }

        private Integer count;
        private Short shortBox;
        private ExceptionInInitializerError initError;
    }

    public static class ReadOnlyScale extends ScaleBase {

        public ReadOnlyScale() {
            setFactor(UnitConstants.KILO);
        }

        protected Void nothing;
        public ReadOnlyBufferException readOnly;
    }

    public static class RuntimeScale extends ScaleBase {

        public RuntimeScale() {
            setFactor(UnitConstants.GIGA);
        }

        private RuntimeException runtimeFault;
    }

    public static class WriterScale extends ScaleBase {

        public WriterScale() {
            // Shares factor one with ReaderScale, so values convert between the two without
            // changing amount.
            setFactor(BigDecimal.ONE);
        }

        public DataOutputStream dataStream() {
            return null;
        }

        protected CharArrayReader charReader() {
            return null;
        }
    }

    public static class LongScale extends ScaleBase {

        public LongScale() {
            // Sets the factor from UnitConstants.MILLI; each value here is multiplied by that
            // constant on its way to the base unit.
            setFactor(UnitConstants.MILLI);
        }

        protected Long longValue() {
            return null;
        }

        public Exception exception() {
            return null;
        }
    }
}
