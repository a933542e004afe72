/*
 * Holds a single package-visible static ProviderException slot that starts as null and has no
 * methods.
 */
package casio.calculator.keyboard;

import java.security.ProviderException;

public class ProviderExceptionHolder {
    static ProviderException exception;
}
