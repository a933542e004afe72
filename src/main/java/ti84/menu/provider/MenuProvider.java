/*
 * Lets subclasses build a tree of menu entries, then shows it either as a nested PopupMenu or as
 * tabs in a PopupWindowMenu. Which form is used depends on the keyboard style read at each show
 * call. In the popup form, leaves are numbered in the order they are added, and a click's id finds
 * the entry to run. In the tab form, each entry's value is its action and is applied directly.
 */
package ti84.menu.provider;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

import casio.calc.menu.MenuActionListener;
import casio.calculator.CalculatorContract;
import casio.calculator.buttons.ShiftModeCommand;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.KeyboardManager;
import casio.calculator.keyboard.KeyboardStyles;
import casio.e.a.support.ViewCallback;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.FunctionFactory;
import casio.view.button.CommandMode;
import ti84.menu.PopupWindowMenu;
import ti84.menu.item.MenuItem2;
import ti84.menu.model.MenuCategory;

/**
 * Builds a menu of functions as a tree of {@link MenuItem2} and shows it as a popup over the key
 * that opened it; a chosen item runs its action on the key handler. With the TI-84 keyboard style
 * the popup is a {@link PopupWindowMenu}, a tab for each top group.
 */
public abstract class MenuProvider {
    /**
     * Used for the activity that hosts the tabbed popup.
     */
    private final CalculatorContract.BasePresenter presenter;

    public MenuProvider(CalculatorContract.BasePresenter presenter) {
        this.presenter = presenter;
    }

    public CalculatorContract.BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * The top entries of the menu.
     */
    public abstract ArrayList<MenuItem2> getMenuItems();

    public void show(final KeyboardHost host, final View anchor) {
        if (anchor == null) return;
        // The style is read on every call, so a change of keyboard style takes effect the next
        // time a menu opens.
        if (new KeyboardManager(anchor.getContext()).getKeyboardStyle() == KeyboardStyles.Style.TI_84) {
            showTabs(host, anchor);
            return;
        }
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        // Position n holds the leaf whose menu id is n + 1.
        final ArrayList<MenuItem2> actions = new ArrayList<>();
        for (MenuItem2 item : getMenuItems()) {
            addTo(popup.getMenu(), item, actions);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Ids map back to positions: the third leaf added has id 3 and index 2. A submenu
                // header is added with no id (0), gives index -1, and is rejected by the check.
                int index = item.getItemId() - 1;
                return index >= 0 && index < actions.size() && actions.get(index).perform(host, anchor);
            }
        });
        popup.show();
    }

    /**
     * Each top entry becomes one tab through MenuCategory.of. A top entry without children gives a
     * tab with no entries.
     */
    private void showTabs(final KeyboardHost host, View anchor) {
        ArrayList<MenuCategory> tabs = new ArrayList<>();
        for (MenuItem2 group : getMenuItems()) {
            tabs.add(MenuCategory.of(group));
        }
        // The entry's value is its action, because MenuItem2 passes its action as the value.
        // Labels have a null value and their rows are disabled, so the cast only sees actions. The
        // result of apply is not used here.
        new PopupWindowMenu(presenter.getActivity(), new MenuActionListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onMenuAction(View view, Object value) {
                ((ViewCallback<Boolean, KeyboardHost>) value).apply(host, view);
            }
        }, tabs, true, -1).showAsDropDown(anchor);
    }

    private static void addTo(Menu menu, MenuItem2 item, ArrayList<MenuItem2> actions) {
        // A group is an entry with children, so a group left empty is added as a disabled leaf.
        if (item.isGroup()) {
            Menu sub = menu.addSubMenu(item.getTitle());
            for (MenuItem2 child : item.getChildren()) addTo(sub, child, actions);
        } else {
            // Labels also take an id and a slot, which keeps ids in step with positions.
            actions.add(item);
            // item ids start at 1; a label has no action and is shown disabled
            menu.add(Menu.NONE, actions.size(), Menu.NONE, item.getTitle())
                    .setEnabled(item.hasAction());
        }
    }

    /**
     * The addItem overloads all end in the five-argument form below. A single help path is wrapped
     * in a one-element array, and a null one stays null.
     */
    protected static void addItem(MenuItem2 parent, CharSequence title, ViewCallback<Boolean, KeyboardHost> action) {
        addItem(parent, title, null, (String[]) null, action);
    }

    protected static void addItem(MenuItem2 parent, CharSequence title, String description,
                           ViewCallback<Boolean, KeyboardHost> action) {
        addItem(parent, title, description, (String[]) null, action);
    }

    protected static void addItem(MenuItem2 parent, CharSequence title, String description, String help,
                           ViewCallback<Boolean, KeyboardHost> action) {
        addItem(parent, title, description, help == null ? null : new String[]{help}, action);
    }

    protected static void addItem(MenuItem2 parent, CharSequence title, String description, String[] help,
                           ViewCallback<Boolean, KeyboardHost> action) {
        parent.add(new MenuItem2(title, description, help, action));
    }

    /**
     * The flag marks an entry of the premium version: without it (or a trial) the entry offers
     * the upgrade instead, as a locked key does (ShiftModeCommand).
     */
    protected static void addItem(MenuItem2 parent, CharSequence title, String description, String[] help,
                           boolean premium, ViewCallback<Boolean, KeyboardHost> action) {
        addItem(parent, title, description, help,
                premium ? new ShiftModeCommand(CommandMode.NORMAL, action).getAction() : action);
    }

    protected static void addItem(MenuItem2 parent, CharSequence title, String description, String help,
                                  boolean premium, ViewCallback<Boolean, KeyboardHost> action) {
        addItem(parent, title, description, help == null ? null : new String[]{help}, premium, action);
    }

    /**
     * Each addFunction overload calls addItem with the same arguments.
     */
    protected static void addFunction(MenuItem2 parent, CharSequence title, String description, String[] help,
                                      ViewCallback<Boolean, KeyboardHost> action) {
        addItem(parent, title, description, help, action);
    }

    protected static void addFunction(MenuItem2 parent, CharSequence title, String description, String[] help,
                                      boolean premium, ViewCallback<Boolean, KeyboardHost> action) {
        addItem(parent, title, description, help, premium, action);
    }

    protected static void addFunction(MenuItem2 parent, CharSequence title, String description, String help,
                                      ViewCallback<Boolean, KeyboardHost> action) {
        addItem(parent, title, description, help, action);
    }

    /**
     * A heading in a menu; choosing it does nothing.
     */
    protected static void addLabel(MenuItem2 parent, CharSequence title, String[] help) {
        // A null action makes the entry disabled in both forms: greyed out in the PopupMenu and
        // with a null value in a tab.
        parent.add(new MenuItem2(title, null, help, null));
    }

    /**
     * The menu of the engine's common functions; each inserts its name and an opening bracket.
     */
    protected void addDefaultMenus(ArrayList<MenuItem2> children) {
        MenuItem2 functions = new MenuItem2("Functions");
        for (final String name : new String[]{"Abs", "Floor", "Ceiling", "Round", "Max", "Min", "Mod",
                "GCD", "LCM", "Factorial", "Binomial", "Gamma", "Exp", "Sqrt", "Log", "Log10"}) {
            addItem(functions, name, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost host, View view) {
                    // For example, "Sqrt" inserts the tokens for Sqrt followed by an opening
                    // bracket. Returning false reports that the action did not handle the click.
                    host.insertTokens(BracketTokens.create(name), FunctionFactory.openBracket());
                    return false;
                }
            });
        }
        // Appended after any entries already in the list, so it appears last among them.
        children.add(functions);
    }
}
