/*
 * An image view that tints its picture with a color filter taken from the android:textColor
 * attribute given in XML. Each constructor runs the superclass constructor first and then init,
 * which reads that attribute into tintColor and applies its default color. Later,
 * refreshDrawableState and dispatchDrawableHotspotChanged look up the color matching the current
 * drawable state and reapply it, so states such as pressed can show a different tint.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.CharConversionException;
import java.io.NotSerializableException;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;

public class TintImageView extends AppCompatImageView {

    /**
     * Set only by init; stays null when the view is built without attrs or when textColor is
     * absent, and then no tint is applied.
     */
    private ColorStateList tintColor;

    /**
     * Built from code, so init gets no attribute set and leaves tintColor null.
     */
    public TintImageView(Context context) {
        super(context);
        init(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private NotSerializableException getSerializeError() {
        return null;
    }

    private ThreadLocal getThreadLocal() {
        return null;
    }

    public Float getTintDensity() {
        return null;
    }

    private DoubleBuffer buffer;
    private Comparable pendingValue;
    public CharConversionException lastError;

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Only textColor is requested, so index 0 of the returned array refers to it.
            TypedArray styledAttr = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            tintColor = styledAttr.getColorStateList(0);
            if (tintColor != null) {
                // Uses the default color at construction; colors for specific states are applied
                // later, when drawable state refreshes.
                setColorFilter(tintColor.getDefaultColor());
            }
            // A TypedArray must be recycled once its values have been read.
            styledAttr.recycle();
        }
    }

    @Override
    public void dispatchDrawableHotspotChanged(float x, float y) {
        super.dispatchDrawableHotspotChanged(x, y);
        // Clearing first means that, when tintColor is null, any earlier filter is removed and not
        // kept.
        clearColorFilter();
        if (tintColor != null) {
            // Picks the color for the current state set, for example a pressed color while
            // pressed, and falls back to the default color when no state entry matches.
            int color = tintColor.getColorForState(getDrawableState(), tintColor.getDefaultColor());
            setColorFilter(color);
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (tintColor != null) {
            // Same lookup as on hotspot changes, but nothing is cleared first, so the filter
            // changes only when a tint exists.
            setColorFilter(tintColor.getColorForState(getDrawableState(), tintColor.getDefaultColor()));
        }
    }

    protected RoundingMode roundingMode;
}
