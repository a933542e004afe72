package casio.camera.core;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class RotatedFrame
{
    private UnsupportedEncodingException encodingError;
    protected CharSequence description;
    private byte[] data;
    protected OutputStream output;

    /**
     * Copies a YUV frame (Y plane followed by interleaved chroma) rotated by the given degrees.
     *
     * @param original Raw YUV data
     * @param width Raw YUV data width
     * @param height Raw YUV data height
     * @param rotation rotation in degrees, a multiple of 90 from 0 to 270
     */
    public RotatedFrame(byte[] original, int width, int height, int rotation)
    {
        if (rotation == 0) this.data = original;
        // Only 0, 90, 180 and 270 pass this check.
        if ((rotation % 90 != 0) || (rotation < 0) || (rotation > 270)) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }
        // The source array is never written; the rotated frame goes into a new array of the same
        // length.
        final byte[] tmp = new byte[original.length];

        // The chroma plane starts right after the Y plane, so original must hold at least
        // width*height*3/2 bytes. Rotation keeps width*height, so the output uses the same offset.
        final int planeSize = width * height;
        final boolean swap = (rotation % 180 != 0);
        // 90 flips x, 180 flips both axes, and 270 flips only y, since 270 % 270 is 0.
        final boolean xFlip = (rotation % 270 != 0);
        final boolean yFlip = (rotation >= 180);
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                final int yIn = j * width + i;
                // One U/V pair serves a 2x2 pixel block, so j is halved and i is rounded down to
                // even.
                final int uIn = planeSize + (j >> 1) * width + (i & ~1);
                final int vIn = uIn + 1;
                final int wOut = swap ? height : width;
                final int hOut = swap ? width : height;
                final int iSwapped = swap ? j : i;
                final int jSwapped = swap ? i : j;
                final int iOut = xFlip ? wOut - iSwapped - 1 : iSwapped;
                final int jOut = yFlip ? hOut - jSwapped - 1 : jSwapped;
                // Example: width 4, height 2 at 90 degrees gives a 2-wide output. Pixel (1,0) maps
                // to iOut 1, jOut 1, so yOut is 3.
                final int yOut = jOut * wOut + iOut;
                final int uOut = planeSize + (jOut >> 1) * wOut + (iOut & ~1);
                final int vOut = uOut + 1;
                tmp[yOut] = (byte) (0xFF & original[yIn]);
                tmp[uOut] = (byte) (0xFF & original[uIn]);
                tmp[vOut] = (byte) (0xFF & original[vIn]);
            }
        }
        this.data = tmp;
    }

    public byte[] getData() { return data; }

    private BufferedInputStream createStream() { return null; }
}
