/*
 * Checks that PictureCropper maps a rectangle given in screen coordinates onto the picture and
 * returns the cut-out as a JPEG. It also checks the case where the picture's EXIF orientation says
 * it is shown turned. Each test builds a 400x300 blue JPEG with a red 200x100 block in its middle
 * and crops it. It then decodes the output to compare its size and sample its pixels for red.
 */
package com.solriria.calc.casio.business.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.cameraview.Size;
import com.otaliastudios.cameraview.Pictures;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureCropperTest {
    /**
     * TemporaryFolder gives each test its own directory, deleted afterwards, to hold the file
     * whose EXIF is edited.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A 400x300 blue JPEG with a red 200x100 rectangle in its centre. */
    private static byte[] picture() {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawRect(100, 100, 300, 200, red);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG blurring of blue into red at the block's edges small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    private static byte[] crop(byte[] jpeg, int viewWidth, int viewHeight, Rect rect) {
        // The same Size is passed twice, so both sizes the cropper takes are the view's size.
        Size view = new Size(viewWidth, viewHeight);
        return new PictureCropper(view, view, rect, Pictures.jpeg(jpeg)).cropPicture();
    }

    /** The output is the rectangle's size and holds only the red area. */
    private static void assertRed(byte[] jpeg, int width, int height) {
        Bitmap out = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A delta of 1 lets the width and height differ by one pixel from the expected size.
        assertEquals(width, out.getWidth(), 1);
        assertEquals(height, out.getHeight(), 1);
        // Samples the four corners, 5 px in from each edge, and the centre; the inset keeps the
        // points off the edges where JPEG mixes the colours.
        int[][] points = {{5, 5}, {out.getWidth() - 6, 5}, {5, out.getHeight() - 6},
                {out.getWidth() - 6, out.getHeight() - 6}, {out.getWidth() / 2, out.getHeight() / 2}};
        for (int[] p : points) {
            int pixel = out.getPixel(p[0], p[1]);
            // A pixel counts as red when its red is above 200 and its blue below 60; the failure
            // message is the pixel in hex.
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 60);
        }
    }

    @Test
    public void pictureIsCroppedToTheRectangleOnTheScreen() {
        // With a 400x300 view equal to the picture, the rectangle 100,100-300,200 is exactly the
        // red block, so the crop is 200x100 and all red.
        assertRed(crop(picture(), 400, 300, new Rect(100, 100, 300, 200)), 200, 100);
    }

    @Test
    public void exifOrientationTurnsThePictureBeforeTheCrop() throws Exception {
        // stored landscape, shown a quarter turn clockwise: the red area is 100x200 on a 300x400 screen
        File file = folder.newFile("picture.jpg");
        Files.write(file.toPath(), picture());
        ExifInterface exif = new ExifInterface(file.getPath());
        // ROTATE_90 is written into the file's EXIF while the pixels stay stored landscape.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        byte[] turned = Files.readAllBytes(file.toPath());
        // Turned a quarter clockwise, the picture is 300x400. The red block's x range 100-300
        // becomes y 100-300, and its y range 100-200 becomes x 300-200..300-100, that is 100-200.
        // So the crop is 100x200 and all red only if the cropper turns the picture before cutting.
        assertRed(crop(turned, 300, 400, new Rect(100, 100, 200, 300)), 100, 200);
    }
}
