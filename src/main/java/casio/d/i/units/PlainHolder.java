/*
 * Declares an empty public class with no fields or methods.
 */
package casio.d.i.units;

public class PlainHolder {
}
