/*
 * Declares a final package-private class with no members, so nothing can subclass it.
 */
package casio.calculator.keypad;

final class Placeholder {

}
