/*
 * Holds one package-wide static Appendable, null until something assigns it.
 */
package casio.calculator.units.length;

final class Output {

	static Appendable writer;
}
