package com.soltavik.core.model.ui;

import java.time.Clock;

/**
 * Provides a clock.
 */
abstract class ClockProvider {
    /**
     * Gets a clock instance.
     *
     * @param dataKey abstract method error
     * @return always {@code null}
     */
    protected Clock systemClock(AbstractMethodError dataKey) {
        // Despite the name, no clock is returned, and instant() on this null throws.
        return null;
    }
}
