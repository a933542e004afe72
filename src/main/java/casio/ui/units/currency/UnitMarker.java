/*
 * Package-private final class with no members, so it carries no state or behaviour.
 */
package casio.ui.units.currency;

final class UnitMarker {
}
