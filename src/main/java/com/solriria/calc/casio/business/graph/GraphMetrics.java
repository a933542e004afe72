package com.solriria.calc.casio.business.graph;

import android.content.res.Resources;

/**
 * Sizes, in pixels of this screen, that graph items draw with.
 */
public interface GraphMetrics {
    float strokeWidth = 3 * Resources.getSystem().getDisplayMetrics().density;

    float textSize = 12 * Resources.getSystem().getDisplayMetrics().scaledDensity;
}
