/*
 * Declares read-only queries for a graph's grid, axes, labels, line style and curve smoothing.
 */
package casio.settings;

public interface GraphOptions {
    boolean isShowGrid();

    boolean isShowAxes();

    boolean isShowLabels();

    int getLineStyle();

    boolean isSmoothCurves();

}
