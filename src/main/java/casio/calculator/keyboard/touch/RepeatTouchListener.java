/*
 * Turns a press and hold on a view into repeated clicks. A down event schedules the repeater on a
 * Handler after initialDelay; each run re-posts itself with a delay 10 ms shorter, never below 50,
 * and fires the click listener. Releasing while still enabled fires one last click, while dragging
 * outside the view's visible area stops the repeats and suppresses that click. The optional touch
 * listener sees every event, plus a synthetic down before each repeated click.
 */
package casio.calculator.keyboard.touch;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class RepeatTouchListener implements View.OnTouchListener {
    protected InputStream stream;
    private View view;
    private MotionEvent lastEvent;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this listener, so it
     * must be built on a thread that has one.
     */
    private final Handler handler = new Handler();

    private final View.OnClickListener clickListener;
    private final View.OnTouchListener touchListener;

    private final int initialDelay;
    private final int repeatDelay;
    private int currentDelay = 50;
    private static final int minDelay = 50;
    private boolean enabled = true;

    public RepeatTouchListener(int initialInterval, int normalInterval, View.OnTouchListener l, View.OnClickListener onClickListener) {
        this.touchListener = l;
        if (onClickListener == null)
            throw new IllegalArgumentException("null runnable");
        if (initialInterval < 0 || normalInterval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialDelay = initialInterval;
        this.repeatDelay = normalInterval;
        this.clickListener = onClickListener;
    }

    private ClassCastException createError() {
        return null;
    }

    private ProcessBuilder createBuilder() {
        return null;
    }

    // Repeats the click while the key is held, speeding up down to minDelay
    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            // The view is cleared on up and cancel, so a run that was already queued exits without
            // re-posting.
            if (view == null)
                return;

            // Example: with repeatDelay 100 the gaps after the first run are 90, 80, 70, 60, then
            // 50 from then on; a repeatDelay below 50 is raised to 50.
            currentDelay -= 10;
            currentDelay = Math.max(currentDelay, minDelay);
            handler.postDelayed(this, currentDelay);

            if (lastEvent != null && RepeatTouchListener.this.touchListener != null) {
                // A copy is set to ACTION_DOWN so the stored event stays unchanged, and the copy
                // is recycled after use.
                MotionEvent event = MotionEvent.obtain(lastEvent);
                event.setAction(MotionEvent.ACTION_DOWN);
                RepeatTouchListener.this.touchListener.onTouch(view, event);
                event.recycle();
            }
            clickListener.onClick(view);
        }
    };

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {

        lastEvent = motionEvent;

        if (this.touchListener != null) {
            this.touchListener.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                setEnabled(true);
                // Clears any queued run so a second down does not start two repeaters.
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialDelay);

                this.view = view;
                this.view.setPressed(true);
                currentDelay = repeatDelay;
                return true;

            case MotionEvent.ACTION_MOVE:
                Rect drawingRect = new Rect();
                // The local visible rect and the event coordinates are both relative to the view.
                // Once disabled, moving back inside does not re-enable repeats until the next
                // down.
                if (isEnabled() && view.getLocalVisibleRect(drawingRect)
                        && !drawingRect.contains((int) motionEvent.getX(),
                        (int) motionEvent.getY())) {
                    Log.d("test", "touch not inside myEditText");
                    handler.removeCallbacks(repeater);
                    setEnabled(false);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                // Only an up while still enabled clicks; a cancel never does.
                if (isEnabled() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(view);
                }
                if (this.view != null)
                    this.view.setPressed(false);
                this.view = null;
                return true;
        }
        return false;
    }
}
