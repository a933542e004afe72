/*
 * Tiles a drawable across the view, shifted by a pixel offset that scrollBy and scrollTo change,
 * so the pattern appears to scroll. Layout attributes set the starting offsets and the drawable at
 * construction. onDraw folds each offset into one tile's width or height and draws just enough
 * columns and rows to cover the canvas. Size changes are passed on to an optional listener.
 */
package ru.noties.sbv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.solriria.calc.casio.business.R;

/**
 * View that implements scrolling of the background {@link Drawable}.
 */
public class ScrollingBackgroundView extends View {

    /**
     * Tile drawn by onDraw; its bounds give the tile size. Stays null in the layout editor and
     * when cleared, and then nothing is drawn.
     */
    private Drawable drawable;
    private OnSizeChangedListener sizeListener;

    /**
     * Accumulated scroll offsets in pixels. They are not folded into one tile's range, so they can
     * grow without limit, and onDraw folds them on every frame.
     */
    private int offsetX;
    private int offsetY;

    public ScrollingBackgroundView(Context context) {
        this(context, null);
    }

    public ScrollingBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            final TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.ScrollingBackgroundView);
            try {
                // Reads styleable entries by position: indexes 1 and 2 give the starting offsets
                // and index 0 gives the drawable. Missing entries yield 0 or null.
                offsetX = ta.getDimensionPixelSize(1, 0);
                offsetY = ta.getDimensionPixelSize(2, 0);

                final Drawable d = ta.getDrawable(0);
                // In the layout editor the drawable becomes the plain background and the field
                // stays null, so no tiles are drawn there.
                if (isInEditMode()) {
                    setBackgroundDrawable(d);
                } else {
                    setDrawable(d);
                }
            } finally {
                // Recycled in finally, so the TypedArray is returned even if reading an attribute
                // throws.
                ta.recycle();
            }
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Normalize offset
     */
    private static int normalizeOffset(int offset, int dim) {

        // Maps any offset to a start position in (-dim, 0], so the first tile begins at or before
        // the edge. With dim 100: 30 gives -30, 250 gives -50, -30 gives -70 and 200 gives 0. dim
        // must be non-zero, or the modulo throws ArithmeticException.
        int off = Math.abs(offset);
        int mod = off % dim;

        if (mod == 0) {
            return 0;
        }

        return offset < 0 ? -(dim - mod) : -mod;
    }

    private static int tileCount(int bounds, int offset, int dim) {
        // Ceiling of (bounds - offset) / dim. Because offset is at most 0, the tiles reach past
        // the far edge. Example: width 250, x -30 and dim 100 give dif 280, so 2 + 1 = 3 tiles
        // covering -30 to 270.
        final int dif = bounds - offset;
        return dif / dim + (dif % dim > 0 ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Drawable d = drawable;
        if (d == null) {
            return;
        }

        final int offsetX = this.offsetX;
        final int offsetY = this.offsetY;
        // Coverage is sized from the canvas, not the view.
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // The tile size comes from the drawable's bounds, which setDrawable fills with the
        // intrinsic size when they are empty.
        final Rect bounds = d.getBounds();
        final int dX = bounds.width();
        final int dY = bounds.height();

        final int x = normalizeOffset(offsetX, dX);
        final int countX = tileCount(width, x, dX);
        final int y = normalizeOffset(offsetY, dY);
        final int countY = tileCount(height, y, dY);

        // Translations are undone by restoreToCount in finally, so later drawing on this canvas is
        // not shifted, even if a draw call throws.
        final int saveCount = canvas.save();
        try {
            canvas.translate(x, y);
            // Columns form the outer loop and rows the inner loop. Each inner pass moves one tile
            // down.
            for (int i = 0; i < countX; i++) {
                for (int j = 0; j < countY; j++) {
                    d.draw(canvas);
                    canvas.translate(0, dY);
                }
                // After a column, moves one tile right and back up by the whole column height (dY
                // * countY), so the next column starts at the top row.
                canvas.translate(dX, -(dY * countY));
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeListener != null) {
            sizeListener.onSizeChanged2(w, h);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Deltas add to the offsets instead of moving the view's own scroll position, because
        // super is not called. A zero move skips the redraw.
        if (y != 0 || x != 0) {
            offsetX += x;
            offsetY += y;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Replaces the offsets and redraws only when the position actually changes.
        if (offsetY != y || offsetX != x) {
            offsetX = x;
            offsetY = y;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;

        // A null drawable skips setup but still invalidates, so tiles drawn before disappear.
        if (this.drawable != null) {

            final Rect bounds = this.drawable.getBounds();
            // Only empty bounds are replaced by the intrinsic size. Bounds already set by the
            // caller are kept as the tile size.
            if (bounds.isEmpty()) {
                this.drawable.setBounds(
                        0,
                        0,
                        this.drawable.getIntrinsicWidth(),
                        this.drawable.getIntrinsicHeight()
                );
            }
            // A plain View skips onDraw by default, so drawing must be turned on once a drawable
            // exists.
            setWillNotDraw(false);
        }

        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeListener = listener;
    }

    /**
     * Receives the new width and height from onSizeChanged. The old size is not passed on.
     */
    public interface OnSizeChangedListener {
        void onSizeChanged2(int width, int height);
    }
}
