package casio.graph2.coordinates;

/**
 * How a graph looks: the colours of its grid, the colours that new graph items take in turn, and
 * whether the grid is polar (circles and rays) or cartesian (lines).
 */
public interface CoordinateSystem {
    int labelColor();

    int axisColor();

    int gridColor();

    int[] lineColors();

    boolean isPolar();
}
