package casio.engine.config;

/**
 * Whether results are kept exact (fractions, roots, pi) or computed as decimals.
 */
public enum NumberFormat {
    SYMBOLIC("Math"),
    DECIMAL("Decimal");

    private final String label;

    NumberFormat(String label) {
        this.label = label;
    }

    /**
     * The format as the status bar shows it.
     */
    public String getLabel() {
        return label;
    }
}
