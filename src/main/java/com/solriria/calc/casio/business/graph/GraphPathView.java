package com.solriria.calc.casio.business.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small sample of how a graph item is drawn: a wave in its line paint, or a dot for an item
 * that fills (a point).
 */
public class GraphPathView extends View {
    private final Path path = new Path();
    private Paint paint;

    public GraphPathView(Context context) {
        super(context);
    }

    public GraphPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPathPaint(Paint paint) {
        this.paint = paint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) return;
        int width = getWidth();
        int height = getHeight();
        if (paint.getStyle() == Paint.Style.FILL) {
            canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 4f, paint);
            return;
        }
        path.rewind();
        path.moveTo(0, height / 2f);
        for (int x = 1; x <= width; x++) {
            path.lineTo(x, (float) (height / 2f - height / 4f * Math.sin(x * 2 * Math.PI / width)));
        }
        canvas.drawPath(path, paint);
    }
}
