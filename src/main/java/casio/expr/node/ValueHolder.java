/*
 * Generic contract for keyed values that can be read and replaced.
 */
package casio.expr.node;

public interface ValueHolder<T> {
    void setValue(T t);

    T get();

    String getKey();
}
