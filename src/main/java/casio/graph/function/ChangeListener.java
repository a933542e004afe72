/*
 * Single-method callback that BaseGraphItem.notifyListener calls.
 */
package casio.graph.function;

public interface ChangeListener {
    void onChanged();
}
