/*
 * Builds a "Boolean" menu group holding two labelled sections, Boolean and Predicate, whose
 * entries come from fixed name arrays and insert the chosen name as a function token. getMenuItems
 * loads the help catalog from the presenter's activity first, then the two static section builders
 * look up each name there for its description and help path. Both sections share the one parent
 * item, and addBooleans runs before addPredicates, so the Boolean label and its items come first.
 */
package casio.calculator.menu.statistics;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.engine.token.bracket.BracketTokens;
import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.KeyboardHost;
import casio.help.CatalogEntry;
import casio.help.HelpFunctions;
import ti84.menu.provider.MenuProvider;
import ti84.menu.item.MenuItem2;

import java.nio.CharBuffer;
import java.util.ArrayList;

public class BooleanMenu extends MenuProvider {

    public BooleanMenu(CalculatorContract.BasePresenter f) {
        super(f);
    }

    protected CharBuffer getCharBuffer() {
        return null;
    }

    protected InterruptedException getInterruptedError() {
        return null;
    }

    private Double doubleValue;

    private StringIndexOutOfBoundsException indexError;

    private Thread thread;

    protected UnsupportedOperationException getUnsupportedError() {
        return null;
    }

    protected StackTraceElement getStackTraceElement() {
        return null;
    }

    /**
     * Static and does not load the help catalog itself; getMenuItems loads it before calling. The
     * label is added before the loop, so it heads the section's items.
     */
    public static void addPredicates (MenuItem2 bracketParent) {
        String bool = "Predicate";
        addLabel( bracketParent, bool, (String[]) null);

        String [] arr = new String[]{ "AntisymmetricMatrixQ",
                "AntihermitianMatrixQ",
                "EvenQ",
                "HermitianMatrixQ",
                "IntegerQ",
                "ListQ",
                "MatrixQ",
                "OddQ",
                "PrimeQ",
                "SquareMatrixQ",
                "SymmetricMatrixQ",
                "VectorQ"};

        for (final String name : arr) {
            CatalogEntry entry = HelpFunctions.findByName(name);
            // A name missing from the catalog gets an empty description here, where
            // CombinatoricsMenu and PolynomialMenu pass null.
            String comment = entry != null ? entry.getDescription() : "";

            // A help path is formed either way: with an entry it uses the catalog's name, e.g.
            // help/functions/EvenQ.xml, and without one it falls back to the array name.
            addItem( bracketParent, name, comment, new String[] { "help/functions/" + (entry != null ? entry.getName() : name) + ".xml"},  true,
                    new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost host, View view) {
                    // name is the final loop variable captured by this callback, so each item
                    // inserts its own name rather than the last one in the array.
                    host.insert(BracketTokens.function(name));
                    return false;
                }
            });
        }
    }

    public static void addBooleans (MenuItem2 bracketParent) {
        String bool = "Boolean";
        addLabel( bracketParent, bool, (String[]) null);

        String [] arr = new String[]{
                "BooleanConvert",
                "BooleanMinimize",
                "BooleanTable",
                "Implies",
                "Nand",
                "Negative",
                "NonNegative",
                "NonPositive",
                "Nor",
                "Positive",
                "SatisfiabilityCount",
                "SatisfiabilityInstances",
        };

        for (final String name : arr) {
            CatalogEntry entry = HelpFunctions.findByName(name);

            addItem( bracketParent, name, entry != null ? entry.getDescription() : "", new String[] { "help/functions/" + (entry != null ? entry.getName() : name) + ".xml"},  true,
                    new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost host, View view) {
                    host.insert(BracketTokens.function(name));
                    return false;
                }
            });
        }
    }

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> list = new ArrayList<>();

        MenuItem2 bracketParent = new MenuItem2( "Boolean");
        list.add( bracketParent);

        // Runs on every call, because the list and all its items are rebuilt each time.
        HelpFunctions.loadFunctions ( getPresenter().getActivity());

        addBooleans(bracketParent);
        addPredicates( bracketParent);

        return list;
    }
}
