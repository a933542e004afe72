/*
 * Shows the Base popup menu: a context themed with SmallPopupMenuStyle over the host's activity,
 * the menu_base items, and a MenuItemClickHandler bound to the programmer presenter that receives
 * each chosen item.
 */
package casio.calculator.menu;

import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;

import casio.calculator.CalculatorContract.BasePresenter;
import casio.calculator.programmer.ProgrammerPresenter;

import com.solriria.calc.casio.business.R;

/**
 * Handles the Base menu.
 */
public class MenuController {

    protected InstantiationError instantiationError;

    private Double doubleValue;

    /**
     * Passed to every click handler this controller creates; the controller does not call it
     * itself.
     */
    private final ProgrammerPresenter evaluator;

    /**
     * Supplies only the activity used as the base of the themed context.
     */
    private final BasePresenter host;

    public MenuController(ProgrammerPresenter controller, BasePresenter fragment) {
        this.evaluator = controller;
        this.host = fragment;
    }

    public TypeNotPresentException getTypeError() {
        return null;
    }

    /**
     * Opens the base menu on the specified anchor view.
     */
    public void showMenu(View anchor) {

        // ---------------------------------------------------------
        // Create themed context
        // ---------------------------------------------------------
        ContextThemeWrapper wrappedContext =
                new ContextThemeWrapper(host.getActivity(), R.style.SmallPopupMenuStyle);

        // ---------------------------------------------------------
        // Build popup menu
        // ---------------------------------------------------------
        PopupMenu menu = new PopupMenu(wrappedContext, anchor);
        // Items are inflated and the listener attached before show, so the popup appears complete
        // and clickable.
        menu.getMenuInflater().inflate(R.menu.menu_base, menu.getMenu());
        // A new handler is built on each showMenu call.
        menu.setOnMenuItemClickListener(new MenuItemClickHandler(evaluator));

        // ---------------------------------------------------------
        // Show popup anchored to the button
        // ---------------------------------------------------------
        menu.show();
    }
}
