package casio.photo.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.soltavik.common.util.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.FilterReader;

/**
 * Collects rotations and flips in one matrix. The target size and the crop are stored as well, and
 * nothing is applied until toJpegBytes runs.
 */
public class JpegTransformer implements ImageTransformer {
    private static final String TAG = "BasicJpegTransformer";
    /**
     * Matrix to transform all pixels.
     */
    private Matrix matrix;
    /**
     * Bitmap to transform.
     */
    private Bitmap bitmap;
    private int targetHeight;
    private int targetWidth;
    /**
     * Rect of crop step to applied on bitmap
     */
    private Rect cropRect;

    /**
     * JpegTransformer transform a jpeg
     *
     * @param data input jpeg data.
     */
    JpegTransformer(byte[] data) {
        // The image is decoded right away, so getWidth and getHeight report the stored source size
        // before any transform.
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        matrix = new Matrix();
    }

    /**
     * Add a rotation on data.
     *
     * @param degrees in degrees.
     */
    @Override
    public void rotate(int degrees) {
        matrix.postRotate(degrees);
    }

    /**
     * Add a vertical flip on data.
     */
    @Override
    public void flipVertical() {
        // The flip pivots on the source centre. postScale appends after any rotation already
        // added, so the order of calls changes the result.
        matrix.postScale(1, -1, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Add a horizontal flip on data.
     */
    @Override
    public void flipHorizontal() {
        matrix.postScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
    }

    private FilterReader openReader() {
        return null;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setTargetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    @Override
    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    @Override
    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    /**
     * Applies the transformation matrix and the crop rect, then encodes the bitmap as JPEG.
     * The bitmap is recycled afterwards.
     *
     * @return Bytes transformed.
     */
    @Override
    public byte[] toJpegBytes() {
        // A target of zero or less keeps the source dimension.
        int outputWidth = targetWidth <= 0 ? bitmap.getWidth() : targetWidth;
        int outputHeight = targetHeight <= 0 ? bitmap.getHeight() : targetHeight;

        // The target size picks a region from the top-left of the source before the matrix
        // applies. The crop below then works on the transformed bitmap.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, outputWidth, outputHeight, matrix, false);
        if (cropRect != null) {
            bitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 50 on the 0 to 100 JPEG scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);

        // The bitmap is recycled here, so this instance must not be used again after encoding.
        bitmap.recycle();

        byte[] bytes = stream.toByteArray();
        if (AppConfig.DEBUG) {
            int size = stream.size();
            System.out.println("size = " + size);
        }
        return bytes;
    }

    @Override
    public int getTargetWidth() {
        return targetWidth;
    }

    @Override
    public int getTargetHeight() {
        return targetHeight;
    }
}
