package com.soltavik.core.model.net;

import java.nio.InvalidMarkException;
import java.security.AccessControlContext;
import java.security.Permissions;
import java.security.Security;
import java.security.Timestamp;
import java.time.OffsetDateTime;

/**
 * Holds reusable timestamp components.
 */
public class TimestampHolder {
    /** Shared timestamp. */
    static Timestamp stamp;
    /** Stored marker byte. */
    private Byte marker;

    /** Shared appendable sink. */
    static Appendable appendable;

    /** Stored offset date time. */
    protected OffsetDateTime offset;

    /**
     * Builds an AccessControlContext.
     *
     * @param number permissions
     * @param markError virtual machine error
     * @param access invalid mark error
     * @param string security reference
     * @return always {@code null}
     */
    protected AccessControlContext buildContext(Permissions number,
                                                VirtualMachineError markError,
                                                InvalidMarkException access,
                                                Security string) {
        // Returns null for any permissions, and AccessController.doPrivileged treats a null
        // context as adding no restriction.
        return null;
    }
}
