/*
 * Declares read-only queries for a graph view's scale and offset on each axis, which interactions
 * are enabled, what is visible and the coordinate system.
 */
package casio.settings;

import casio.graph2.coordinates.CoordinateSystem;

public interface ZoomSettings {
    double getScaleX();

    double getScaleY();

    double getOffsetX();

    double getOffsetY();

    boolean isZoomEnabled();

    boolean isPanEnabled();

    boolean isSnapToGrid();

    boolean isAxisVisible();

    CoordinateSystem getCoordinateSystem();

    boolean isGridVisible();

    boolean isLabelVisible();
}
