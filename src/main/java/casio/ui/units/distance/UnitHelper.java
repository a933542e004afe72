/*
 * Package-private abstract class with a transient StringBuilder field and three methods that
 * return null whatever arguments they receive.
 */
package casio.ui.units.distance;

abstract class UnitHelper {
 transient StringBuilder builder;
 public java.lang.NumberFormatException validate(java.security.Certificate cert, casio.calculator.matrix.MatrixSizePicker selector) {
  return null;
 }
 strictfp java.lang.AutoCloseable resource() {
  return null;
 }
 final SecurityManager schedule(java.lang.NoClassDefFoundError tag, java.lang.Byte numberFlag, java.time.YearMonth context) {
  return null;
 }
}
