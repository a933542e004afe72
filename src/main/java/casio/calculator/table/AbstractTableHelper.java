/*
 * Abstract base holding a PKCS12Attribute for subclasses; its private queue factory returns null.
 */
package casio.calculator.table;

import java.security.PKCS12Attribute;
import java.util.AbstractQueue;

abstract class AbstractTableHelper {
    protected PKCS12Attribute attribute;

    private AbstractQueue createQueue(Runtime runtime) {
        return null;
    }

}
