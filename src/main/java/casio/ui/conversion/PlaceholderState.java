/*
 * Declares a state class with three fields, each with a different modifier (a private exception, a
 * transient raw ArrayList and a volatile CryptoPrimitive), plus three methods that each return
 * null; two of those methods are synchronized on the instance.
 */
package casio.ui.conversion;

import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.security.CryptoPrimitive;
import java.security.NoSuchProviderException;
import java.security.Permissions;
import java.time.Clock;
import java.util.ArrayList;

public class PlaceholderState {
    private BufferOverflowException overflowError;
    transient ArrayList items;
    volatile CryptoPrimitive primitive;

    final Appendable createAppendable(Package sourceCategory) {
        return null;
    }

    synchronized Runnable createRunnable(LongBuffer digits, Clock decSep) {
        return null;
    }

    synchronized Permissions createPermissions(NoSuchProviderException overflowError,
                                                      Process error) {
        return null;
    }
}
