package ti84.menu.provider;

import java.util.ArrayList;

import casio.calculator.menu.statistics.AlgebraMenu;
import casio.calculator.menu.statistics.MenuExtras;
import ti84.menu.item.MenuItem2;

/**
 * The groups that function menus share and append after their own: algebra, then the matrix
 * functions.
 */
public class MenuRegistry {

    private MenuRegistry() {
    }

    public static void addCommonItems(ArrayList<MenuItem2> menu) {
        AlgebraMenu.addAlgebra(menu);
    }

    public static void addExtraItems(ArrayList<MenuItem2> menu) {
        MenuItem2 matrix = new MenuItem2("Matrix");
        menu.add(matrix);
        MenuExtras.addItems(matrix);
    }
}
