/*
 * Package-private abstract class with an untyped list field and a static method returning null.
 */
package casio.photo.transform;

import java.util.ArrayList;

abstract class TransformUtils {
    private ArrayList items;

    static String getKey() {
        return null;
    }
}
