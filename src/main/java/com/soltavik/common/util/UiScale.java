package com.soltavik.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Screen density, theme attributes, and showing toasts, dialogs and popups safely.
 */
public class UiScale {
    /** Pixels per dp of this device. */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The colour that the context's theme gives the attribute, or 0 when it gives none. */
    public static int resolveColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** The colour list that the context's theme gives the attribute, or null. */
    public static ColorStateList getColorStateList(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    public static boolean getAttrBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return defaultValue;
        return value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : defaultValue;
    }

    /** Shows a view that was kept hidden until its content was ready. */
    public static void prepareView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void showToast(Context context, int textId, int duration) {
        if (context != null) Toast.makeText(context, textId, duration).show();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        if (context != null) Toast.makeText(context, text, duration).show();
    }

    /** Shows the dialog unless its activity is gone or going. */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (activity != null && !activity.isFinishing()) dialog.show();
    }

    /** Shows the dialog fragment unless its activity is gone or going; it opens over the anchor's screen. */
    public static void showPopup(FragmentActivity activity, DialogFragment dialog, View anchor) {
        if (activity != null && !activity.isFinishing()) {
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }
}
