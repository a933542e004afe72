package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.g_2;

/**
 * Stand-in for the native-ads template view of Google's sample module (not published): an empty
 * frame, as no native ad is ever loaded.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
    }

    public void setNativeAd(g_2 ad) {
    }
}
