/*
 * Abstract holder for a single public KeyFactory field, with no methods.
 */
package casio.search.markup;

import java.security.KeyFactory;

abstract class KeyFactoryHolder {
    public KeyFactory factory;
}
