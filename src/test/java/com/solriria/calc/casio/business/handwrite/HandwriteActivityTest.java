/*
 * A Robolectric test that opens the handwriting screen, checks its undo, redo and clear menu items
 * and the certificate dialog, and then draws on the pad. `stroke` sends one horizontal drag along
 * y = 40 px, and `inked` renders the pad onto white to see whether the middle of that line is
 * black. Clearing, undoing and redoing in turn show that clear is itself a step that undo and redo
 * replay.
 */
package com.solriria.calc.casio.business.handwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriria.calc.casio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandwriteActivityTest {

    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up run from x = 20 to 220 along y = 40, 10 ms apart.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 220, 40, 0));
    }

    /** Whether the pad shows ink on the line the stroke was drawn on. */
    private static boolean inked(View pad) {
        Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        pad.draw(new Canvas(bitmap));
        // (120,40) is the midpoint of the stroke; only pure black counts as ink.
        return bitmap.getPixel(120, 40) == Color.BLACK;
    }

    @Test
    public void opensWithItsMenuAndClearsTheInk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandwriteActivity.class);
        HandwriteActivity activity = Robolectric.buildActivity(HandwriteActivity.class, intent).setup().get();
        // Idling lets posted start-up work run, including showing the dialog checked below.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.action_undo));
        assertNotNull(menu.findItem(R.id.action_redo));
        assertNotNull(menu.findItem(R.id.action_clear));
        // the recognizer's certificate check refuses this build, so recognition is not set up
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please use a valid certificate.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The drawing surface is the first child of math_view, and touch goes to it.
        View pad = ((ViewGroup) activity.findViewById(R.id.math_view)).getChildAt(0);
        stroke(pad);
        assertTrue(inked(pad));
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        // Clear removes the ink.
        assertFalse(inked(pad));
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        // Undo brings back the cleared ink, and redo removes it again.
        assertTrue(inked(pad));
        shadowOf(activity).clickMenuItem(R.id.action_redo);
        assertFalse(inked(pad));
    }
}
