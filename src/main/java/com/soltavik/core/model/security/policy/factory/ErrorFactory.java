/*
 * Holds a volatile bootstrap error and a private reflective error. Both static factories return
 * null, so neither one builds an error or a policy.
 */
package com.soltavik.core.model.security.policy.factory;

import casio.base.FunctionsHelpDialog;

import java.nio.DoubleBuffer;
import java.security.Permissions;
import java.security.PolicySpi;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;

final class ErrorFactory {
    volatile BootstrapMethodError bootstrapError;
    private ReflectiveOperationException reflectiveError;

    /**
     * Static, so it reads neither instance field and needs no ErrorFactory to be created.
     */
    static Error errorFor(FunctionsHelpDialog dialog, OffsetDateTime time, DoubleBuffer buffer, Permissions permissions) {
        return null;
    }

    static PolicySpi policyFor(LocalTime time, LocalDate date) {
        return null;
    }
}
