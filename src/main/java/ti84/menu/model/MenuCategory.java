package ti84.menu.model;

import java.util.ArrayList;

import ti84.menu.item.MenuItem2;

/**
 * A tab of a tabbed menu: its title and its entries.
 */
public class MenuCategory {
    private final CharSequence title;
    private final ArrayList<MenuItem> items;

    public MenuCategory(CharSequence title, ArrayList<MenuItem> items) {
        this.title = title;
        this.items = items;
    }

    /**
     * A group of a function menu as a tab: its entries in order, those of a nested group after a
     * label with the nested group's title.
     */
    public static MenuCategory of(MenuItem2 group) {
        ArrayList<MenuItem> items = new ArrayList<>();
        addEntries(group, items);
        return new MenuCategory(group.getTitle(), items);
    }

    private static void addEntries(MenuItem2 group, ArrayList<MenuItem> items) {
        for (MenuItem2 child : group.getChildren()) {
            if (child.isGroup()) {
                items.add(new MenuItem(child.getTitle(), child.getDescription(), null));
                addEntries(child, items);
            } else {
                items.add(child);
            }
        }
    }

    public CharSequence getTitle() {
        return title;
    }

    public ArrayList<MenuItem> getItems() {
        return items;
    }
}
