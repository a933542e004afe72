package com.solriria.calc.casio.business.photo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import casio.camera.geometry.Anchor;

/**
 * Marks the part of the camera preview that is scanned: a rectangle centred in the view, with the
 * rest dimmed and a bracket at each corner. Dragging a corner resizes the rectangle about the
 * centre, which the picture cropper takes as given.
 */
public class CropView extends View {
    private static final Anchor[] CORNERS = {Anchor.CENTER, Anchor.TOP, Anchor.LEFT, Anchor.RIGHT};
    private final Paint shade = new Paint();
    private final Paint bracket = new Paint();
    private final Rect cropRect = new Rect();
    private final int handleSize;
    /** Half the rectangle's size; 0 until the view is laid out. */
    private int halfWidth;
    private int halfHeight;
    private boolean dragging;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        bracket.setColor(Color.WHITE);
        handleSize = Math.round(6 * getResources().getDisplayMetrics().density);
    }

    /** The scanned area in this view's pixels. */
    public Rect getCropRect() {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        cropRect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        return cropRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A wide strip, as a line of math is wide and low.
        halfWidth = w * 2 / 5;
        halfHeight = Math.min(h / 2, w / 5) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect r = getCropRect();
        canvas.drawRect(0, 0, getWidth(), r.top, shade);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, r.top, r.left, r.bottom, shade);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shade);
        int extent = Math.min(r.width(), r.height()) / 4;
        int[][] points = {{r.left, r.top}, {r.right, r.top}, {r.left, r.bottom}, {r.right, r.bottom}};
        for (int i = 0; i < CORNERS.length; i++) {
            Anchor anchor = CORNERS[i];
            anchor.layout(points[i][0], points[i][1], handleSize, extent, handleSize);
            canvas.drawRect(anchor.horizontalBox, bracket);
            canvas.drawRect(anchor.verticalBox, bracket);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int dx = Math.abs(Math.round(event.getX()) - cx);
        int dy = Math.abs(Math.round(event.getY()) - cy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int slop = handleSize * 4;
                // Only a touch near a corner starts a drag.
                dragging = Math.abs(dx - halfWidth) < slop && Math.abs(dy - halfHeight) < slop;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                halfWidth = Math.max(handleSize * 4, Math.min(dx, cx));
                halfHeight = Math.max(handleSize * 4, Math.min(dy, cy));
                invalidate();
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
