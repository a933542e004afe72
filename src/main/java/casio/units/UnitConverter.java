package casio.units;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base class for units that convert values to and from a common base unit.
 */
public abstract class UnitConverter implements Serializable, Cloneable {
  /**
 * Scale used during division operations.
   */

  public static final int DIVISION_SCALE = 30;

  /**
 * Converts the value from this unit to the given unit.
   */

  public abstract BigDecimal convertTo(BigDecimal value, UnitConverter toUnit);

  /**
 * Converts a value in the base unit to this unit; returns one by default.
   */

  public BigDecimal fromBase(BigDecimal baseUnitFactor) {
    // Ignores its argument. A subclass that overrides neither this nor toBase makes
    // UnitUtils.convert return one for any value between distinct units.
    return BigDecimal.ONE;
  }

  /**
 * Converts a value in this unit to the base unit; returns one by default.
   */

  public BigDecimal toBase(BigDecimal baseUnitFactor) {
    // Ignores its argument and always returns one unless overridden.
    return BigDecimal.ONE;
  }

  /**
 * Returns whether the specified text is acceptable input for this unit; accepts everything by default.
   */

  public boolean acceptsUnit(String factor) {
    // Returns true for any text, including null.
    return true;
  }

  /**
   * Sets the scale factor of this unit; does nothing by default.
   */

  public void setFactor(BigDecimal value) {
  }
}
