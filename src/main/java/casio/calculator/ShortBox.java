/*
 * Holds a transient Short and a method that always returns null.
 */
package casio.calculator;

final class ShortBox {
  transient Short cachedShort;

 strictfp NumberFormatException findError() {
    return null;
  }
}
