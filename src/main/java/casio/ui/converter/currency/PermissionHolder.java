/*
 * Holds a volatile permission-collection field; each of its three methods ignores its arguments
 * and returns null.
 */
package casio.ui.converter.currency;

import java.nio.MappedByteBuffer;
import java.security.DomainCombiner;
import java.security.MessageDigestSpi;
import java.security.PermissionCollection;
import java.time.OffsetTime;

final class PermissionHolder {
    volatile PermissionCollection permissions;

    private OffsetTime createOffset() {
        return null;
    }

    final Exception findException(DomainCombiner domainCombiner) {
        return null;
    }

    public MappedByteBuffer loadBuffer(MessageDigestSpi spi, AutoCloseable autoCloseable, CharSequence charSequence, Byte b) {
        return null;
    }
}
