/*
 * Builds the matrix mode's menu as a list of groups: getMenuItems adds EDIT, NAMES and MATH, in
 * that order, and then lets the base class append its own menus. Each item carries a callback that
 * gets the KeyboardHost at click time. The NAMES and EDIT callbacks cast that host to
 * MatrixScreen, so they work only when the menu is shown from a MatrixScreen, as its onMenuClick
 * and onShiftMenuClick do. Every callback shown here returns false after acting.
 */
package casio.calculator.picker.matrix;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.menu.statistics.MenuBase;
import casio.calculator.menu.statistics.MenuExtras;
import casio.e.a.support.ViewCallback;
import casio.matrix.token.AbstractMatrixToken;
import casio.matrix.token.MatrixTokenFactory;
import casio.matrix.token.TokenFactory;
import casio.editor.token.Token;
import ti84.menu.item.MenuItem2;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.util.ArrayList;

public class MatrixMenuBuilder extends MenuBase {
    protected FileNotFoundException fileError;
    protected NoSuchFieldError fallbackError;

    /**
     * Package-private; MatrixScreen builds one with inverse false for the menu key and true for
     * the shift menu key, and passes both values on to MenuBase unchanged.
     */
    MatrixMenuBuilder(CalculatorContract.BasePresenter presenter, boolean inverse) {
        super(presenter, inverse);
    }

    /**
     * Creates the title for a matrix item.
     *
     * @param token the matrix token.
     * @return the title for the matrix item.
     */
    private CharSequence describeMatrix(AbstractMatrixToken token) {
        // Builds the title from the token's key and size; for a token with 2 rows and 3 columns
        // the title ends in " [2×3]". The size is read when the menu is built, so a matrix resized
        // later keeps its old title until the menu is built again.
        return token.getKey() + " [" + token.getRowCount() + "\u00d7" + token.getColumnCount() + "]";
    }

    /**
     * Adds the MATH group with five matrix functions, then lets MenuExtras append further items to
     * that same group.
     */
    private void addEngineerSymbols(ArrayList<MenuItem2> menuItems) {
        MenuItem2 enggFunctionsMenu = new MenuItem2("MATH");
        menuItems.add(enggFunctionsMenu);

        // Det is the only entry that passes a single help path rather than an array. It inserts a
        // bracket token made by BracketTokens instead of a TokenFactory token.
        addFunction(enggFunctionsMenu, "Det(matrix)",
                "Calculates the determinant.", "help/functions/Det.xml",
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        // Inserts through the generic KeyboardHost, so unlike the NAMES and EDIT
                        // items this needs no MatrixScreen cast.
                        host.insert(casio.engine.token.bracket.BracketTokens.create("Det"));
                        return false;
                    }
                });

        addFunction(enggFunctionsMenu, "Transpose(matrix)",
                "Transposes the matrix.", new String[]{"help/functions/Transpose.xml"},
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        host.insert(TokenFactory.createTranspose());
                        return false;
                    }
                });

        addFunction(enggFunctionsMenu, "IdentityMatrix(dimension)",
                "Returns the identity matrix.", new String[]{"help/functions/IdentityMatrix.xml"},
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        host.insert(TokenFactory.createIdentityMatrix());
                        return false;
                    }
                });

        // MatrixRank and RowReduce use the overload that takes an extra true flag; the other three
        // entries do not pass it.
        addFunction(enggFunctionsMenu, "MatrixRank(matrix)",
                "returns the rank of `matrix`", new String[]{"help/functions/MatrixRank.xml"}, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        host.insert(TokenFactory.createMatrixRank());
                        return false;
                    }
                });

        addFunction(enggFunctionsMenu, "RowReduce(matrix)",
                "Returns the reduced row-echelon form.", new String[]{"help/functions/RowReduce.xml"}, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        host.insert(TokenFactory.createRowReduce());
                        return false;
                    }
                });

        // Runs after the five additions, so any extra items come after RowReduce in the group.
        MenuExtras.addItems(enggFunctionsMenu);
    }

    /**
     * Adds menu items that show the matrix variable/constants.<br><br>
     * Matrix variables/constants include: {@code [A], [B], [C], [D], or Ans}
     */
    private void addNamesMenu(ArrayList<MenuItem2> menuItems) {
        // Each NAMES item inserts a matrix reference into the input; there are five, with Ans
        // added after [A] to [D].
        MenuItem2 variableMenu = new MenuItem2("NAMES");
        menuItems.add(variableMenu);

        // matrix[A]
        addItem(variableMenu,
                describeMatrix(MatrixTokenFactory.newMatrixA()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        // A new token is made on each click, separate from the one made for the
                        // title, so no token instance is shared between the menu and the input.
                        getMatrixScreen(host).insertTokens(new Token[]{
                                MatrixTokenFactory.newMatrixA()
                        });
                        return false;
                    }
                });

        // matrix[B]
        addItem(variableMenu,
                describeMatrix(MatrixTokenFactory.newMatrixB()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        getMatrixScreen(host).insertTokens(new Token[]{
                                MatrixTokenFactory.newMatrixB()
                        });
                        return false;
                    }
                });

        // matrix[C]
        addItem(variableMenu,
                describeMatrix(MatrixTokenFactory.newMatrixC()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        getMatrixScreen(host).insertTokens(new Token[]{
                                MatrixTokenFactory.newMatrixC()
                        });
                        return false;
                    }
                });

        // matrix[D]
        addItem(variableMenu,
                describeMatrix(MatrixTokenFactory.newMatrixD()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        getMatrixScreen(host).insertTokens(new Token[]{
                                MatrixTokenFactory.newMatrixD()
                        });
                        return false;
                    }
                });

        // Ans
        addItem(variableMenu,
                describeMatrix(MatrixTokenFactory.newAns()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        // Ans is inserted like the named matrices, and its title uses the Ans
                        // token's size at the time the menu is built.
                        getMatrixScreen(host).insertTokens(new Token[]{
                                MatrixTokenFactory.newAns()
                        });
                        return false;
                    }
                });
    }

    /**
     * Adds {@code EDIT} items/menu.
     */
    private void addEditMenu(ArrayList<MenuItem2> menuItems) {
        // The EDIT group has four entries, [A] to [D]; Ans cannot be opened for editing here.
        MenuItem2 editMenu = new MenuItem2("EDIT");
        menuItems.add(editMenu);

        // matrix[A]
        addItem(editMenu,
                describeMatrix(MatrixTokenFactory.newMatrixA()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        // Edit mode is switched on before the matrix is handed to the display, so
                        // the display is already editing when it receives a fresh token of the
                        // chosen matrix.
                        getMatrixScreen(host).getDisplayView().setEditMode(true);
                        getMatrixScreen(host).getDisplayView().setMatrix(MatrixTokenFactory.newMatrixA());
                        return false;
                    }
                });

        // matrix[B]
        addItem(editMenu,
                describeMatrix(MatrixTokenFactory.newMatrixB()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        getMatrixScreen(host).getDisplayView().setEditMode(true);
                        getMatrixScreen(host).getDisplayView().setMatrix(MatrixTokenFactory.newMatrixB());
                        return false;
                    }
                });

        // matrix[C]
        addItem(editMenu,
                describeMatrix(MatrixTokenFactory.newMatrixC()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        getMatrixScreen(host).getDisplayView().setEditMode(true);
                        getMatrixScreen(host).getDisplayView().setMatrix(MatrixTokenFactory.newMatrixC());
                        return false;
                    }
                });

        // matrix[D]
        addItem(editMenu,
                describeMatrix(MatrixTokenFactory.newMatrixD()),
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View v) {
                        getMatrixScreen(host).getDisplayView().setEditMode(true);
                        getMatrixScreen(host).getDisplayView().setMatrix(MatrixTokenFactory.newMatrixD());
                        return false;
                    }
                });
    }

    /**
     * Always returns null.
     */
    public PrintStream createLogStream() {
        return null;
    }


    /**
     * Always returns null.
     */
    public ObjectStreamField createStreamField() {
        return null;
    }

    /**
     * Plain cast with no check; a host that is not a MatrixScreen throws ClassCastException when a
     * NAMES or EDIT item is clicked.
     */
    protected MatrixScreen getMatrixScreen(KeyboardHost host) {
        return (MatrixScreen) host;
    }

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        // A new list is built on every call, so the titles reflect the matrix sizes at that
        // moment.
        ArrayList<MenuItem2> r = new ArrayList<>();
        addEditMenu(r);
        addNamesMenu(r);
        addEngineerSymbols(r);
        // Base class menus are appended after the three matrix groups, so those groups always come
        // first.
        super.addMenus(r);
        return r;
    }

    /**
     * Always returns null.
     */
    private Long emptyId(){
        return null;
    }

    /**
     * Always returns null.
     */
    protected BufferedReader getCursorIndex2() {
        return null;
    }
}
