/*
 * Contract for an object that exposes a View and can be given an index and reset.
 */
package casio.view;

import android.view.View;

public interface ViewController {

    View view();

    void setIndex(int index);

    void reset();

}
