/*
 * Converts volumes between units by way of cubic metres. Each nested subclass except IdentityScale
 * keeps one nonzero factor, the cubic metres in one of its units. Its toBase3 is an exact
 * multiplication by that factor, and its fromBase3 is a division rounded HALF_UP to 30 decimal
 * places. convertTo feeds this converter's toBase3 result into the target's fromBase3 through
 * UnitConversions.convert, so a conversion rounds at most once, in the final division.
 * IdentityScale stands for the cubic metre itself and does no arithmetic.
 */
package casio.units2;

import casio.units.DecimalText;
import casio.units.UnitConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Subclasses supply only the two base-unit methods; none of the nested classes here overrides
 * convertTo or acceptsUnit.
 */
public abstract class VolumeConverter extends UnitConverter {

  /** Converts a value in cubic metres into this unit. */
  public abstract BigDecimal fromBase3(BigDecimal base);
  /** Converts a value in this unit into cubic metres. */
  public abstract BigDecimal toBase3(BigDecimal base);

  /**
   * Works only when both ends are volume converters. A target of another UnitConverter kind fails
   * the cast with ClassCastException. A null target passes the cast but throws
   * NullPointerException once its fromBase3 is called.
   */
  @Override
  public BigDecimal convertTo(BigDecimal value, UnitConverter to) {
        // Example: 2 ImperialBarrel to OilBarrel is 2 × 0.16365924 = 0.32731848 m³, then
        // 0.32731848 / 0.158987294928, about 2.0588 at 30 places.
        return UnitConversions.convert(value, this, (VolumeConverter) to);
    }

  @Override
  public boolean acceptsUnit(String unit) {
    // The answer is the same for every volume converter, because the test is handed wholly to
    // DecimalText.isNumeric and never uses this converter's factor.
    return DecimalText.isNumeric(unit);
  }

    /**
     * The factor is exactly 36 × ImperialGallon's 0.00454609, so 1 barrel converts to exactly 36
     * imperial gallons.
     */
    public static class ImperialBarrel extends VolumeConverter {
        /**
         * Cubic metres per one unit. It is built from a string, so its decimal digits are kept
         * exactly as written.
         */
        private final BigDecimal factor = new BigDecimal("0.16365924");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            // The scale is fixed at 30, so the quotient always carries 30 decimal places, e.g.
            // 0.16365924 m³ gives 1 with 30 zeros after the point. A quotient under 0.5E-30 in
            // magnitude rounds to zero.
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            // The multiplication is exact: the result's scale is the input's scale plus the
            // factor's scale of 8, so nothing is rounded here.
            return value.multiply(factor);
        }
    }

    /**
     * The factor is exactly 42 × UsGallon's 0.003785411784, so 1 oil barrel converts to exactly 42
     * US gallons.
     */
    public static class OilBarrel extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.158987294928");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The factor is 4 × ImperialGallon's, so 1 kenning is exactly 4 imperial gallons and half an
     * ImperialBushel.
     */
    public static class ImperialKenning extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.01818436");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Example: 0.5 bushel is 0.5 × 0.03636872 = 0.018184360 m³ (scale 9), which divides to exactly
     * 1 ImperialKenning.
     */
    public static class ImperialBushel extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.03636872");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Shares its factor with Milliliter, so converting between the two returns the same number,
     * padded to 30 places, when it has at most 30 decimals.
     */
    public static class CubicCentimeter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Same factor as Liter: 1 cubic decimetre becomes 0.001 m³, and that converts to exactly 1000
     * CubicCentimeter.
     */
    public static class CubicDecimeter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.001");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 0.028316846592 is exactly 1728 × CubicInch's 0.000016387064, so 1 cubic foot converts to
     * exactly 1728 cubic inches.
     */
    public static class CubicFoot extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.028316846592");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * This factor × 231 is exactly UsGallon's 0.003785411784, so 231 cubic inches convert to
     * exactly 1 US gallon.
     */
    public static class CubicInch extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.000016387064");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 1 m³ becomes 0.000000001 padded to 30 places. A base under 5E-22 m³ divides to below 0.5E-30
     * and rounds to 0, which UnitConversions returns as ZERO.
     */
    public static class CubicKilometer extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("1000000000");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /** The base unit (cubic metre): values pass through unchanged. */
    public static class IdentityScale extends VolumeConverter {

        /**
         * Unlike the other converters, this one applies no 30-place scale. Converting 5 Liter to
         * cubic metres yields 0.005 (scale 3), while 0.005 m³ to Liter yields 5 with 30 decimal
         * places.
         */
        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            // Returns the argument itself, so a null value passes through here and fails only
            // later, at UnitConversions.convert's compareTo.
            return value;
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value;
        }
    }

    /**
     * 1 cubic mile becomes exactly 4168181825.440579584 m³. In the other direction, 1 m³ is about
     * 2.4E-10 cubic miles, well inside the 30 kept places.
     */
    public static class CubicMile extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("4168181825.440579584");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 1 mm³ is 0.000000001 m³. Converted to CubicKilometer it gives 1E-18, which the 30-place
     * division still keeps.
     */
    public static class CubicMillimeter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.000000001");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The factor is exactly 27 × CubicFoot's 0.028316846592, so 1 cubic yard converts to exactly
     * 27 cubic feet.
     */
    public static class CubicYard extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.764554857984");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 0.00025 m³ is 250 times Milliliter's factor, so 1 metric cup converts to exactly 250
     * millilitres or 0.25 Liter.
     */
    public static class MetricCup extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00025");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The factor matches 5/3 of ImperialMinim's factor up to its own 24 decimal places. As a
     * result, 3 drops convert to very nearly, but not exactly, 5 minims.
     */
    public static class ImperialDrop extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.000000098656467013888888");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 0.00000005 m³ is one hundredth of MetricTeaspoon's 0.000005, so 100 metric drops make
     * exactly 1 metric teaspoon.
     */
    public static class MetricDrop extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00000005");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The factor is one eighth of ImperialFluidOunce's, so 8 imperial fluid drams convert to
     * exactly 1 imperial fluid ounce.
     */
    public static class ImperialFluidDram extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.0000035516328125");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The factor is ImperialPint's 0.00056826125 divided by 20, so 20 imperial fluid ounces are
     * exactly 1 imperial pint.
     */
    public static class ImperialFluidOunce extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.0000284130625");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The factor is one third of ImperialFluidDram's, written to 26 decimal places. 3 scruples
     * give 0.00000355163281249999999998 m³, which converts to just under 1 dram.
     */
    public static class ImperialFluidScruple extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00000118387760416666666666");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Example: 1 US dry gallon is 0.00440488377086 m³, which divides to about 0.969
     * ImperialGallon.
     */
    public static class UsDryGallon extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00440488377086");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * UsPint and UsFluidOunce factors are this one divided by 8 and by 128, so 1 US gallon
     * converts to exactly 8 pints or 128 fluid ounces.
     */
    public static class UsGallon extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.003785411784");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Peck, kenning, bushel and barrel factors are 2, 4, 8 and 36 times this one. Quart and pint
     * factors are a quarter and an eighth of it.
     */
    public static class ImperialGallon extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00454609");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The factor is a quarter of ImperialPint's, so 4 gills convert to exactly 1 imperial pint.
     */
    public static class ImperialGill extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.0001420653125");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 0.1 m³ converted to Liter is 0.1 / 0.001, giving 100 with 30 decimal places.
     */
    public static class Hectoliter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.1");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Example: 2.5 L gives 2.5 × 0.001 = 0.0025 m³ (scale 4), and 0.0025 m³ back to Liter gives
     * 2.5 padded to 30 places.
     */
    public static class Liter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.001");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 1 decalitre to Centiliter is 0.01 / 0.00001, exactly 1000.
     */
    public static class Decaliter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.01");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 1 decilitre to Milliliter is 0.0001 / 0.000001, exactly 100.
     */
    public static class Deciliter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.0001");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 25 cL is 25 × 0.00001 = 0.00025 m³, exactly one MetricCup.
     */
    public static class Centiliter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00001");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 5 mL is 0.000005 m³, exactly one MetricTeaspoon.
     */
    public static class Milliliter extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * The factor is one sixtieth of ImperialFluidDram's, written to 26 decimal places, so 60
     * minims come out just short of 1 dram at 30 places.
     */
    public static class ImperialMinim extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00000005919388020833333333");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 0.00909218 is exactly twice ImperialGallon's factor, so 1 peck converts to exactly 2
     * imperial gallons or 0.5 ImperialKenning.
     */
    public static class ImperialPeck extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00909218");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Example: 1 imperial pint to UsPint is 0.00056826125 / 0.000473176473, about 1.2009, rounded
     * HALF_UP at the 30th place.
     */
    public static class ImperialPint extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00056826125");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 2 quarts are 0.0022730450 m³ (scale 10), which converts to exactly 4 ImperialPint.
     */
    public static class ImperialQuart extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.0011365225");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 8 tablespoons give 0.0001420653125 m³, exactly 5 ImperialFluidOunce and 1 ImperialGill.
     */
    public static class ImperialTablespoon extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.0000177581640625");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 0.000015 m³ is 3 × MetricTeaspoon's factor, so 1 metric tablespoon is exactly 3 metric
     * teaspoons or 15 millilitres.
     */
    public static class MetricTablespoon extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.000015");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * One third of ImperialTablespoon's factor, written to 26 decimal places. 3 teaspoons give
     * 0.00001775816406249999999999 m³, which converts to just under 1 imperial tablespoon.
     */
    public static class ImperialTeaspoon extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.00000591938802083333333333");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Example: 1 metric teaspoon to UsFluidOunce is 0.000005 / 0.0000295735295625, about 0.169.
     */
    public static class MetricTeaspoon extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.000005");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * 16 US fluid ounces are 0.0004731764730000 m³ (scale 16), exactly 1 UsPint.
     */
    public static class UsFluidOunce extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.0000295735295625");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            return value.multiply(factor);
    }
  }

    /**
     * Example: 1 US pint to ImperialPint is 0.000473176473 / 0.00056826125, about 0.8327.
     */
    public static class UsPint extends VolumeConverter {
        private final BigDecimal factor = new BigDecimal("0.000473176473");

        @Override
        public BigDecimal fromBase3(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase3(BigDecimal value) {
            // As in every subclass with a factor, a null value throws NullPointerException here,
            // because multiply is called on it.
            return value.multiply(factor);
        }

  }

}
