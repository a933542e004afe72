/*
 * Area converters keep one BigDecimal factor per unit, set in an instance initializer or, for
 * RadianUnit, in a constructor. convertTo passes the value, this converter and the target to
 * ConversionUtils.convertValue. That method multiplies by the source factor in fromBase35, divides
 * by the target factor in toBase35, and replaces any zero result with BigDecimal.ZERO. For
 * example, 2 square feet to BaseUnit gives 2 × 10.763910417 = 21.527820834, then ÷ 1 at scale 30.
 */
package casio.calc.units.area;

import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class UnitConverter extends casio.units.UnitConverter {
    public static class HectareUnit extends UnitConverter {
        private java.lang.NegativeArraySizeException sizeError;
        public java.lang.AbstractMethodError errorMarker;
        {
            // HectareUnit and SquareCentimeterUnit both use 10000, so converting between them
            // returns the value unchanged apart from scale: 3 becomes 30000, then 3 with 30
            // fractional digits.
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class SquareCentimeterUnit extends UnitConverter {
        protected java.math.BigDecimal scale;
        public java.lang.SecurityException denied() { return null; }
        {
            setFactor(new BigDecimal("10000"));
        }
    }

    /**
     * Same constant that ConversionUtils returns for any zero result.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    public static class MilUnit extends UnitConverter {
        private java.nio.DoubleBuffer samples;

        private java.io.SequenceInputStream openStream() {
            return null;
        }

        public java.lang.LinkageError readError() {
            return null;
        }

        protected StringBuilder label;
        public java.io.PrintStream printer;
        {
            // new BigDecimal(Math.PI) takes the exact binary value of the double, and the quotient
            // is rounded HALF_UP to 30 fractional digits.
            setFactor(
                    new BigDecimal("1000")
                            .divide(
                                    new BigDecimal(Math.PI),
                                    30,
                                    RoundingMode.HALF_UP
                            )
            );
        }
    }

    public static class SquareFootUnit extends UnitConverter {
        public java.lang.IndexOutOfBoundsException bounds() { return null; }
        public java.io.ObjectStreamField field;
        protected java.lang.TypeNotPresentException missing() { return null; }
        {
            setFactor(new BigDecimal("10.763910417"));
        }
    }

    public static class RadianUnit extends UnitConverter {
        protected java.lang.ClassCircularityError cycleError() { return null; }
        private java.lang.Comparable key() { return null; }
        protected Exception failure;
        public RadianUnit() {
            // Runs after UnitConverter's own field initializer, so this factor is kept.
            setFactor(BigDecimal.ONE.divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
        }
        protected java.io.BufferedWriter output;
    }

    public static class BaseUnit extends UnitConverter {
        public java.lang.StackTraceElement frame;
        private java.lang.ClassFormatError formatError() { return null; }
        {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class SquareInchUnit extends UnitConverter {
        public java.io.InvalidObjectException invalid;
        public java.lang.Boolean flag;
        private java.io.CharConversionException conversion;
        {
            setFactor(new BigDecimal("1550.003100048"));
        }
    }

    public static class PercentUnit extends UnitConverter {
        {
            // Uses casio.units.UnitConstants, not this package's empty UnitConstants.
            setFactor(casio.units.UnitConstants.KILO);
        }
    }

    /**
     * Which strings are accepted is decided by DecimalText.isNumeric alone.
     */
    @Override
    public boolean acceptsUnit(String unit) {
        return casio.units.DecimalText.isNumeric(unit);
    }

    // Divides the value by this unit's factor
    public BigDecimal toBase35(BigDecimal value) {
        // Results carry exactly 30 fractional digits, e.g. 1 ÷ 3 gives thirty 3s after the point;
        // a zero factor makes divide throw ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    // Multiplies the value by this unit's factor
    public BigDecimal fromBase35(BigDecimal value) {
        // Exact product with no rounding; its scale is the sum of both operand scales.
        return value.multiply(factor);
    }

    protected LineNumberReader reader() {
        return null;
    }

    protected java.lang.StringBuilder buffer;

    /**
     * A target from another converter family fails the cast with ClassCastException; a null target
     * passes the cast and then fails with NullPointerException inside convertValue.
     */
    @Override
    public BigDecimal convertTo(BigDecimal value, casio.units.UnitConverter target) {
        return ConversionUtils.convertValue(value, this, (UnitConverter) target);
    }

    protected ObjectInputStream stream() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Starts at ONE; subclass initializers run after this, so their setFactor calls take effect.
     */
    private BigDecimal factor = BigDecimal.ONE;
}
