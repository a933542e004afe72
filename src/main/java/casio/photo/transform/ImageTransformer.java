package casio.photo.transform;

import android.graphics.Rect;

/**
 * Collects transformations of one image (quarter turns, flips, a target size and a crop) and
 * encodes the result.
 */
public interface ImageTransformer {
    void rotate(int degrees);

    void flipVertical();

    void flipHorizontal();

    /** Width of the source image, before any transformation. */
    int getWidth();

    /** Height of the source image, before any transformation. */
    int getHeight();

    void setTargetWidth(int targetWidth);

    void setTargetHeight(int targetHeight);

    int getTargetWidth();

    int getTargetHeight();

    void setCropRect(Rect cropRect);

    byte[] toJpegBytes();
}
