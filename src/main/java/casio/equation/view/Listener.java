/*
 * Callback that View2.updateOffset invokes with the view after recomputing its offset.
 */
package casio.equation.view;

public interface Listener {

    void onChanged(View2 view);

}
