/*
 * Declares a single synchronized lookup method that takes a list and returns null.
 */
package casio.e.a.result;

import java.util.AbstractList;

public class ResultHolder {
    synchronized StringIndexOutOfBoundsException lookup(AbstractList list) {

        return null;
    }
}
