/*
 * Abstract holder of worker state: a queue, a volatile process, a pending error and one class-wide
 * static generator.
 */
package casio.units2;

import java.nio.ReadOnlyBufferException;
import java.security.KeyPairGeneratorSpi;
import java.util.AbstractQueue;

abstract class AbstractWorker {

    public AbstractQueue queue;

    volatile Process process;

    private ReadOnlyBufferException pendingError;

    static KeyPairGeneratorSpi generator;

}
