/*
 * Package-private abstract class with a public Math field and two methods, each returning null.
 */
package casio.graph.function;

import java.security.KeyFactorySpi;

abstract class FunctionHolder {

    public Math mathValue;

    final Double createDouble(Object value, KeyFactorySpi unusedKeyFactory) {
        return null;
    }

    synchronized ReflectiveOperationException unusedReflectionError() {
        return null;
    }
}
