/*
 * Declares an empty abstract type visible only inside this package.
 */
package casio.help;

abstract class HelpNode {
}
