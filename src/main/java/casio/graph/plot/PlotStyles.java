package casio.graph.plot;

import android.graphics.Color;

import casio.graph2.coordinates.CoordinateSystem;

/**
 * The default look of a graph: grey grid and labels on a light screen, and a palette of strong
 * colours for the items.
 */
public class PlotStyles implements CoordinateSystem {
    public static final int[] STYLES = {
            0xFFE53935, // red
            0xFF1E88E5, // blue
            0xFF43A047, // green
            0xFFFB8C00, // orange
            0xFF8E24AA, // purple
            0xFF00ACC1, // cyan
            0xFF6D4C41, // brown
            0xFFD81B60, // pink
    };

    private final boolean polar;

    public PlotStyles() {
        this(false);
    }

    public PlotStyles(boolean polar) {
        this.polar = polar;
    }

    @Override
    public int labelColor() {
        return Color.DKGRAY;
    }

    @Override
    public int axisColor() {
        return Color.DKGRAY;
    }

    @Override
    public int gridColor() {
        return Color.GRAY;
    }

    @Override
    public int[] lineColors() {
        return STYLES;
    }

    @Override
    public boolean isPolar() {
        return polar;
    }
}
