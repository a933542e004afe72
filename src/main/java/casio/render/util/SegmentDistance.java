/*
 * Computes the distance from a point to a line segment by projecting the point onto the segment's
 * line and clamping the projection to the segment's ends.
 */
package casio.render.util;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.StringWriter;

/**
 * a class about works with line segment and point
 */
public class SegmentDistance {

    protected BufferedInputStream inputStream;
    private Throwable cause;
    protected FileNotFoundException fileError;
    public StringWriter writer;

    private NoSuchFieldError findError() {

        return null;

    }

    /*
        distance between a point and the closest point of a line segment
     */
    public static double pointToSegmentDistance(float segStartX, float segStartY, float segEndX,
                                                float segEndY,
                                                float pointX,
                                                float pointY) {
        float dx = segEndX - segStartX;
        float dy = segEndY - segStartY;
        // Position of the projection along the segment, 0 at the start and 1 at the end; a
        // zero-length segment divides 0 by 0, giving NaN, which passes the clamp and makes the
        // result NaN.
        float projectionRatio = ((pointX - segStartX) * dx + (pointY - segStartY) * dy)
                / (dx * dx + dy * dy);
        // Example: segment (0,0) to (10,0) and point (15,4) give ratio 1.5, clamped to 1, so the
        // closest point is (10,0) and the distance is sqrt(41), about 6.40.
        float clampedRatio = projectionRatio > 1 ? 1 : (projectionRatio < 0 ? 0 :
                projectionRatio);
        float closestX = segStartX + clampedRatio * dx;
        float closestY = segStartY + clampedRatio * dy;
        float distX = closestX - pointX;
        float distY = closestY - pointY;
        return Math.sqrt(distX * distX + distY * distY);
    }
}
