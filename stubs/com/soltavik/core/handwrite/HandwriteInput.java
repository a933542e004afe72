package com.soltavik.core.handwrite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for the handwriting recognizer SDK (a proprietary native library that cannot be had
 * here). It is an ink pad: it keeps the strokes drawn on its view, with undo, redo and clear, and
 * recognizes nothing, so its text is always empty. Its certificate check refuses every package.
 */
public class HandwriteInput {
    private final InkView view;
    private final Deque<List<Path>> undoStates = new ArrayDeque<>();
    private final Deque<List<Path>> redoStates = new ArrayDeque<>();
    private List<Path> strokes = new ArrayList<>();

    public HandwriteInput(Context context) {
        view = new InkView(context);
    }

    /** The stand-in's ink pad is there on every device. */
    public static boolean isSupported() {
        return true;
    }

    /** No certificate is valid for the stand-in. */
    public boolean isValidCertificate(String packageName) {
        return false;
    }

    public View getView() {
        return view;
    }

    /** Recognizing nothing, the stand-in reads no configuration. */
    public void setConfigPath(String configPath) {
    }

    /** Recognizing nothing, the stand-in has no language or mode to choose. */
    public void setMode(String language, String mode) {
    }

    public void setStrokeWidth(float width) {
        view.ink.setStrokeWidth(width * view.getResources().getDisplayMetrics().density);
    }

    /** The stand-in has no eraser. */
    public void setEraserSize(float size) {
    }

    public void setInkColor(int color) {
        view.ink.setColor(color);
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public void setGuideColor(int color) {
        view.guide.setColor(color);
    }

    /** Removes every stroke and the undo history. */
    public void clear() {
        strokes = new ArrayList<>();
        undoStates.clear();
        redoStates.clear();
        view.invalidate();
    }

    /** Removes every stroke; with undoable, undo brings them back. */
    public void clearAll(boolean undoable) {
        if (!undoable) {
            clear();
            return;
        }
        change(new ArrayList<Path>());
    }

    public boolean canUndo() {
        return !undoStates.isEmpty();
    }

    public void undo() {
        redoStates.push(strokes);
        strokes = undoStates.pop();
        view.invalidate();
    }

    public boolean canRedo() {
        return !redoStates.isEmpty();
    }

    public void redo() {
        undoStates.push(strokes);
        strokes = redoStates.pop();
        view.invalidate();
    }

    /** The recognized text: nothing is recognized. */
    public String getText() {
        return "";
    }

    public void destroy() {
        clear();
    }

    private void change(List<Path> next) {
        undoStates.push(strokes);
        redoStates.clear();
        strokes = next;
        view.invalidate();
    }

    private class InkView extends View {
        final Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint guide = new Paint();
        private Path current;

        InkView(Context context) {
            super(context);
            ink.setStyle(Paint.Style.STROKE);
            ink.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            ink.setColor(Color.BLACK);
            guide.setColor(Color.LTGRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawLine(0, getHeight() * 0.75f, getWidth(), getHeight() * 0.75f, guide);
            for (Path path : strokes) canvas.drawPath(path, ink);
            if (current != null) canvas.drawPath(current, ink);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    current = new Path();
                    current.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (current != null) current.lineTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    if (current != null) {
                        current.lineTo(event.getX(), event.getY());
                        List<Path> next = new ArrayList<>(strokes);
                        next.add(current);
                        current = null;
                        change(next);
                    }
                    break;
                default:
                    current = null;
                    break;
            }
            invalidate();
            return true;
        }
    }
}
