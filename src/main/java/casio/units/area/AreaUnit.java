package casio.units.area;

import java.math.BigDecimal;
import java.math.RoundingMode;

import casio.units.DecimalText;
import casio.units.UnitConverter;

/**
 * <p>
 * [{@link AreaUnit}]
 * </p>
 * <p>
 * This class defines an area unit and provides the abstract logic
 * for converting between different area units of measurement.
 * All unit implementations must define how to convert to and from the base unit.
 * The base unit used in this system is the square meter (m^2).
 * </p>
 */
public abstract class AreaUnit extends UnitConverter {

    /**
     * [convertTo] Converts a value from this area unit to a target area unit.
     *
     * @param valueInBase     The numeric value to convert.
     * @param targetUnit The area unit to convert to.
     * @return The converted area value.
     */
    @Override
    public BigDecimal convertTo(BigDecimal valueInBase, UnitConverter targetUnit) {
        // The value is in this unit: AreaConverter passes it to this unit's fromBase, then to the
        // target's toBase. A target that is not an AreaUnit fails the cast with
        // ClassCastException.
        return AreaConverter.convert(valueInBase, this, (AreaUnit) targetUnit);
    }

    /**
     * [acceptsUnit] Checks whether the given string represents a valid numeric unit value.
     *
     * @param unitName The string to validate.
     * @return {@code true} if valid, otherwise {@code false}.
     */
    @Override
    public boolean acceptsUnit(String unitName) {
        // The answer depends only on DecimalText.isNumeric for the given text, not on this unit.
        return DecimalText.isNumeric(unitName);
    }

    /**
     * [toBase]
     * <p>
     * Converts a value given in the base unit (m^2) to the current unit (this).
     * </p>
     *
     * @param valueInUnit the value in base units (m^2)
     * @return the equivalent value in the current unit
     */
    public abstract BigDecimal toBase(BigDecimal valueInUnit);

    /**
     * [fromBase]
     * <p>
     * Converts a value given in the current unit (this) to the base unit (m^2).
     * </p>
     *
     * @param valueInBase the value in the current unit
     * @return the equivalent value in base units (m^2)
     */
    public abstract BigDecimal fromBase(BigDecimal valueInBase);

    /** [Square Megameter] 1 Mm² = 1e6 m² */
    public static class SquareMegameter extends AreaUnit {
        public SquareMegameter() {
            this.exponent = 6; // SquareMegameter = 1e6 SquareMeter
        }

        private final int exponent;

        /**
         * Divides by 10^6 and rounds half-up to 30 decimal places. fromBase multiplies by 10^6
         * exactly, so fromBase(2) gives 2000000.
         */
        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    /** [Square Kilometer] */
    public static class SquareKilometer extends AreaUnit {
        private final int exponent;
        public SquareKilometer(){
            this.exponent = 6;
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Divides by 10^6 to 30 places. fromBase multiplies by 10^6 exactly, as in
            // SquareMegameter.
            return valueInUnit.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    /** [Square Hectometer] */
    public static class SquareHectometer extends AreaUnit {
        private final int exponent;
        public SquareHectometer(){
            this.exponent = 4;
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Divides by 10^4 = 10000 to 30 places. fromBase multiplies by 10000 exactly.
            return valueInUnit.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    /** [Square Myriameter] */
    public static class SquareMyriameter extends AreaUnit {
        private final int exponent;

        public SquareMyriameter() {
            this.exponent = 8;
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Divides by 10^8 to 30 places. fromBase multiplies by it exactly.
            return valueInUnit.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    /** [Square Decameter] 1 dam² = 1e2 m² */
    public static class SquareDekameter extends AreaUnit {
        private final int exponent;

        public SquareDekameter() {
            this.exponent = 2; // dam = 10^1 m → dam² = (10^1)² = 10^2 = 100 m²
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Divides by 100 to 30 places. fromBase(3) gives exactly 300.
            return valueInUnit.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(BigDecimal.TEN.pow(exponent));
        }

    }

    /** [Square Chain] 1 ch² = 404.68564224 m² */
    public static class SquareChain extends AreaUnit {
        /**
         * Built from a string, so the decimal is held exactly. Only toBase's divide rounds, at 30
         * places.
         */
        private final BigDecimal factor = new BigDecimal("404.68564224");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Road] 1 rd² = 0.00064516 / 4 × π m² */
    public static class SquareRoad extends AreaUnit {
        /**
         * divide(new BigDecimal(4)) is given no scale. It succeeds only because 0.00064516 / 4 =
         * 0.00016129 terminates; a non-terminating quotient would throw ArithmeticException. new
         * BigDecimal(Math.PI) carries the double's exact binary value, so the factor, about
         * 0.00050670748, has many more digits, and fromBase results carry them too.
         */
        private final BigDecimal factor = new BigDecimal("0.00064516").divide(new BigDecimal(4)).multiply(new BigDecimal(Math.PI));

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Rod] 1 rd² = 25.29285264 m² */
    public static class SquareRod extends AreaUnit {
        private final BigDecimal factor = new BigDecimal("25.29285264");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Tenthousand] 1e4 m² */
    public static class SquareTenThousand extends AreaUnit {
        private final int exponent;
        public SquareTenThousand(){
            this.exponent = 4;
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Divides by 10^4 to 30 places. fromBase multiplies by 10000 exactly.
            return valueInUnit.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    /** [Acre] 1 Acre = 4046.8564224 SquareMeter */
    public static class Acre extends AreaUnit {
        private final BigDecimal factor = new BigDecimal("4046.8564224");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Acre] 1 Square Acre = 404.68564224 SquareMeter */
    public static class SquareAcre extends AreaUnit {
        private final BigDecimal factor = new BigDecimal("404.68564224");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Meter] (Base unit) 1 m² = 1 m² */
    public static class SquareMeter extends AreaUnit {
        /**
         * Returns the same instance with its scale unchanged. In a conversion, only the other
         * unit's step can round.
         */
        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Square meter is the base unit; no conversion needed
            return valueInUnit;
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Square meter is the base unit; no conversion needed
            return valueInBase;
        }
    }

    /** [Square Decimeter] 1 dm² = 0.01 m² */
    public static class SquareDecimeter extends AreaUnit {
        private final BigDecimal factor = new BigDecimal("0.01");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Inch] 1 in² = 0.00064516 m² */
    public static class SquareInch extends AreaUnit {
        private final BigDecimal factor = new BigDecimal("0.00064516");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Mile] 1 mi² = 2589988.110336 m² */
    public static class SquareMile extends AreaUnit {
        private final BigDecimal factor = new BigDecimal("2589988.110336");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Mil] 1 mil² = 0.00000000064516 m² */
    public static class SquareMil extends AreaUnit {
        /**
         * The factor has scale 14, so every fromBase product gains 14 decimal places.
         */
        private final BigDecimal factor = new BigDecimal("0.00000000064516");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Kilofoot] 1 kif² = 92903.04 m² */
    public static class SquareKiloFoot extends AreaUnit {
        private final int exponent;

        public SquareKiloFoot() {
            this.exponent = 3;
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Divides by 0.09290304 * 10^(2*3) = 92903.04 to 30 places. fromBase multiplies by it exactly.
            return valueInUnit.divide(new BigDecimal("0.09290304").multiply(BigDecimal.TEN.pow(2 * exponent)), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(new BigDecimal("0.09290304").multiply(BigDecimal.TEN.pow(2 * exponent)));
        }
    }

    /** [Square Yard] 1 yd² = 0.83612736 m² */
    public static class SquareYard extends AreaUnit {
        private final BigDecimal factor = new BigDecimal("0.83612736");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }

    /** [Square Foot] 1 = 0.09290304 m² */
    public static class SquareFoot extends AreaUnit {
        private final BigDecimal factor = new BigDecimal("0.09290304");

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Example: toBase(0.09290304) gives 1.000000000000000000000000000000. Every divide in
            // these units fixes the scale at 30.
            return valueInUnit.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            return valueInBase.multiply(factor);
        }
    }
}
