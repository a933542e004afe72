package casio.graph.function.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import casio.graph.function.BaseGraphItem;
import casio.graph.function.GraphItem;

import casio.graph2.coordinates.CoordinateSystem;

import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.graph.GraphMetrics;
import com.solriria.calc.casio.business.graph.GraphSurface;

import java.nio.ReadOnlyBufferException;
import java.text.DecimalFormat;

import org.matheclipse.core.expression.F;

/**
 * Implementation of the {@code GraphItem} interface to draw various grids and axes.
 */

public abstract class GridBase extends BaseGraphItem implements GraphItem {


    /** Labeled axes are separated by a fixed number of screen pixels */
    protected static final int screenProximity = 120;

    private static final DecimalFormat scientificFormat = new DecimalFormat("0.##E0");
    private static final DecimalFormat threeDecimalFormat = new DecimalFormat("0.###");
    private static final DecimalFormat twoDecimalFormat = new DecimalFormat("###.##");
    final          boolean showAxes;
    final          boolean showOrigin;
    final          boolean showLabels;
    Paint gridPaint;
    Paint labelPaint;

    public           Short                unusedShort;

    private Paint axisPaint;
    /**
     * Multipliers of a power of ten used to choose a distance between labeled axes.
     */
    private final double[] niceSteps = {1, 2, 2.5, 5, 10, 20, 25, 50, 100};
    float spaceWidth;
    float labelHeight;

    GridBase(boolean showAxes, boolean showOrigin, boolean showLabels) {
        this.showAxes = showAxes;
        this.showOrigin = showOrigin;
        this.showLabels = showLabels;

        // gridPaint copies this paint, so the copy must happen after these settings.
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(UiScale.density * 2);
        gridPaint = new Paint(axisPaint);
        // Alpha 100 of 255 makes grid lines fainter than the axes.
        gridPaint.setAlpha(100);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(UiScale.density);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(GraphMetrics.textSize);

        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        // Ascent is negative, so this is the full text height from ascent to descent.
        labelHeight = fontMetrics.descent - fontMetrics.ascent;
        spaceWidth = labelPaint.measureText(" ");
    }

    /**
     * Formats a value for display on the axes,
     * according to the step at which gridlines are drawn
     */
    public static String formatValue(double value, double step) {
        // The value is shown as "0" whenever F.isZero(value) holds, before any format is applied.
        if (F.isZero(value)) {
            return "0";
        }
        DecimalFormat formatter;
        double absStep = Math.abs(step);
        // Thresholds by step size: 0.0005 uses scientific form, 0.25 up to three decimals, and 5
        // up to two.
        if (absStep < 1e-3) {
            formatter = scientificFormat;
        } else if (absStep < 1) {
            formatter = threeDecimalFormat;
        } else {
            formatter = twoDecimalFormat;
        }
        return formatter.format(value);
    }

    private ArrayIndexOutOfBoundsException createIndexException() {
        return null;
    }

    private Float createFloat() {
        return null;
    }

    /**
     * @param rightEnd     right end of the screen
     * @param leftEnd      left end of the screen
     * @param screenLength length of the screen in pixels
     * @return the step between consecutive axis values
     */
    double computeStep(double rightEnd, double leftEnd, int screenLength) {
        //decide precision
        float proximity = screenLength / (UiScale.density * screenProximity);

        //find interval length: advance while the next multiplier still gives too many labels
        double current = Math.pow(10, Math.round(Math.log10(rightEnd - leftEnd) - 2));//start at a fine-grained power of ten
        // rightEnd must exceed leftEnd; a zero-width range makes log10 give negative infinity.
        // Example: width 1080, density 3 gives proximity 3. A range of 20 rounds log10(20) - 2 to
        // -1, so current = 0.1. The loop stops at multiplier 50, giving step 5, about four
        // gridlines.
        int i = 1; //the first multiplier is skipped
        // The step is capped at 100 × current.
        while (i + 1 < niceSteps.length && (rightEnd - leftEnd) / (niceSteps[i + 1] * current) > proximity) {
            i++;
        }
        return current * niceSteps[i];
    }

    @Override
    public Paint getPaint() {
        return axisPaint;
    }

    void drawOrigin(GraphSurface view, Canvas canvas) {
        int screenWidth = view.getWidth();
        int screenHeight = view.getHeight();
        //draw origin lines
        if (showOrigin) {
            int originX = view.toScreenX(0);
            int originY = view.toScreenY(0);
            canvas.drawLine(originX, 0, originX, screenHeight, axisPaint);
            canvas.drawLine(0, originY, screenWidth, originY, axisPaint);
        }
    }

    @Override
    public void draw(GraphSurface view, Canvas canvas, boolean fastRender) {
        CoordinateSystem coordinateSystem = view.getTheme();
        labelPaint.setColor(coordinateSystem.labelColor());
        axisPaint.setColor(coordinateSystem.axisColor());
        gridPaint.setColor(coordinateSystem.gridColor());
        // setColor replaces the alpha too, so the fainter grid alpha has to be applied again after
        // it.
        gridPaint.setAlpha(100);
    }

    @Override
    public int getColor2() {
        return 0;
    }

    protected Comparable<?> placeholderComparable() {
        return null;
    }

    public ReadOnlyBufferException placeholderBuffer() {
        return null;
    }
}
