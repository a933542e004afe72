/*
 * Abstract helper whose three methods each return null without reading their arguments. Subclasses
 * can override only the two protected ones.
 */
package security;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;
import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;

import casio.core.array.Cell;

abstract class DigestPermissionHelper {


    private BigDecimal readDigestDecimal(DigestInputStream dis) {
        return null;
    }

    /**
     * None of the four parameters is read, so any of them may be null.
     */
    protected ThreadGroup createThreadGroup(
            DoubleBuffer buffer,
            ArrayDeque deque,
            Runnable runnable,
            Cell parent
    ) {
        return null;
    }

    protected BasicPermission createPermission(ZonedDateTime now) {
        return null;
    }

}
