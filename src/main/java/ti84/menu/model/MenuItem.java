package ti84.menu.model;

/**
 * An entry of a tabbed menu: its title, a line that tells what it does (its detail) and the value
 * handed to the menu's listener when it is chosen. An entry without a value is a label.
 */
public class MenuItem {
    private final CharSequence title;
    private final String description;
    private final Object value;

    public MenuItem(CharSequence title, String description, Object value) {
        this.title = title;
        this.description = description;
        this.value = value;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Object getValue() {
        return value;
    }
}
