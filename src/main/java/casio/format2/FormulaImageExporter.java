/*
 * Renders a calculator display to a PNG file and returns a content Uri for sharing it. convert
 * reads three drawable ids from the current theme and collects each drawable that resolves. It
 * sizes a bitmap to the formula view plus the widest padding of those drawables and the display
 * view's own padding. It then paints the drawables in order, draws the formula offset by that
 * padding, writes the bitmap to files/images/tmp.png and wraps it with FileProvider. Every
 * failure, including its own checks, leaves as IncompleteExpressionException.
 */
package casio.format2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import casio.equation.view.LinearGroup;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.DisplayOutputView;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;

public class FormulaImageExporter implements Converter<DisplayOutputView, Uri> {
    public Void placeholder;
    protected Short scale;
    protected NullPointerException lastError;

    /**
     * Takes the per-side maximum, not the sum, so the result is just large enough for the drawable
     * with the largest inset. Example: a total left of 4 merged with a rect left of 10 gives 10.
     */
    private void mergePadding(Rect total, Rect rect) {
        total.left = Math.max(total.left, rect.left);
        total.right = Math.max(total.right, rect.right);
        total.top = Math.max(total.top, rect.top);
        total.bottom = Math.max(total.bottom, rect.bottom);
    }

    private Number getDensity() {
        return null;
    }

    private AssertionError createAssertionError() {
        return null;
    }

    @Override
    public Uri convert(DisplayOutputView displayOutputView) {
        try {
            // Starts at zero on every side, so drawables that report no padding add nothing to the
            // bitmap size.
            Rect padding = new Rect(0, 0, 0, 0);
            LinearGroup mView = displayOutputView.getFormulaView();
            if (mView == null) {//if empty text
                throw new IncompleteExpressionException("Empty input");
            }

            Context context = displayOutputView.getContext();
            // The array order fixes the indexes read below: 0 is mainBackground, 1 is
            // screenBackground, 2 is screenForeground.
            TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {
                    R.attr.mainBackground, R.attr.screenBackground, R.attr.screenForeground});

            // -1 is the fallback when the attribute does not resolve to a resource, and that
            // drawable is then skipped.
            int mainBackground = a.getResourceId(0, -1);
            int screenBackground = a.getResourceId(1, -1);
            int screenForeground = a.getResourceId(2, -1);
            ArrayList<Drawable> backgrounds = new ArrayList<>();

            // List order is paint order, so screenBackground is drawn over mainBackground and
            // screenForeground over both.
            if (mainBackground != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, mainBackground);
                if (drawable != null) {
                    backgrounds.add(drawable);
                    Rect rect = new Rect();
                    drawable.getPadding(rect);
                    mergePadding(padding, rect);
                }
            }

            if (screenBackground != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, screenBackground);
                if (drawable != null) {
                    backgrounds.add(drawable);
                    Rect rect = new Rect();
                    drawable.getPadding(rect);
                    mergePadding(padding, rect);
                }
            }

            if (screenForeground != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, screenForeground);
                if (drawable != null) {
                    backgrounds.add(drawable);
                    Rect rect = new Rect();
                    drawable.getPadding(rect);
                    mergePadding(padding, rect);
                }
            }

            // Recycled once all three ids are read, since a TypedArray must not be used after
            // recycle.
            a.recycle();

            // Width example: theme padding 8 and 8, a formula view 200 wide and view padding 4 and
            // 4 give 224. A zero width or height here makes createBitmap throw, which the catch
            // turns into IncompleteExpressionException.
            Bitmap bitmap = Bitmap.createBitmap(
                    padding.left + padding.right + mView.getWidth()
                            + displayOutputView.getPaddingLeft() + displayOutputView.getPaddingRight(),

                    padding.top + padding.bottom + mView.getHeight()
                            + displayOutputView.getPaddingTop() + displayOutputView.getPaddingBottom(),

                    Bitmap.Config.ARGB_8888
        );
            Canvas canvas = new Canvas(bitmap);
            for (Drawable background : backgrounds) {
                // Each drawable is stretched over the whole bitmap, padding area included.
                background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                background.draw(canvas);//paint background
            }
            // save and restore bracket the translate so that the shift applies only to the formula
            // view, which lands inside the combined theme padding and view padding.
            canvas.save();
            canvas.translate(padding.left + displayOutputView.getPaddingLeft(), padding.top + displayOutputView.getPaddingTop());
            mView.draw(canvas);
            canvas.restore();

            // Every call targets the same file, so each export replaces the previous image.
            File path = new File(context.getFilesDir(), "images");
            File file = new File(path, "tmp.png");

            boolean writeResult = new BitmapSaver().save(file, bitmap);
            // The bitmap is recycled before the result is checked, so its pixels are freed on both
            // the success path and the failure path.
            bitmap.recycle();
            if (!writeResult) {
                throw new IncompleteExpressionException("Can not write to file");
            }

            // The authority is the package name plus .fileprovider; it must match a FileProvider
            // declared in the manifest whose paths include the images folder, or getUriForFile
            // throws.
            return FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            // Wrapping prefixes the message again, so the Empty input case ends as Incomplete
            // expression, cause: Incomplete expression, cause: Empty input.
            throw new IncompleteExpressionException(e.getMessage());
        }
    }

    protected IntBuffer createBuffer() {
        return null;
    }

    public ExceptionInInitializerError getLastErrorInfo() {
        return null;
    }
}
