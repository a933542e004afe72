/*
 * Builds the vector-mode menu for a VectorFragment. getMenuItems lays out the EDIT, NAMES and MATH
 * sections in that order, then appends the base menus from MenuBase. EDIT items put the fragment's
 * matrix view into edit mode and load one vector into it. NAMES items insert that vector's token
 * into the input. MATH items insert a dot-product operator or a named bracketed function. Every
 * callback returns false, and those that use the fragment cast the host with asVectorFragment.
 */
package casio.calculator.vector;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.menu.statistics.MenuBase;
import casio.e.a.support.ViewCallback;
import casio.editor.token.Token;
import casio.engine.token.bracket.BracketTokens;
import casio.operator.OperatorHelper;
import casio.expr.vector.VectorExpr;
import casio.expr.vector.VectorFactory;
import ti84.menu.item.MenuItem2;

import java.io.File;
import java.io.FilterWriter;
import java.io.PrintStream;
import java.math.RoundingMode;
import java.util.ArrayList;

public class VectorMenu extends MenuBase {
    public NullPointerException nullError;
    protected FilterWriter writer;
    public NegativeArraySizeException sizeError;

    /**
     * help is passed to MenuBase unchanged; VectorFragment passes false from onMenuClick and true
     * from onShiftMenuClick.
     */
    VectorMenu(CalculatorContract.BasePresenter presenter, boolean help) {
        super(presenter, help);
    }

    /**
     * A plain cast, so a host that is not a VectorFragment throws ClassCastException.
     */
    protected VectorFragment asVectorFragment(KeyboardHost keyboardHost) {
        return (VectorFragment) keyboardHost;
    }

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        // Adding the vector sections before super.addMenus places them ahead of the base menus in
        // the returned list.
        ArrayList<MenuItem2> output = new ArrayList<>();
        addEditMenu(output);
        addNamesMenu(output);
        addEngineerSymbols(output);
        super.addMenus(output);
        return output;
    }

    /**
     * Builds the label from the vector's key and column count; for example, key K with 3 columns
     * gives "K [R3]".
     */
    private CharSequence formatTitle(VectorExpr item) {
        return item.getKey() + " [R" + item.getColumnCount() + "]";
    }

    private void addEngineerSymbols(ArrayList<MenuItem2> output) {
        // Each MATH item carries a description and a help file path under help/functions.
        MenuItem2 menuMath = new MenuItem2("MATH");
        output.add(menuMath);
        addItem(menuMath, "Dot", "computes the vector dot product", "help/functions/Dot.xml", new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view) {
                // Dot inserts an operator token through insertTokens, while the other three items
                // insert a named bracket token through insert.
                keyboardHost.insertTokens(new Token[]{OperatorHelper.createDotProduct()});
                return false;
            }
        });
        addItem(menuMath, "Angle(vectorA,vectorB)", "Return angle between two vectors", "help/functions/VectorAngle.xml", new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view) {
                // The name passed to createNamedToken is the function name that ends up in the
                // expression, here VectorAngle.
                keyboardHost.insert(BracketTokens.createNamedToken("VectorAngle"));
                return false;
            }
        });
        addItem(menuMath, "Normalize(v)", "Calculates the normalized vector", "help/functions/Normalize.xml", new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view) {
                keyboardHost.insert(BracketTokens.createNamedToken("Normalize"));
                return false;
            }
        });
        addItem(menuMath, "Projection(vector1, vector2)", "Find the orthogonal projection of `vector1` onto another `vector2`", "help/functions/Projection.xml", new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view) {
                keyboardHost.insert(BracketTokens.createNamedToken("Projection"));
                return false;
            }
        });
    }

    private void addNamesMenu(ArrayList<MenuItem2> output) {
        // NAMES lists the four vectors plus the answer vector. Each is labelled by formatTitle,
        // and choosing one inserts its token through the fragment's insertTokens.
        MenuItem2 menuEdit = new MenuItem2("NAMES");
        output.add(menuEdit);
        addItem(menuEdit, formatTitle(VectorFactory.createEmptyVector()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view) {
                asVectorFragment(keyboardHost).insertTokens(new Token[]{VectorFactory.createEmptyVector()});
                return false;
            }
        });
        addItem(menuEdit, formatTitle(VectorFactory.createVectorB()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view) {
                asVectorFragment(keyboardHost).insertTokens(new Token[]{VectorFactory.createVectorB()});
                return false;
            }
        });
        addItem(menuEdit, formatTitle(VectorFactory.createVectorC()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view) {
                asVectorFragment(keyboardHost).insertTokens(new Token[]{VectorFactory.createVectorC()});
                return false;
            }
        });
        addItem(menuEdit, formatTitle(VectorFactory.createVectorD()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost host, View view) {
                asVectorFragment(host).insertTokens(new Token[]{VectorFactory.createVectorD()});
                return false;
            }
        });
        addItem(menuEdit, formatTitle(VectorFactory.getAnswer()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost host, View view) {
                asVectorFragment(host).insertTokens(new Token[]{VectorFactory.getAnswer()});
                return false;
            }
        });
    }

    private void addEditMenu(ArrayList<MenuItem2> output) {
        // EDIT lists only the four vectors, not the answer. Each item switches the matrix view to
        // edit mode and then hands it that vector. That is the state in which VectorFragment's
        // arrow keys insert vectors instead of moving.
        MenuItem2 menuEdit = new MenuItem2("EDIT");
        output.add(menuEdit);
        addItem(menuEdit, formatTitle(VectorFactory.createEmptyVector()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost host, View view) {
                // Edit mode is switched on before setMatrix, and the same two calls on the same
                // view are repeated for each vector below.
                asVectorFragment(host).getMatrixView().setEditMode(true);
                asVectorFragment(host).getMatrixView().setMatrix(VectorFactory.createEmptyVector());
                return false;
            }
        });
        addItem(menuEdit, formatTitle(VectorFactory.createVectorB()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost host, View view) {
                asVectorFragment(host).getMatrixView().setEditMode(true);
                asVectorFragment(host).getMatrixView().setMatrix(VectorFactory.createVectorB());
                return false;
            }
        });
        addItem(menuEdit, formatTitle(VectorFactory.createVectorC()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost host, View view) {
                asVectorFragment(host).getMatrixView().setEditMode(true);
                asVectorFragment(host).getMatrixView().setMatrix(VectorFactory.createVectorC());
                return false;
            }
        });
        addItem(menuEdit, formatTitle(VectorFactory.createVectorD()), new ViewCallback<Boolean, KeyboardHost>() {

            @Override
            public Boolean apply(KeyboardHost host, View view) {
                asVectorFragment(host).getMatrixView().setEditMode(true);
                asVectorFragment(host).getMatrixView().setMatrix(VectorFactory.createVectorD());
                return false;
            }
        });
    }

    public PrintStream getPrintStream() {
        return null;
    }

    private File getFile() {
        return null;
    }

    protected Short getShort() {
        return null;
    }

    protected RoundingMode getRounding() {
        return null;
    }
}
