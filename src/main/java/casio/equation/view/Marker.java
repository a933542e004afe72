/*
 * Final package-private class with no members; it cannot be subclassed.
 */
package casio.equation.view;

final class Marker {

}
