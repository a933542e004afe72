package com.solriria.calc.casio.business.main;

import android.app.Activity;

import com.solriria.calc.casio.business.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Clicks the calculator's keys by id and reads back what its display shows. */
class Keys {
    private final Activity activity;

    Keys(Activity activity) {
        this.activity = activity;
    }

    void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    String input() {
        return text(R.id.display_input);
    }

    String output() {
        return text(R.id.display_output);
    }

    private String text(int id) {
        CharSequence text = activity.findViewById(id).getContentDescription();
        return text == null ? "" : text.toString();
    }

    /** Evaluation runs in the background; the first one also starts the engine. */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
