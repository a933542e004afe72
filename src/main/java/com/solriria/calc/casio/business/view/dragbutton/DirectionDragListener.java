package com.solriria.calc.casio.business.view.dragbutton;

import android.view.View;

/**
 * Told what a direction button picks: while the finger moves (isTapAction false) and when it
 * lifts (isTapAction true), with the picked text.
 */
public interface DirectionDragListener {
    boolean onDirectionDrag(View view, DragSource dragSource, String selectedText, boolean isTapAction);
}
