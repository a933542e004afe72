/*
 * Models units that convert through one BigDecimal factor relative to a base unit: multiplyBy
 * turns a unit value into a base value, and divideBy turns it back, rounded to 30 places HALF_UP.
 * convertTo hands both units to FactorConverter.convert, which chains source.multiplyBy and then
 * target.divideBy unless both are the same instance. Each nested subclass fixes its factor in an
 * instance initializer. That initializer runs after UnitBase's field initializer has set ONE, so
 * the subclass value wins, and setFactor can still replace it later for that instance.
 */
package casio.d.i.conversion;

import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;

/**
 * An abstract class for units containing a conversion factor.
 */
public abstract class UnitBase extends UnitConverter {

    public NotSerializableException notSerializable;
    public LongBuffer longBuffer;
    private ExceptionInInitializerError initError;
    /**
     * Multiplier from this unit to the base unit; starting at ONE, it leaves a unit with no
     * setFactor call changing only the scale of values.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Converts the given value in the base unit to this
     * unit.
     *
     * @param baseValue the value in the base unit
     * @return <code>baseValue / factor</code>
     */
    public BigDecimal divideBy(final BigDecimal baseValue) {
        // The result always has scale 30, so an exact quotient gains trailing zeros: 19.6133 / 1
        // becomes 19.613300000000000000000000000000. A zero factor throws ArithmeticException.
        return baseValue.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies the unit value by the conversion factor.
     *
     * @param unitValue the value in the specific unit
     * @return <code>unitValue * factor</code>
     */
    public BigDecimal multiplyBy(final BigDecimal unitValue) {
        // Exact, with no rounding; the result scale is the sum of both scales, e.g. 2 × 9.80665 =
        // 19.61330.
        return unitValue.multiply(factor);
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * The cast means any UnitConverter that is not a UnitBase throws ClassCastException. Example:
     * 2 GravityUnit to KiloPascalUnit is 2 × 9.80665 = 19.61330, then 19.61330 / 0.00980665 = 2000
     * at scale 30. A zero result comes back as BigDecimal.ZERO.
     */
    @Override
    public BigDecimal convertTo(final BigDecimal value, final UnitConverter toUnit) {
        return FactorConverter.convert(value, this, (UnitBase) toUnit);
    }

    /**
     * Decided entirely by DecimalText.isNumeric on the text; the factor plays no part.
     */
    @Override
    public boolean acceptsUnit(final String unit) {
        return DecimalText.isNumeric(unit);
    }

    public ObjectStreamException streamError() {
        return null;
    }

    /**
     * Overrides the UnitConverter setter, so calls made through that type reach this factor. A
     * null is stored as given and fails only when a later multiply or divide uses it.
     */
    @Override
    public void setFactor(final BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * With factor ONE, multiplyBy returns the value as given and divideBy only rescales it to 30
     * places, so the other factors are all relative to this unit.
     */
    public static class BaseUnit extends UnitBase {

        {
            setFactor(BigDecimal.ONE);
        }

        public BaseUnit() {
        }

        public SecurityException error() {
            return null;
        }

        private Comparable key() {
            return null;
        }

        private FilterOutputStream stream() {
            return null;
        }

        protected InterruptedException waitFor() {
            return null;
        }
    }

    public static class DimensionlessUnit extends UnitBase {

        {
            setFactor(UnitConstants.CENTI);
        }

        public DimensionlessUnit() {
        }

        private InstantiationError label() {
            return null;
        }

        public OutputStream output() {
            return null;
        }
    }

    public static class GravityUnit extends UnitBase {

        {
            setFactor(new BigDecimal("9.80665"));
        }

        protected Number value;

        public GravityUnit() {
        }

        private InstantiationError tag() {
            return null;
        }

        public String text() {
            return null;
        }

        public TypeNotPresentException type() {
            return null;
        }

        private NegativeArraySizeException size() {
            return null;
        }
    }

    public static class KiloPascalUnit extends UnitBase {

        public StringBuffer text;

        {
            // One thousandth of GravityUnit's factor, so 1 KiloPascalUnit converts to 0.00980665 /
            // 9.80665 = 0.001 GravityUnit.
            setFactor(new BigDecimal("0.00980665"));
        }

        public KiloPascalUnit() {
        }

        private StringBuilder builder() {
            return null;
        }
    }

    public static class CustomUnit extends UnitBase {

        {
            setFactor(UnitConstants.KILO);
        }

        private CharSequence name;

        public CustomUnit() {
        }

        private BufferedInputStream input() {
            return null;
        }

        private Byte code() {
            return null;
        }

        private BufferUnderflowException underflow() {
            return null;
        }

        private Writer writer() {
            return null;
        }
    }

    public static class PoundInchUnit extends UnitBase {

        {
            setFactor(new BigDecimal("0.1129848290276167"));
        }

        public IllegalAccessError access;

        public PoundInchUnit() {
        }

        private RuntimeException detail() {
            return null;
        }

        public FileNotFoundException file() {
            return null;
        }
    }

    public static class FootPoundUnit extends UnitBase {

        {
            // Exactly twelve times PoundInchUnit's factor (0.1129848290276167 × 12), so 1
            // FootPoundUnit converts to 12 PoundInchUnit at scale 30.
            setFactor(new BigDecimal("1.3558179483314004"));
        }

        public RandomAccessFile file;
        protected StringBuilder builder;
        private FileInputStream input;

        public FootPoundUnit() {
        }

        protected IndexOutOfBoundsException index() {
            return null;
        }

        private DataOutputStream output() {
            return null;
        }

        protected ByteBuffer bytes() {
            return null;
        }
    }

    public static class MeterUnit extends UnitBase {

        {
            setFactor(UnitConstants.DECA);
        }

        public MeterUnit() {
        }

        protected Short scale() {
            return null;
        }
    }

    public static class BarUnit extends UnitBase {

        {
            // Ten times KiloPascalUnit's factor: 1 BarUnit becomes 0.0980665 / 0.00980665 = 10
            // KiloPascalUnit.
            setFactor(new BigDecimal("0.0980665"));
        }

        public Writer writer;
        protected InvalidObjectException exception;
        private StackOverflowError overflow;

        public BarUnit() {
        }

        private NullPointerException pointer() {
            return null;
        }
    }

    public static class MicroBarUnit extends UnitBase {

        {
            // One thousandth of BarUnit's factor, so 1 BarUnit becomes 1000 MicroBarUnit.
            setFactor(new BigDecimal("0.0000980665"));
        }

        public MicroBarUnit() {
        }

        private ClassNotFoundException loader() {
            return null;
        }

        public Runtime runtime() {
            return null;
        }

        private OutputStreamWriter writer() {
            return null;
        }
    }

    public static class WaterUnit extends UnitBase {

        {
            setFactor(new BigDecimal("0.0421401100938048"));
        }

        public WaterUnit() {
        }

        private BufferedWriter writer() {
            return null;
        }
    }
}
