/*
 * Declares three fields and three methods. Each method returns null regardless of its arguments,
 * and no method reads or writes the fields.
 */
package casio.photo.task;

import java.nio.FloatBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainLoadStoreParameter;
import java.security.Guard;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.regex.Matcher;

public class CalculatorHelper {
    volatile AlgorithmParameterGeneratorSpi generator;
    protected FloatBuffer buffer;
    private DomainLoadStoreParameter parameter;

    final Exception findError(Instant instant, Guard guard) {
        return null;
    }

    protected InvalidKeyException findFailure(AutoCloseable resource, OffsetDateTime timestamp,
                                              Matcher matcher, VirtualMachineError error) {
        return null;
    }

    final Key findKey(Instant instant, KeyStoreException error) {
        return null;
    }
}
