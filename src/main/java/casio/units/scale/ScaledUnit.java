/*
 * Defines units for UnitConversions.convert: each nested subclass implements toBase33 by
 * multiplying by one fixed factor and fromBase33 by dividing by that factor at 30 decimal places
 * with HALF_UP rounding. A conversion runs the source unit's toBase33 and then the target's
 * fromBase33, so the result is the value times the source factor over the target factor, rounded
 * at the 30th place. Combined units build their factor at construction by multiplying a shared
 * scale or volume constant by secondsPerDay, hoursPerDay or minutesPerDay. The constants are
 * instance fields, so each object carries its own copies.
 */
package casio.units.scale;

import casio.units.DecimalText;
import casio.units.UnitConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ScaledUnit extends UnitConverter {

	/**
	 * Unscaled 1 with scale 3, i.e. 0.001; products add scales, so milliFactor times secondsPerDay
	 * is 86.400.
	 */
	final BigDecimal  milliFactor = new BigDecimal("1E-3");
	/**
	 * Equals 0.000001 at scale 6.
	 */
	final BigDecimal  microFactor = new BigDecimal("1E-6");
	/**
	 * Written without an exponent, so its scale is 0 and multiplying by it adds no decimal places.
	 */
	final BigDecimal  gigaFactor = new BigDecimal("1000000000");
	/**
	 * These three time multipliers, all at scale 0, are the ones folded into every Day, Hour and
	 * Minute variant below.
	 */
	final BigDecimal  secondsPerDay = new BigDecimal("86400");
	final BigDecimal  minutesPerDay = new BigDecimal("1440");
	final BigDecimal  hoursPerDay = new BigDecimal("24");
	/**
	 * Equals 0.028316846592; the exponent form gives scale 12, which carries into each product
	 * built from it.
	 */
	final BigDecimal  cubicFootFactor = new BigDecimal("28.316846592E-3");
	/**
	 * Equals 0.000016387064, also scale 12.
	 */
	final BigDecimal  cubicInchFactor = new BigDecimal("16.387064E-6");
	final BigDecimal  usGallonFactor = new BigDecimal("3.785411784E-3");
	/**
	 * Equals 0.00454609, scale 8.
	 */
	final BigDecimal  imperialGallonFactor = new BigDecimal("4.54609E-3");
	/**
	 * Scale 9; products with the time multipliers stay exact, e.g. times 24 gives
	 * 100036363810.573910016.
	 */
	final BigDecimal  bulkFactor = new BigDecimal("4168181825.440579584");
	/**
	 * Returns the shared BigDecimal.ZERO constant at scale 0.
	 */
	public static BigDecimal  zero() {
		return BigDecimal.ZERO;
	}

	/**
	 * The cast means any target that is not a ScaledUnit throws ClassCastException; a null target
	 * fails with NullPointerException inside UnitConversions.convert.
	 */
	@Override
	public BigDecimal convertTo(BigDecimal amount, UnitConverter userTo) {
		return UnitConversions.convert( amount, this, (ScaledUnit)userTo );
	}

	/**
	 * Uses DecimalText.isNumeric, and no subclass below overrides it.
	 */
	@Override
	public boolean acceptsUnit(String sUnit) {
		return DecimalText.isNumeric(sUnit);
	}

	/**
	 * fromBase33 must undo toBase33, since convert chains one unit's toBase33 into another unit's
	 * fromBase33.
	 */
	public abstract BigDecimal toBase33(BigDecimal value);
	public abstract BigDecimal fromBase33(BigDecimal value);

	/**
	 * Passes values through untouched in both directions, so its side adds no rounding; convert(5,
	 * Identity2, Milli) gives 5 / 0.001 = 5000 at scale 30.
	 */
	public static class Identity2 extends ScaledUnit {

		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value;
		}

		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value;
		}
	}

	/**
	 * Factor 86400; toBase33(2) is 172800, and fromBase33(43200) is 0.5 at scale 30.
	 */
	public static class Day extends ScaledUnit {
		private final BigDecimal factor = secondsPerDay;
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 24; fromBase33(6) is 0.25 at scale 30.
	 */
	public static class Hour extends ScaledUnit {
		private final BigDecimal  factor = hoursPerDay;
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 1440; convert(1, Minute, Hour) gives 1440 / 24 = 60 at scale 30.
	 */
	public static class Minute extends ScaledUnit {
		private final BigDecimal  factor = minutesPerDay;
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Multiplies by bulkFactor directly; fromBase33(1) is about 2.399E-10, and any input below
	 * about 2.1E-21 divides to under 5E-31, rounds to 0 and comes back from convert as
	 * BigDecimal.ZERO.
	 */
	public static class Bulk extends ScaledUnit {
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( bulkFactor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( bulkFactor, 30, RoundingMode.HALF_UP );
		}
	}
	public static class BulkDay extends ScaledUnit {
		/**
		 * Superclass field initializers finish before this one runs, so bulkFactor and
		 * secondsPerDay are already set; the product, 360130909718066.0760576, is formed once per
		 * instance.
		 */
		private final BigDecimal  factor = bulkFactor.multiply( secondsPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor bulkFactor times 24 = 100036363810.573910016.
	 */
	public static class BulkHour extends ScaledUnit {
		private final BigDecimal  factor = bulkFactor.multiply( hoursPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 6002181828634.43460096; convert(1, BulkMinute, BulkHour) returns exactly 60 because
	 * bulkFactor cancels.
	 */
	public static class BulkMinute extends ScaledUnit {
		private final BigDecimal  factor = bulkFactor.multiply( minutesPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}

	/**
	 * Factor 0.001; fromBase33(2) divides, giving 2000 at scale 30.
	 */
	public static class Milli extends ScaledUnit {
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( milliFactor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( milliFactor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 86.400, scale 3.
	 */
	public static class MilliDay extends ScaledUnit {
		private final BigDecimal  factor = milliFactor.multiply( secondsPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.024; convert(1, MilliHour, Hour) gives 0.024 / 24 = 0.001 at scale 30.
	 */
	public static class MilliHour extends ScaledUnit {
		private final BigDecimal  factor = milliFactor.multiply( hoursPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 1.440.
	 */
	public static class MilliMinute extends ScaledUnit {
		private final BigDecimal  factor = milliFactor.multiply( minutesPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}

	/**
	 * Factor at scale 0, so toBase33 keeps the input's scale: toBase33(1.5) is 1500000000.0.
	 */
	public static class Giga extends ScaledUnit {
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( gigaFactor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( gigaFactor, 30, RoundingMode.HALF_UP );
		}

	}
	/**
	 * Factor 86400000000000.
	 */
	public static class GigaDay extends ScaledUnit {
		private final BigDecimal  factor = gigaFactor.multiply(secondsPerDay);
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 24000000000; fromBase33(12000000000) is 0.5 at scale 30.
	 */
	public static class GigaHour extends ScaledUnit {
		private final BigDecimal  factor = gigaFactor.multiply( hoursPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 1440000000000.
	 */
	public static class GigaMinute extends ScaledUnit {
		private final BigDecimal  factor = gigaFactor.multiply( minutesPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}

	/**
	 * Factor 0.000001; convert(3, Micro, Milli) gives 0.000003 / 0.001 = 0.003 at scale 30.
	 */
	public static class Micro extends ScaledUnit {
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( microFactor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( microFactor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.086400, scale 6.
	 */
	public static class MicroDay extends ScaledUnit {
		private final BigDecimal  factor = microFactor.multiply( secondsPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.000024.
	 */
	public static class MicroHour extends ScaledUnit {
		private final BigDecimal factor = microFactor.multiply( hoursPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.001440; convert(1, MicroMinute, MilliMinute) gives 0.001440 / 1.440 = 0.001.
	 */
	public static class MicroMinute extends ScaledUnit {
		private final BigDecimal factor = microFactor.multiply( minutesPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}

	/**
	 * Factor 0.028316846592; toBase33(1) returns it with all 12 decimal places.
	 */
	public static class CubicFoot extends ScaledUnit {
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( cubicFootFactor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( cubicFootFactor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 2446.575545548800.
	 */
	public static class CubicFootDay extends ScaledUnit {
		private final BigDecimal  factor = cubicFootFactor.multiply( secondsPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.679604318208.
	 */
	public static class CubicFootHour extends ScaledUnit {
		private final BigDecimal  factor = cubicFootFactor.multiply( hoursPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 40.776259092480; convert(1, CubicFootMinute, CubicFootHour) gives 60.
	 */
	public static class CubicFootMinute extends ScaledUnit {
		private final BigDecimal  factor = cubicFootFactor.multiply( minutesPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}

	/**
	 * Factor 0.003785411784; convert(1, UsGallon, CubicFoot) divides it by 0.028316846592,
	 * rounding at the 30th place.
	 */
	public static class UsGallon extends ScaledUnit {
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( usGallonFactor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( usGallonFactor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 327.059578137600.
	 */
	public static class UsGallonDay extends ScaledUnit {
		private final BigDecimal  factor = usGallonFactor.multiply( secondsPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.090849882816.
	 */
	public static class UsGallonHour extends ScaledUnit {
		private final BigDecimal  factor = usGallonFactor.multiply( hoursPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 5.450992968960; convert(1, UsGallonMinute, UsGallonHour) gives 60.
	 */
	public static class UsGallonMinute extends ScaledUnit {
		private final BigDecimal  factor = usGallonFactor.multiply( minutesPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}

	/**
	 * Factor 0.00454609, scale 8, so its products carry 8 decimal places.
	 */
	public static class ImperialGallon extends ScaledUnit {
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( imperialGallonFactor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( imperialGallonFactor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 392.78217600.
	 */
	public static class ImperialGallonDay extends ScaledUnit {
		private final BigDecimal  factor = imperialGallonFactor.multiply( secondsPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.10910616.
	 */
	public static class ImperialGallonHour extends ScaledUnit {
		private final BigDecimal  factor = imperialGallonFactor.multiply( hoursPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 6.54636960.
	 */
	public static class ImperialGallonMinute extends ScaledUnit {
		private final BigDecimal  factor = imperialGallonFactor.multiply( minutesPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}

	/**
	 * Factor 0.000016387064; fromBase33(0.000016387064) is 1 at scale 30.
	 */
	public static class CubicInch extends ScaledUnit {
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( cubicInchFactor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( cubicInchFactor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 1.415842329600.
	 */
	public static class CubicInchDay extends ScaledUnit {
		private final BigDecimal  factor = cubicInchFactor.multiply( secondsPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.000393289536.
	 */
	public static class CubicInchHour extends ScaledUnit {
		private final BigDecimal  factor = cubicInchFactor.multiply( hoursPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
	/**
	 * Factor 0.023597372160; convert(1, CubicInchMinute, CubicInchHour) gives 60.
	 */
	public static class CubicInchMinute extends ScaledUnit {
		private final BigDecimal  factor = cubicInchFactor.multiply( minutesPerDay );
		@Override
		public BigDecimal toBase33(BigDecimal value) {
			return value.multiply( factor );
		}
		@Override
		public BigDecimal fromBase33(BigDecimal value) {
			return value.divide( factor, 30, RoundingMode.HALF_UP );
		}
	}
}
