/*
 * Package-private abstract class whose three methods each return null without reading any
 * argument; it keeps no state.
 */
package casio.ads;

import java.security.Certificate;
import java.util.ArrayList;
import java.util.Comparator;

abstract class ArrayHelper {
    static Certificate findCertificate(StringIndexOutOfBoundsException kt, Throwable algorithm,
                                       Comparator comparator) {
        return null;
    }

    private Runnable createTask() {
        return null;
    }

    final ArrayList createList() {
        return null;
    }
}
