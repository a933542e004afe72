/*
 * Contract for every graph item: drawing onto a Canvas through a GraphSurface, saving into a
 * parent XML element, paint and colour access, a name, an active flag and one change listener.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solriria.calc.casio.business.graph.GraphSurface;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface GraphItem {

    Paint getPaint();

    void setColor(int color);

    void setListener(ChangeListener listener);

    void draw(GraphSurface surface, Canvas canvas, boolean isCacheAvailable);

    void saveTo(Document document, Element element);

    int getColor2();

    void setName(String name);

    String getName();

    void notifyListener();

    ChangeListener getListener();

    boolean isActive();

    void setActive(boolean active);
}
