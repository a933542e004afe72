/*
 * Callback receiving the current Mode and a scientific flag on selection change.
 */
package com.solriria.calc.casio.business.main;

import casio.calculator.mode.Mode;

public interface SelectionListener {
    void onSelectionChanged(Mode currentMode, boolean isScientific);
}
