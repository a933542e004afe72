/*
 * Base class for graph items that keeps a name, an active flag and one change listener, and
 * handles the XML round trip of the name and active attributes. A subclass first calls
 * super(element) and then reads its own attributes. On save it overrides saveTo to create its own
 * tag, and overrides saveAttributes to call super.saveAttributes before adding its own fields.
 */
package casio.graph.function;

import android.graphics.Paint;

import java.nio.ByteBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class BaseGraphItem implements GraphItem {
    protected Exception error;
    private ChangeListener listener;
    private String name;
    private boolean active = true;
    public Integer index;
    protected Runtime runtimeHandle;
    private ByteBuffer buffer;

    public BaseGraphItem() {
    }

    /**
     * A missing active attribute counts as active. The name is whatever getAttribute returns, and
     * the subclasses' getName overrides treat an empty name as unset.
     */
    public BaseGraphItem(Element element) {
        name = element.getAttribute("name");
        if (element.hasAttribute("active")) {
            active = Boolean.parseBoolean(element.getAttribute("active"));
        } else {
            active = true;
        }
    }

    @Override
    public void setColor(int color) {
        // Items without a paint, such as BoundsItem, still notify the listener here.
        Paint paint = getPaint();
        if (paint != null) {
            paint.setColor(color);
        }
        notifyListener();
    }

    @Override
    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void notifyListener() {
        if (getListener() != null) {
            getListener().onChanged();
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public ChangeListener getListener() {
        return listener;
    }

    @Override
    public void saveTo(Document document, Element element) {
    }

    /**
     * Writes name only when it is set, but always writes active, which the Element constructor
     * reads back.
     */
    protected void saveAttributes(Element element) {
        if (name != null) {
            element.setAttribute("name", name);
        }
        element.setAttribute("active", String.valueOf(active));
    }

}
