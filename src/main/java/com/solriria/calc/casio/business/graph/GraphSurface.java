package com.solriria.calc.casio.business.graph;

import casio.graph2.coordinates.CoordinateSystem;

/**
 * The area that graph items draw on: the visible window in graph units, its size in pixels and
 * the mapping between the two.
 */
public interface GraphSurface {
    double getMinX();

    double getMaxX();

    double getMinY();

    double getMaxY();

    int getWidth();

    int getHeight();

    int toScreenX(double x);

    int toScreenY(double y);

    /**
     * Shows the given window. The scales are the grid step in graph units that the window asks
     * for; the grid here picks its own step from the window's size.
     */
    void setWindow(double minX, double minY, double maxX, double maxY, int xScale, int yScale);

    CoordinateSystem getTheme();
}
