package ti84.menu.item;

import android.view.View;

import java.util.ArrayList;

import casio.calculator.keyboard.KeyboardHost;
import casio.e.a.support.ViewCallback;
import ti84.menu.model.MenuItem;

/**
 * An entry of a function menu: a group of entries, a label, or an item that runs an action on the
 * key handler. Items may carry a description and the help documents of their function. In a
 * tabbed menu the value of an item is its action.
 */
public class MenuItem2 extends MenuItem {
    private final ArrayList<MenuItem2> children = new ArrayList<>();
    private String[] helpPaths;
    private ViewCallback<Boolean, KeyboardHost> action;

    public MenuItem2(CharSequence title) {
        super(title, null, null);
    }

    public MenuItem2(CharSequence title, String description, String[] helpPaths,
                     ViewCallback<Boolean, KeyboardHost> action) {
        super(title, description, action);
        this.helpPaths = helpPaths;
        this.action = action;
    }

    public String[] getHelpPaths() {
        return helpPaths;
    }

    public ArrayList<MenuItem2> getChildren() {
        return children;
    }

    public void add(MenuItem2 child) {
        children.add(child);
    }

    public boolean isGroup() {
        return !children.isEmpty();
    }

    public boolean hasAction() {
        return action != null;
    }

    /**
     * Runs the item's action; a label or group has none and returns false.
     */
    public boolean perform(KeyboardHost host, View anchor) {
        if (action == null) return false;
        Boolean result = action.apply(host, anchor);
        return result != null && result;
    }
}
