/*
 * Empty abstract package-private class with no members, which cannot be instantiated directly.
 */
package casio.converter.util.support;

abstract class SupportMarker {
}
