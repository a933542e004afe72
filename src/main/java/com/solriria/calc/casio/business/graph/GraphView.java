/*
 * Keeps the visible window as four bounds in graph units and converts between them and pixels with
 * toScreenX/Y and toGraphX/Y, which every item draws through as the GraphSurface. The settings
 * choose the theme, the grid and the starting window. After that, touches change the bounds
 * directly by panning or zooming, or feed TangentMarker and TraceItem when those modes are on.
 * Root and intersection markers are rebuilt from the active cartesian functions whenever graphs
 * are added or cleared or either flag is set. Each draw paints bounds items, grid, other items,
 * markers, tangent and trace in that order, so later ones cover earlier ones.
 */
package com.solriria.calc.casio.business.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import casio.graph.function.BoundsItem;
import casio.graph.function.CartesianFunction;
import casio.graph.function.ChangeListener;
import casio.graph.function.GraphItem;
import casio.graph.function.PolarFunction;
import casio.graph.function.RealFunction;
import casio.graph.function.RootMarkers;
import casio.graph.function.TangentMarker;
import casio.graph.function.TouchUtils;
import casio.graph.function.TraceItem;
import casio.graph.function.grid.CartesianGrid;
import casio.graph.function.grid.GridBase;
import casio.graph.function.grid.PolarGrid;
import casio.graph.plot.PlotStyles;
import casio.graph2.coordinates.CoordinateSystem;
import casio.settings.ZoomSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a grid and the graph items given to it in a window of graph coordinates. One finger pans
 * the window and two fingers zoom it; in tangent or trace mode a touch marks the function nearest
 * to the finger instead. Roots and intersections of the cartesian functions can be marked.
 */
public class GraphView extends View implements GraphSurface, GraphMetrics {
    /**
     * Half-width of the window in graph units when there are no settings or the scale is zero or
     * less, so the default window spans -10 to 10 across.
     */
    private static final double DEFAULT_SCALE = 10;

    /**
     * Drawn in the order they were added.
     */
    private final List<GraphItem> graphs = new ArrayList<>();
    private final List<RootMarkers> markers = new ArrayList<>();
    /**
     * Given to each added item, so any change the item reports redraws the view.
     */
    private final ChangeListener redraw = new ChangeListener() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    private ZoomSettings settings;
    private CoordinateSystem theme = new PlotStyles();
    private GridBase grid = new CartesianGrid(true, true, true);
    /**
     * The window bounds; pan, zoom, resetWindow and setWindow change only these, and every
     * coordinate conversion reads them.
     */
    private double minX, maxX, minY, maxY;
    /**
     * False until a window has been computed with a real width, so onSizeChanged knows it still
     * has to set one; setWindow sets it, so a window given there survives a later resize.
     */
    private boolean windowSet;
    private boolean tangentEnabled, traceEnabled, showRoots, showIntersections;
    private TangentMarker tangent;
    private TraceItem trace;
    /**
     * True from the first move of a gesture until the finger lifts, and passed to every draw call.
     */
    private boolean moving;
    private float lastX, lastY;
    /**
     * Finger spacing at the last zoom step; each move zooms by the ratio of this spacing to the
     * new one.
     */
    private double lastDistance;

    public GraphView(Context context) {
        super(context);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSettings(ZoomSettings settings) {
        this.settings = settings;
        // Settings without a coordinate system fall back to PlotStyles, and the grid follows the
        // theme's polar flag. Any pan or zoom so far is lost, because the window is reset.
        theme = settings.getCoordinateSystem() != null ? settings.getCoordinateSystem() : new PlotStyles();
        // The axes carry their numbers; the settings' labels are the legend of the functions.
        boolean lines = settings.isGridVisible(), axes = settings.isAxisVisible();
        grid = theme.isPolar() ? new PolarGrid(lines, axes, axes) : new CartesianGrid(lines, axes, axes);
        resetWindow();
    }

    /** Back to the window of the settings: centred on the offsets, scale units each side. */
    public void resetWindow() {
        double scaleX = settings != null && settings.getScaleX() > 0 ? settings.getScaleX() : DEFAULT_SCALE;
        double scaleY = settings != null && settings.getScaleY() > 0 ? settings.getScaleY() : DEFAULT_SCALE;
        double centerX = settings != null ? settings.getOffsetX() : 0;
        double centerY = settings != null ? settings.getOffsetY() : 0;
        // Equal units on both axes when the scales are equal.
        if (getWidth() > 0) scaleY = scaleY * getHeight() / getWidth();
        // Example: scales of 10 and 10 on a 1000×500 view give x from -10 to 10 and y from -5 to
        // 5, which is 0.02 units per pixel on both axes. Before layout the width is 0, so the
        // height step is skipped and windowSet stays false, and onSizeChanged runs this again.
        minX = centerX - scaleX;
        maxX = centerX + scaleX;
        minY = centerY - scaleY;
        maxY = centerY + scaleY;
        windowSet = getWidth() > 0;
        invalidate();
    }

    public void addGraph(GraphItem item) {
        graphs.add(item);
        item.setListener(redraw);
        // The new item may be a cartesian function, so the markers are rebuilt to include it.
        updateMarkers();
        invalidate();
    }

    public void clearGraphs() {
        graphs.clear();
        // The tangent and trace markers belong to removed functions, so they are dropped too; the
        // mode flags stay as they are.
        tangent = null;
        trace = null;
        updateMarkers();
        invalidate();
    }

    /**
     * Only active items count, both for the markers and for whether tangent, roots or
     * intersections are possible.
     */
    private List<CartesianFunction> getCartesianFunctions() {
        List<CartesianFunction> functions = new ArrayList<>();
        for (GraphItem item : graphs) {
            if (item instanceof CartesianFunction && item.isActive()) functions.add((CartesianFunction) item);
        }
        return functions;
    }

    /**
     * Includes polar functions as well as cartesian ones, since trace accepts both.
     */
    private List<RealFunction> getRealFunctions() {
        List<RealFunction> functions = new ArrayList<>();
        for (GraphItem item : graphs) {
            if (item instanceof RealFunction && item.isActive()) functions.add((RealFunction) item);
        }
        return functions;
    }

    private void updateMarkers() {
        markers.clear();
        List<CartesianFunction> functions = getCartesianFunctions();
        // Each function gets one root marker and each unordered pair gets one intersection marker,
        // since j starts after i. With both flags on, three functions give three root markers and
        // three intersection markers.
        for (int i = 0; i < functions.size(); i++) {
            if (showRoots) markers.add(new RootMarkers(functions.get(i), null));
            if (showIntersections) {
                for (int j = i + 1; j < functions.size(); j++) {
                    markers.add(new RootMarkers(functions.get(i), functions.get(j)));
                }
            }
        }
    }

    public boolean isShowRoots() {
        return showRoots;
    }

    /** Returns false when roots are asked for and there is no cartesian function. */
    public boolean setShowRoots(boolean show) {
        boolean possible = !getCartesianFunctions().isEmpty();
        // Example: show true with no cartesian function leaves showRoots false and returns false;
        // show false always returns true.
        showRoots = show && possible;
        updateMarkers();
        invalidate();
        return !show || possible;
    }

    public boolean isShowIntersections() {
        return showIntersections;
    }

    /** Returns false when intersections are asked for and there is no cartesian function. */
    public boolean setShowIntersections(boolean show) {
        boolean possible = !getCartesianFunctions().isEmpty();
        showIntersections = show && possible;
        updateMarkers();
        invalidate();
        return !show || possible;
    }

    public boolean isTangentEnabled() {
        return tangentEnabled;
    }

    /** Returns whether tangent mode is on now: it needs a cartesian function. */
    public boolean setTangentEnabled(boolean enabled) {
        // Asking for it with no cartesian function leaves it off, and turning it off drops the
        // current tangent.
        tangentEnabled = enabled && !getCartesianFunctions().isEmpty();
        if (!tangentEnabled) tangent = null;
        invalidate();
        return tangentEnabled;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    /** Returns whether trace mode is on now: it needs a cartesian or polar function. */
    public boolean setTraceEnabled(boolean enabled) {
        traceEnabled = enabled && !getRealFunctions().isEmpty();
        if (!traceEnabled) trace = null;
        invalidate();
        return traceEnabled;
    }

    /** The function whose curve passes nearest to the touched point, or null. */
    private RealFunction findNearest(List<? extends RealFunction> functions, float touchX, float touchY) {
        // A cartesian curve is measured by the vertical pixel gap at the touched x. A polar curve
        // is measured by the pixel distance from the touch to its point at the touch's angle. The
        // first smallest distance wins and a NaN distance never does, so an empty list or all-NaN
        // values give null.
        double x = toGraphX(touchX), y = toGraphY(touchY);
        RealFunction nearest = null;
        double best = Double.MAX_VALUE;
        for (RealFunction function : functions) {
            double distance;
            if (function instanceof PolarFunction) {
                double angle = Math.atan2(y, x), r = function.evaluate(angle);
                distance = Math.hypot(toScreenX(r * Math.cos(angle)) - touchX, toScreenY(r * Math.sin(angle)) - touchY);
            } else {
                distance = Math.abs(toScreenY(function.evaluate(x)) - touchY);
            }
            if (distance < best) {
                best = distance;
                nearest = function;
            }
        }
        return nearest;
    }

    private void touchFunctions(MotionEvent event) {
        if (tangentEnabled) {
            RealFunction function = findNearest(getCartesianFunctions(), event.getX(), event.getY());
            if (function != null) {
                // The marker is kept while the same function stays nearest and replaced when
                // another function is nearer, so switching curves starts a fresh marker. Tangent
                // and trace can both be on, and then both follow the touch.
                if (tangent == null || tangent.getFunction() != function) tangent = new TangentMarker(function);
                tangent.onTouch(this, event);
            }
        }
        if (traceEnabled) {
            RealFunction function = findNearest(getRealFunctions(), event.getX(), event.getY());
            if (function != null) {
                if (trace == null || trace.getFunction() != function) trace = new TraceItem(function);
                trace.onTouch(this, event);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // In these modes a single finger never pans: the event is consumed, and only down and move
        // update the markers. Two fingers fall through to the zoom below.
        if ((tangentEnabled || traceEnabled) && event.getPointerCount() == 1) {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                touchFunctions(event);
                invalidate();
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on down is what lets the view receive the move and up events of
                // the gesture.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = TouchUtils.pointerDistance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moving = true;
                if (event.getPointerCount() >= 2) {
                    double distance = TouchUtils.pointerDistance(event);
                    // The zoom step is skipped when the settings turn zoom off or either spacing
                    // is not positive, which would give a zero or infinite factor. The pivot is
                    // the midpoint between the first two fingers.
                    if (settings != null && !settings.isZoomEnabled() || lastDistance <= 0 || distance <= 0) return true;
                    zoom(lastDistance / distance, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastDistance = distance;
                } else if (settings == null || settings.isPanEnabled()) {
                    // The pixels moved are multiplied by the units per pixel. On a 20-unit window
                    // 1000 pixels wide, a 50-pixel drag to the right moves the window 1 unit left,
                    // so the content follows the finger. Screen y grows downward, which is why the
                    // y shift is added.
                    double dx = (event.getX() - lastX) * (maxX - minX) / getWidth();
                    double dy = (event.getY() - lastY) * (maxY - minY) / getHeight();
                    minX -= dx;
                    maxX -= dx;
                    minY += dy;
                    maxY += dy;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on panning from where it is.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing moving and redrawing lets the items draw once more with moving false
                // after the gesture.
                moving = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Scales the window by factor (below 1 zooms in) around the given screen point. */
    private void zoom(double factor, float pivotX, float pivotY) {
        // Each bound's distance from the pivot is scaled, so the pivot stays on the same pixel:
        // with the pivot at x 0, a window from -10 to 10 and a factor of 0.5, the window becomes
        // -5 to 5.
        double x = toGraphX(pivotX), y = toGraphY(pivotY);
        minX = x - (x - minX) * factor;
        maxX = x + (maxX - x) * factor;
        minY = y - (y - minY) * factor;
        maxY = y + (maxY - y) * factor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first usable size sets the window; later resizes keep the current bounds, so
        // the units per pixel change with the view's size.
        if (!windowSet) resetWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A window saved with the document applies before anything is drawn in it.
        for (GraphItem item : graphs) {
            if (item instanceof BoundsItem) item.draw(this, canvas, moving);
        }
        grid.draw(this, canvas, moving);
        for (GraphItem item : graphs) {
            if (!(item instanceof BoundsItem)) item.draw(this, canvas, moving);
        }
        for (RootMarkers marker : markers) {
            marker.draw(this, canvas, moving);
        }
        if (tangent != null) tangent.draw(this, canvas, moving);
        if (trace != null) trace.draw(this, canvas, moving);
    }

    /** The graph as it shows now, on the view's background or on white. */
    public Bitmap getBitmap() {
        // At least 1×1, because a bitmap with a zero side can't be created before layout. Drawing
        // through draw() paints the background as well as onDraw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getBackground() == null) canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    public double toGraphX(float screenX) {
        // Inverse of toScreenX: with a window from -10 to 10 on 1000 pixels, pixel 250 maps to -5.
        return minX + screenX * (maxX - minX) / getWidth();
    }

    public double toGraphY(float screenY) {
        // Screen y grows downward, so pixel 0 is maxY: with y from -5 to 5 on 500 pixels, pixel
        // 100 maps to 3.
        return maxY - screenY * (maxY - minY) / getHeight();
    }

    @Override
    public int toScreenX(double x) {
        // Rounded to the nearest pixel: x 0 in a -10 to 10 window 1000 pixels wide gives 500.
        return (int) Math.round((x - minX) * getWidth() / (maxX - minX));
    }

    @Override
    public int toScreenY(double y) {
        // y 0 in a -5 to 5 window 500 pixels high gives 250, the middle row.
        return (int) Math.round((maxY - y) * getHeight() / (maxY - minY));
    }

    @Override
    public void setWindow(double minX, double minY, double maxX, double maxY, int xScale, int yScale) {
        // The scale arguments are not stored; windowSet is set so that onSizeChanged won't replace
        // this window.
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        windowSet = true;
        invalidate();
    }

    @Override
    public double getMinX() {
        return minX;
    }

    @Override
    public double getMaxX() {
        return maxX;
    }

    @Override
    public double getMinY() {
        return minY;
    }

    @Override
    public double getMaxY() {
        return maxY;
    }

    @Override
    public CoordinateSystem getTheme() {
        return theme;
    }
}
