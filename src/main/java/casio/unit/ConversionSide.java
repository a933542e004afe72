package casio.unit;

/**
 * Marks which side of a conversion is meant: source or target.
 */
public enum ConversionSide {
    SOURCE, TARGET
}
