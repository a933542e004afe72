/*
 * Turns touches into direction picks: ACTION_DOWN records where the finger landed, and each move
 * and the lift measure the offset from that point. directionOf maps the offset to a DirectionRow
 * key, and the map set by setDirectionTextMap gives the text sent to the listener. The same map
 * drives drawing: the centre text is the view's own text, and onDraw paints the four edge texts
 * with a smaller, half-transparent copy of the text colour.
 */
package com.solriria.calc.casio.business.view.dragbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

/**
 * A key with a text in its centre and smaller ones at its four edges: a tap picks the centre
 * text, a drag towards an edge picks that edge's text.
 */
public class DirectionButton extends AppCompatTextView {
    /**
     * Reused for every draw and reconfigured in each onDraw, so the edge texts follow later
     * changes of text colour and size.
     */
    private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as an empty map, so touches and draws before setDirectionTextMap find no text and
     * report or draw nothing.
     */
    private HashMap<String, String> texts = new HashMap<>();
    private DirectionDragListener listener;
    /**
     * Start of the current gesture in view coordinates; every move is measured from here.
     */
    private float downX;
    private float downY;

    public DirectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The map is kept as given, so later changes to it show after the next redraw; invalidate is
     * needed because the edge texts are not part of the TextView text.
     */
    public void setDirectionTextMap(HashMap<String, String> texts) {
        this.texts = texts;
        setText(texts.get(DirectionRow.CENTER));
        invalidate();
    }

    public void setOnDragListener(DirectionDragListener listener) {
        this.listener = listener;
    }

    /** The direction that a move of (dx, dy) picks; short moves count as a tap on the centre. */
    private String directionOf(float dx, float dy) {
        // A quarter of the shorter side: a 120x80 view gives 20 px, so a move of (15, -18) is the
        // centre and (30, -10) is right. Equal horizontal and vertical moves go to up or down, and
        // y grows downward.
        float threshold = Math.min(getWidth(), getHeight()) / 4f;
        if (Math.abs(dx) < threshold && Math.abs(dy) < threshold) return DirectionRow.CENTER;
        if (Math.abs(dx) > Math.abs(dy)) return dx > 0 ? DirectionRow.RIGHT : DirectionRow.LEFT;
        return dy > 0 ? DirectionRow.DOWN : DirectionRow.UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Moves report the current pick with isTapAction false, and the lift reports it
                // with true; a direction whose text is missing reports nothing, even on the lift,
                // and the listener's return value is ignored.
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                String direction = directionOf(event.getX() - downX, event.getY() - downY);
                String text = texts.get(direction);
                if (up) {
                    setPressed(false);
                    // Runs before the listener call, so click listeners see the lift first.
                    performClick();
                }
                if (listener != null && text != null) {
                    listener.onDirectionDrag(this, new DragSource(direction), text, up);
                }
                return true;
            // A cancelled gesture only clears the pressed state and reports no pick.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setColor also sets the alpha, so the alpha of 160 out of 255 must be applied after it.
        edgePaint.setColor(getCurrentTextColor());
        edgePaint.setAlpha(160);
        edgePaint.setTextSize(getTextSize() * 0.6f);
        edgePaint.setTextAlign(Paint.Align.CENTER);
        float w = getWidth();
        float h = getHeight();
        float size = edgePaint.getTextSize();
        // These are text baselines: with h = 100 and an edge size of 24, up sits at 24, down at
        // 94, and left and right at 58, inset 24 px from their sides.
        drawEdge(canvas, DirectionRow.UP, w / 2, size);
        drawEdge(canvas, DirectionRow.DOWN, w / 2, h - size / 4);
        drawEdge(canvas, DirectionRow.LEFT, size, h / 2 + size / 3);
        drawEdge(canvas, DirectionRow.RIGHT, w - size, h / 2 + size / 3);
    }

    private void drawEdge(Canvas canvas, String direction, float x, float y) {
        String text = texts.get(direction);
        if (text != null) canvas.drawText(text, x, y, edgePaint);
    }
}
