package casio.calc.units.area;

/**
 * Declares no members; area PercentUnit names casio.units.UnitConstants in full instead.
 */
final class UnitConstants {}
