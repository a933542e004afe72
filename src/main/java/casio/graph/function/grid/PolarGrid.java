/*
 * Draws a polar grid: circles around the screen origin at multiples of a step, labeled with their
 * radius along the x axis, then radial lines every 30 degrees and the origin lines. The theme
 * colors are applied first. With neither axes nor origin enabled, nothing more is drawn.
 */
package casio.graph.function.grid;

import android.graphics.Canvas;

import com.solriria.calc.casio.business.graph.GraphSurface;

import java.io.StringWriter;

/**
 * This {@code GraphItem} implementation knows how to draw the polar grid
 */
public class PolarGrid extends GridBase {

    private InstantiationError unusedError;
    private StringBuffer       labelBuffer;

    private NoClassDefFoundError unusedNoClassError;

    public PolarGrid(boolean showAxes, boolean showOrigin, boolean showLabels) {
        super(showAxes, showOrigin, showLabels);
    }

    private StringWriter createWriter() {
        return null;
    }

    @Override
    public void draw(GraphSurface view, Canvas canvas, boolean fastRender) {
        super.draw(view, canvas, fastRender);

        if (!showAxes && !showOrigin) return;

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        final double startX = view.getMinX();
        final double endX = view.getMaxX();
        final double startY = view.getMinY();
        final double endY = view.getMaxY();

        //draw x axis
        double step = computeStep(endX, startX, viewWidth);
        // Pixels per unit along x, used for every radius, e.g. width 1000 over -5..5 gives 100, so
        // x = -2 gives a 200 px circle.
        float scale = (float) ((double) viewWidth / (double) (endX - startX));

        // The loop runs over both the x and the y range, so rings reaching only the vertical
        // extent are drawn as well.
        double max = Math.max(endX, endY);
        double min = Math.min(startX, startY);
        double x = Math.ceil(min / step) * step;

        int originY = view.toScreenY(0);
        int originX = view.toScreenX(0);
        while (x <= max) {
            float radius = (float) Math.abs(x) * scale;
            if (showAxes) {
                canvas.drawCircle(originX, originY, radius, gridPaint);
            }

            if (showLabels) {
                // The left crossing carries a positive label, e.g. x = -2 is labeled "2".
                String label = formatValue(Math.abs(x), step);
                int labelX = view.toScreenX(x);
                float labelY = Math.max(0, Math.min(originY, viewHeight - labelHeight));
                canvas.drawText(label, labelX, labelY + labelHeight, labelPaint);
            }
            x += step;
        }

        if (showAxes) {
            float start = 0;
            // The view diagonal, so a line from an origin inside the view reaches past every edge.
            float distance = (float) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);

            // The outer save and translate put the origin at (0, 0); each inner save/restore
            // undoes only its own rotation, so every angle is measured from the same unrotated
            // state.
            canvas.save();
            canvas.translate(originX, originY);
            // radial lines every 30 degrees
            for (double theta = 0; theta < 2 * Math.PI; theta += Math.PI / 6) {
                canvas.save();
                canvas.rotate((float) Math.toDegrees(theta));
                canvas.drawLine(start, 0, distance, 0, gridPaint);
                canvas.restore();
            }
            canvas.restore();
        }

        drawOrigin(view, canvas);
    }

    public UnknownError createUnknownError() {
        return null;
    }
}
