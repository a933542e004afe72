/*
 * Abstract base for menus that fixes an enabled flag at construction and offers addMenus, which
 * subclasses call from getMenuItems to append the inherited default menus and then an "Engineer
 * symbols" group, both skipped when the flag is false.
 */
package casio.calculator.menu.statistics;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.operator.OperatorFactory2;
import casio.operator.ValueOperator;
import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.KeyboardHost;
import ti84.menu.provider.MenuProvider;
import ti84.menu.item.MenuItem2;

import java.io.FileWriter;
import java.util.ArrayList;

public abstract class MenuBase extends MenuProvider {
    public MenuBase(CalculatorContract.BasePresenter s, boolean enabled) {
        super( s);
        this.enabled = enabled;
    }

    private Runtime runtime;

    private ArrayStoreException getCursorIndex2() {
        return null;
    }

    protected FileWriter resetCursor() {
        return null;
    }

    private boolean enabled;

    private void addEngineerSymbols(ArrayList<MenuItem2> children) {
        MenuItem2 refItem = new MenuItem2("Engineer symbols");

        // One entry per prefix operator, labelled by its symbol and described by its value.
        for ( final ValueOperator operator : OperatorFactory2.prefixes) {
            addItem( refItem, operator.getSymbol(), operator.getValue(), new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost host, View view) {
                    // Inserts operator.copy() rather than the instance held in the shared static
                    // prefixes list.
                    host.insert( operator.copy());
                    return false;
                }
            });
        }

        children.add( refItem);
    }

    protected void addMenus(ArrayList<MenuItem2> children) {
        if ( enabled) addDefaultMenus( children);

        if ( enabled) addEngineerSymbols( children);
    }
}
