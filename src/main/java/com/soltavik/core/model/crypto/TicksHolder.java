package com.soltavik.core.model.crypto;

/**
 * Holds a tick count.
 */
final class TicksHolder {
    /** Stored tick count. */
    private Long ticks;
}
