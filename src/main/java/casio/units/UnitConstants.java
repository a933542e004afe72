/*
 * Defines BigDecimal factors built from exact decimal strings: SI prefixes from yocto to yotta,
 * time ratios, and lengths in meters. The scaled units multiply and divide by these. Building them
 * from strings keeps each value exact, whereas a double literal such as 0.1 would carry binary
 * rounding error.
 */
package casio.units;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.LongBuffer;

/**
 * Provides constants for unit conversion to another scale of the same unit.
 */
public class UnitConstants {
  public static final BigDecimal ATTO = new BigDecimal("0.000000000000000001");
  public static final BigDecimal CENTI = new BigDecimal("0.01");
  /**
   * CENTI_DEFAULT, KILO_DEFAULT and MILLI_DEFAULT hold the very same objects as CENTI, KILO and
   * MILLI, so editing the base constant changes the alias too.
   */
  public static final BigDecimal CENTI_DEFAULT = CENTI;
  public static final BigDecimal DAYS_PER_WEEK = new BigDecimal("7");
  public static final BigDecimal DECI = new BigDecimal("0.1");
  public static final BigDecimal DECA = new BigDecimal("10");
  public static final BigDecimal EXA = new BigDecimal("1000000000000000000");
  public static final BigDecimal FEMTO = new BigDecimal("0.000000000000001");
  /**
   * Length factors are meters per unit: 0.0254 per inch (12 × 0.0254 = 0.3048, one foot) and
   * 1609.344 per mile (5280 × 0.3048).
   */
  public static final BigDecimal FOOT_METERS = new BigDecimal("0.3048");
  public static final BigDecimal GIGA = new BigDecimal("1000000000");
  public static final BigDecimal HECTO = new BigDecimal("100");
  public static final BigDecimal INCH_METERS = new BigDecimal("0.0254");
  public static final BigDecimal KILO = new BigDecimal("1000");
  public static final BigDecimal KILO_DEFAULT = KILO;
  public static final BigDecimal MILE_METERS = new BigDecimal("1609.344");
  public static final BigDecimal MICRO = new BigDecimal("0.000001");
  public static final BigDecimal MILLI = new BigDecimal("0.001");
  public static final BigDecimal MILLI_DEFAULT = MILLI;
  public static final BigDecimal SECONDS_PER_MINUTE = new BigDecimal("60");
  public static final BigDecimal NANO = new BigDecimal("0.000000001");
  public static final BigDecimal MEGA = new BigDecimal("1000000");
  public static final BigDecimal PETA = new BigDecimal("1000000000000000");
  public static final BigDecimal PICO = new BigDecimal("0.000000000001");
  public static final BigDecimal TEN_THOUSANDTH = new BigDecimal("0.0001");
  /**
   * Same value and scale as NANO, so equals and compareTo both match it, but it is a separate
   * object.
   */
  public static final BigDecimal NANO_SCALE = new BigDecimal("0.000000001");
  public static final BigDecimal MINUTES_PER_HOUR = new BigDecimal("60");
  /**
   * 60 × 60, kept as a ready constant so callers need no product.
   */
  public static final BigDecimal SECONDS_PER_HOUR = new BigDecimal("3600");
  /**
   * This is 1000 / 3600 rounded half-up to 30 decimal places, which is the same value that
   * ScaledUnit.KilometersPerHour computes with DIVISION_SCALE.
   */
  public static final BigDecimal KMH_TO_MS = new BigDecimal("0.277777777777777777777777777778");
  public static final BigDecimal TERA = new BigDecimal("1000000000000");
  public static final BigDecimal YOTTA = new BigDecimal("1000000000000000000000000");
  public static final BigDecimal YOCTO = new BigDecimal("0.000000000000000000000001");
  public static final BigDecimal ZETTA = new BigDecimal("1000000000000000000000");
  public static final BigDecimal ZEPTO = new BigDecimal("0.000000000000000000001");

  protected LongBuffer longBuffer;

  protected IllegalThreadStateException getThreadStateError() {
    return null;
  }

  protected InstantiationError instantiationError;

  protected Runtime getRuntime() {
    return null;
  }

  protected FileInputStream getFileInputStream() {
    return null;
  }

  protected FileOutputStream outputStream;
}
