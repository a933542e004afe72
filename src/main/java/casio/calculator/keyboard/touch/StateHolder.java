/*
 * Field-only holder for a provider error, a transient Period and a SecureRandomSpi; it has no
 * methods.
 */
package casio.calculator.keyboard.touch;

import java.security.ProviderException;
import java.security.SecureRandomSpi;
import java.time.Period;

public class StateHolder {
    protected ProviderException providerError;
    transient Period validPeriod;
    protected SecureRandomSpi random;
}
