/*
 * Abstract, package-private base with an error field, start and end times and a static
 * interruption field; both of its methods return null whatever they receive.
 */
package com.soltavik.ide.editor;

import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.security.DigestInputStream;
import java.security.SecureRandomSpi;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.ZonedDateTime;

abstract class EditorMetrics {

    protected NoSuchMethodException methodError;

    private ZonedDateTime computeZonedTime(DigestInputStream stream, FloatBuffer floatBuffer, MonthDay monthDay) {
        return null;
    }

    /**
     * Static, so it is shared by every instance.
     */
    static InterruptedException interruption;

    protected LocalTime startTime;

    synchronized SecureRandomSpi createRandomSpi(MappedByteBuffer mappedByteBuffer) {
        return null;
    }


    private LocalTime endTime;
}
