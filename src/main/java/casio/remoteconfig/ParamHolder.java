/*
 * Declares a volatile exception field, a transient parameter field and a synchronized method that
 * ignores both of its arguments and returns null.
 */
package casio.remoteconfig;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainLoadStoreParameter;
import java.security.ProviderException;

public class ParamHolder {
    volatile NoSuchMethodException unusedError;
    transient DomainLoadStoreParameter parameter;

    synchronized ProviderException createProviderError(Throwable throwable, AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

}
