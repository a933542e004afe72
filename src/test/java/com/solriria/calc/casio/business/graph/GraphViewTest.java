/*
 * Robolectric tests that draw a GraphView, measured and laid out at 400×400 px, into real bitmaps
 * and check pixels at graph coordinates mapped through toScreenX and toScreenY. setUp gives every
 * test a fresh view plus the parabola y = x²-1 and the line y = x+1. Root, intersection, tangent
 * and trace marks are found by comparing pictures taken before and after a feature is switched on,
 * near points worked out from the functions. Touches are built by hand and passed straight to
 * onTouchEvent, so the window's zoom and pan can be checked against the pixel distances the
 * fingers move.
 */
package com.solriria.calc.casio.business.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import casio.graph.function.CartesianFunction;
import casio.graph.function.ImplicitItem;
import casio.graph.function.ParametricItem;
import casio.graph.function.PointItem;
import casio.graph.function.PolarFunction;
import casio.settings.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphViewTest {
    /**
     * Width and height of the view in pixels; the default window spans -10 to 10 on both axes.
     */
    private static final int SIZE = 400;
    private static final int RED = 0xFFE53935, BLUE = 0xFF1E88E5, GREEN = 0xFF43A047,
            ORANGE = 0xFFFB8C00, PURPLE = 0xFF8E24AA, PINK = 0xFFD81B60;
    private GraphView view;
    private CartesianFunction parabola, line;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new GraphView(activity);
        // The view is given the app's preference store before drawing.
        view.setSettings(PreferenceStore.getInstance(activity));
        view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        // Layout fixes the view's size, which the coordinate mapping depends on.
        view.layout(0, 0, SIZE, SIZE);
        parabola = new CartesianFunction("x^2-1", RED);
        line = new CartesianFunction("x+1", BLUE);
    }

    /** Whether a pixel of the colour lies within 3 px of the graph point. */
    private boolean hasColorNear(Bitmap bitmap, double x, double y, int color) {
        int cx = view.toScreenX(x), cy = view.toScreenY(y);
        for (int i = cx - 3; i <= cx + 3; i++) {
            for (int j = cy - 3; j <= cy + 3; j++) {
                if (bitmap.getPixel(i, j) == color) return true;
            }
        }
        return false;
    }

    /** Whether the two pictures differ within the given distance of the graph point. */
    private boolean changedNear(Bitmap before, Bitmap after, double x, double y, int distance) {
        int cx = view.toScreenX(x), cy = view.toScreenY(y);
        for (int i = cx - distance; i <= cx + distance; i++) {
            for (int j = cy - distance; j <= cy + distance; j++) {
                if (before.getPixel(i, j) != after.getPixel(i, j)) return true;
            }
        }
        return false;
    }

    /**
     * Takes x,y pairs, one pair per pointer; pointer ids run 0..n-1 in pair order.
     */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Pressure and size are 1; the event goes to onTouchEvent directly, skipping dispatch.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void drawsGridAndEveryKindOfItemAndExportsThePicture() throws Exception {
        view.addGraph(parabola);
        view.addGraph(line);
        view.addGraph(new PolarFunction("2", GREEN, 0, 2 * Math.PI));
        view.addGraph(new ParametricItem(ORANGE, "t", "-t", -20, 20));
        ImplicitItem shaded = new ImplicitItem("y<=-8", PURPLE);
        view.addGraph(shaded);
        view.addGraph(new PointItem(5, 5, PINK));

        Bitmap bitmap = view.getBitmap();
        // The PNG is written to a path relative to the working directory, then decoded again at
        // the end.
        File png = new File("target/graph-view.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }

        // (7,-3) lies on none of the items, so it stays background white.
        assertEquals(Color.WHITE, bitmap.getPixel(view.toScreenX(7), view.toScreenY(-3)));
        int axis = bitmap.getPixel(view.toScreenX(0), view.toScreenY(-5));
        assertTrue(Color.red(axis) < 128 && Color.red(axis) == Color.blue(axis));
        // Points on y = x²-1: 3²-1 = 8 and (-2)²-1 = 3.
        assertTrue(hasColorNear(bitmap, 3, 8, RED));
        assertTrue(hasColorNear(bitmap, -2, 3, RED));
        // On y = x+1: 5+1 = 6.
        assertTrue(hasColorNear(bitmap, 5, 6, BLUE));
        // r = 2 is the circle of radius 2, which passes through (-2,0) and (0,-2).
        assertTrue(hasColorNear(bitmap, -2, 0, GREEN));
        assertTrue(hasColorNear(bitmap, 0, -2, GREEN));
        // x = t, y = -t passes through (-5,5) at t = -5.
        assertTrue(hasColorNear(bitmap, -5, 5, ORANGE));
        assertEquals(PINK, bitmap.getPixel(view.toScreenX(5), view.toScreenY(5)));
        // (5,-9) satisfies y ≤ -8, so it is shaded; purple over white leaves red and blue above
        // green.
        int region = bitmap.getPixel(view.toScreenX(5), view.toScreenY(-9));
        assertNotEquals(Color.WHITE, region);
        assertTrue(Color.blue(region) > Color.green(region) && Color.red(region) > Color.green(region));
        // (8,-6) is above y = -8, so it is not shaded.
        assertEquals(Color.WHITE, bitmap.getPixel(view.toScreenX(8), view.toScreenY(-6)));
        // the shading's translucent paint leaves the item's own colour as it was chosen
        assertEquals(PURPLE, shaded.getColor2());

        byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
        Bitmap exported = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(SIZE, exported.getWidth());
        // The exported file keeps the point's pixel unchanged.
        assertEquals(bitmap.getPixel(view.toScreenX(5), view.toScreenY(5)),
                exported.getPixel(view.toScreenX(5), view.toScreenY(5)));
    }

    /**
     * With a range from 1 to 1 the parameter never advances; the timeout makes a hang fail the
     * test instead of blocking the run.
     */
    @Test(timeout = 20000)
    public void curvesWhoseParameterRangeIsOnePointAreDrawnWithoutHanging() {
        view.addGraph(new ParametricItem(ORANGE, "t", "t", 1, 1));
        view.addGraph(new PolarFunction("2", GREEN, 1, 1));
        assertEquals(Color.WHITE, view.getBitmap().getPixel(view.toScreenX(7), view.toScreenY(-3)));
    }

    @Test
    public void marksTheRootsAndTheIntersectionsOfCartesianFunctions() {
        view.addGraph(parabola);
        view.addGraph(line);
        Bitmap plain = view.getBitmap();

        assertTrue(view.setShowRoots(true));
        Bitmap roots = view.getBitmap();
        // Roots of x²-1 are ±1, and of x+1 is -1.
        assertTrue(changedNear(plain, roots, -1, 0, 3));
        assertTrue(changedNear(plain, roots, 1, 0, 3));
        // (2,3) is where the two graphs cross but neither is zero, so no root mark appears there;
        // (0,-1) is the parabola's vertex.
        assertFalse(changedNear(plain, roots, 2, 3, 8));
        assertFalse(changedNear(plain, roots, 0, -1, 8));

        view.setShowRoots(false);
        assertTrue(view.setShowIntersections(true));
        Bitmap intersections = view.getBitmap();
        // x²-1 = x+1 gives x² - x - 2 = 0, so x = -1 or x = 2, which are the points (-1,0) and
        // (2,3).
        assertTrue(changedNear(plain, intersections, -1, 0, 3));
        assertTrue(changedNear(plain, intersections, 2, 3, 3));
        // (1,0) is a root of the parabola only, so no intersection mark appears there.
        assertFalse(changedNear(plain, intersections, 1, 0, 8));
    }

    @Test
    public void rootsTangentAndTraceNeedAFunctionOfX() {
        view.addGraph(new PointItem(1, 1, PINK));
        // Every feature reports false while the only item is a point.
        assertFalse(view.setShowRoots(true));
        assertFalse(view.setShowIntersections(true));
        assertFalse(view.setTangentEnabled(true));
        assertFalse(view.setTraceEnabled(true));
        assertTrue(view.setShowRoots(false));

        view.addGraph(new PolarFunction("2", GREEN, 0, 2 * Math.PI));
        // The tangent still refuses a polar curve, while trace accepts it.
        assertFalse(view.setTangentEnabled(true));
        Bitmap plain = view.getBitmap();
        assertTrue(view.setTraceEnabled(true));
        // the trace dot on r = 2 at the angle 0 is the point (2,0) of the circle
        touch(MotionEvent.ACTION_DOWN, view.toScreenX(2), view.toScreenY(0));
        Bitmap trace = view.getBitmap();
        assertTrue(changedNear(plain, trace, 2, 0, 4));
        assertFalse(changedNear(plain, trace, 0, 2, 4));
    }

    @Test
    public void tangentAndTraceMarkTheTouchedFunction() {
        view.addGraph(parabola);
        view.addGraph(line);
        Bitmap plain = view.getBitmap();

        // Tangent of x^2-1 at x=1: y = 2x-2.
        assertTrue(view.setTangentEnabled(true));
        touch(MotionEvent.ACTION_DOWN, view.toScreenX(1), view.toScreenY(0));
        Bitmap tangent = view.getBitmap();
        // The tangent y = 2x-2 passes through (4,6) and (-3,-8); (-4,6) lies on the parabola's
        // other branch and gets no line.
        assertTrue(changedNear(plain, tangent, 4, 6, 3));
        assertTrue(changedNear(plain, tangent, -3, -8, 3));
        assertFalse(changedNear(plain, tangent, -4, 6, 8));
        assertFalse(view.setTangentEnabled(false));

        // Trace on the line at x=5: the point (5,6).
        assertTrue(view.setTraceEnabled(true));
        // The touch lands 4 px below (5,6); the trace mark shows at the line's point for x = 5.
        touch(MotionEvent.ACTION_DOWN, view.toScreenX(5), view.toScreenY(6) + 4);
        Bitmap trace = view.getBitmap();
        assertTrue(changedNear(plain, trace, 5, 6, 8));
        assertFalse(changedNear(plain, trace, 4, 6, 8));
    }

    @Test
    public void pinchZoomsPanMovesAndResetRestoresTheWindow() {
        // c = 200 is the view's centre in pixels.
        float c = SIZE / 2f;
        touch(MotionEvent.ACTION_DOWN, c - 50, c);
        // The second finger is pointer index 1, so the index goes in the action's pointer-index
        // bits.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c - 50, c, c + 50, c);
        // The finger gap grows from 100 px to 200 px, a 2× zoom about the centre, so x goes from
        // -10..10 to -5..5.
        touch(MotionEvent.ACTION_MOVE, c - 100, c, c + 100, c);
        assertEquals(-5, view.getMinX(), 1e-9);
        assertEquals(5, view.getMaxX(), 1e-9);
        assertEquals(5, view.getMaxY(), 1e-9);

        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c - 100, c, c + 100, c);
        // The remaining finger moves from 100 px to 200 px. At 10 units per 400 px, 100 px is 2.5
        // units, so the window shifts to -7.5..2.5.
        touch(MotionEvent.ACTION_MOVE, c, c);
        touch(MotionEvent.ACTION_UP, c, c);
        assertEquals(-7.5, view.getMinX(), 1e-9);
        assertEquals(2.5, view.getMaxX(), 1e-9);

        // Reset restores the default -10..10 window on both axes.
        view.resetWindow();
        assertEquals(-10, view.getMinX(), 1e-9);
        assertEquals(10, view.getMaxX(), 1e-9);
        assertEquals(-10, view.getMinY(), 1e-9);
        assertEquals(10, view.getMaxY(), 1e-9);
    }
}
