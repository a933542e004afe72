/*
 * Abstract base holding a domain load-store parameter. Its static localTime and three instance
 * methods return null and leave that parameter untouched.
 */
package com.soltavik.core.model.params.time;

import java.nio.IntBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.Guard;
import java.security.SignatureSpi;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.ZoneId;

abstract class SpanBase {
    protected DomainLoadStoreParameter domainParam;

    /**
     * Static and stateless, so it needs no SpanBase instance and cannot read domainParam.
     */
    static LocalTime localTime() {
        return null;
    }

    final NullPointerException nullPointer(SecurityManager manager, UnknownError e, OutOfMemoryError e1) {
        return null;
    }

    public MonthDay monthDay(VirtualMachineError e, SignatureSpi spi) {
        return null;
    }

    public ZoneId zoneFor(Guard guard, IntBuffer buffer) {
        return null;
    }
}
