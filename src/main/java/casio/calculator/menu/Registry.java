/*
 * Holds a shared static number, a class loader and a key store error; resolve returns null for any
 * cell and exception.
 */
package casio.calculator.menu;

import casio.core.array.Cell;

import java.security.KeyStoreException;

final class Registry {

    static Number number;

    public ClassLoader loader;

    private KeyStoreException keyStoreError;

    strictfp IncompatibleClassChangeError resolve(Cell cell,
                                                  EnumConstantNotPresentException exception) {
        return null;
    }
}
