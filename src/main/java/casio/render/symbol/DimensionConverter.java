package casio.render.symbol;

/**
 * Turns density-independent units into pixels for {@link SymbolMetrics}.
 */
public interface DimensionConverter {
    float toPixels(float dp);
}
