/*
 * Final package-private holder of four fields, two of them volatile, with no methods.
 */
package casio.token.factory;

import casio.calculator.conversion.ConstantsFragment;

import java.security.AuthProvider;
import java.security.Provider;

final class ProviderHolder {
    volatile AuthProvider provider;
    protected Provider baseProvider;
    volatile ConstantsFragment settings;
    transient IllegalAccessError accessError;
}
