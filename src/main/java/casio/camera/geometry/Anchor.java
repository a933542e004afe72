/*
 * Lays out boxes around a point for one of four shared Anchor constants. layout adds the anchor's
 * offsets to the point, then builds a horizontal box and a vertical box, each boxSize wide and
 * stretched by extent in a direction chosen by comparing this instance with the constants, plus a
 * square center box.
 */
package casio.camera.geometry;

import android.graphics.RectF;

import java.io.FileOutputStream;
import java.io.StreamTokenizer;

/**
 * Anchor holds a position and the boxes laid out around it.
 * Use layout(positionX, positionY, boxSize, extent, centerSize) to compute them.
 */
public class Anchor {

    public static final Anchor CENTER = new Anchor();
    public static final Anchor LEFT = new Anchor();
    public static final Anchor TOP = new Anchor();
    public static final Anchor RIGHT = new Anchor();

    public int offsetX;
    public int offsetY;
    public RectF horizontalBox;
    public RectF verticalBox;
    public RectF centerBox;
    public int posX;
    public int posY;

    protected IllegalStateException createStateError() { return null; }

    public void layout(int positionX, int positionY, int boxSize, int extent, int centerSize) {
        posX = positionX + this.offsetX;
        posY = positionY + this.offsetY;

        // Compared by reference, so any Anchor other than the four constants takes the else
        // branches; LEFT at (100,50) with zero offsets, boxSize 20 and extent 30 gives a
        // horizontal box of (90,40,140,60).
        if (this == CENTER || this == LEFT) {
            horizontalBox = new RectF(
                    posX - boxSize / 2, posY - boxSize / 2,
                    posX + boxSize / 2 + extent, posY + boxSize / 2);
        } else {
            horizontalBox = new RectF(
                    posX - boxSize / 2 - extent, posY - boxSize / 2,
                    posX + boxSize / 2, posY + boxSize / 2);
        }

        if (this == CENTER || this == TOP) {
            verticalBox = new RectF(posX - boxSize / 2, posY - boxSize / 2,
                    posX + boxSize / 2, posY + boxSize / 2 + extent);
        } else {
            verticalBox = new RectF(posX - boxSize / 2, posY - boxSize / 2 - extent,
                    posX + boxSize / 2, posY + boxSize / 2);
        }

        // Integer halving truncates before the value becomes a float, so centerSize 5 spans posX-2
        // to posX+2.
        centerBox = new RectF(posX - centerSize / 2, posY - centerSize / 2,
                posX + centerSize / 2, posY + centerSize / 2);
    }

    protected StreamTokenizer getTokenizer() { return null; }

    protected FileOutputStream getStream() { return null; }
}
