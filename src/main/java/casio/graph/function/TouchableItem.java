/*
 * Graph item that also receives touch events from a GraphView.
 */
package casio.graph.function;

import android.view.MotionEvent;

import com.solriria.calc.casio.business.graph.GraphView;

public interface TouchableItem extends GraphItem {
    void onTouch(GraphView graph, MotionEvent event);
}
