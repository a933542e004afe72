/*
 * Declares an empty final class visible only within its package.
 */
package casio.d.i.scale;

final class FinalHolder {
}
