/*
 * Offers one package-private static method that returns null whatever constraints, combiner or
 * integer it receives.
 */
package casio.converter.pages;

import java.nio.LongBuffer;
import java.security.AlgorithmConstraints;
import java.security.DomainCombiner;

public class LongBufferHelper {
    static LongBuffer getLongBuffer(AlgorithmConstraints constraints, DomainCombiner combiner, Integer integer) {
        return null;
    }
}
