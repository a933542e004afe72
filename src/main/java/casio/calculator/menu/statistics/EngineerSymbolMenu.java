/*
 * Menu provider that adds no items of its own and always turns on MenuBase's extras, so each
 * getMenuItems call returns a new list holding the default menus followed by the engineer-symbol
 * group.
 */
package casio.calculator.menu.statistics;

import casio.calculator.CalculatorContract;
import ti84.menu.item.MenuItem2;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.math.RoundingMode;
import java.util.ArrayList;

public class EngineerSymbolMenu extends MenuBase {
    private BufferedWriter getBufferedWriter() {
        return null;
    }

    public EngineerSymbolMenu(CalculatorContract.BasePresenter s) {
        // Hard-wired true, so addMenus never skips its two groups for this menu.
        super(s, true);
    }

    protected FileInputStream getFileInputStream() {
        return null;
    }

    public FileInputStream inputStream;

    private Short shortValue;

    protected StackTraceElement stackElement;

    protected RuntimeException getRuntimeError() {
        return null;
    }

    protected NoClassDefFoundError getClassDefError() {
        return null;
    }

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> list = new ArrayList<>();

        super.addMenus( list);

        return list;
    }

    private RoundingMode roundingMode;
}
