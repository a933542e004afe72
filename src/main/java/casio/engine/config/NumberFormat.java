package casio.engine.config;

/**
 * Whether results are kept exact (fractions, roots, pi) or computed as decimals.
 */
public enum NumberFormat {
    SYMBOLIC,
    DECIMAL
}
