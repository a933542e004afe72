/*
 * Abstract package-private class with three fields, two volatile and one transient, and no
 * methods.
 */
package casio.graph.function.grid;

import java.security.DomainLoadStoreParameter;
import java.security.KeyStoreException;

abstract class GridState {
    volatile KeyStoreException cachedException;
    transient         UnknownError unusedUnknownError;
    volatile DomainLoadStoreParameter parameters;
}
