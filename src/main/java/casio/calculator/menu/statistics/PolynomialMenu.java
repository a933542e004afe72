/*
 * Builds two menu groups, "Common" and "Polynomial", whose entries insert a function name as a
 * bracket token. Both static builders take a Context, load the help catalog from it and look up
 * each name for a description and help path, passing null for both when the catalog has no entry.
 * getMenuItems supplies the presenter's activity and calls the Common builder first, so that group
 * precedes the Polynomial one; the catalog is loaded once per builder on each call.
 */
package casio.calculator.menu.statistics;

import android.content.Context;
import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.engine.token.bracket.BracketTokens;
import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.KeyboardHost;
import casio.help.CatalogEntry;
import casio.help.HelpFunctions;
import ti84.menu.provider.MenuProvider;
import ti84.menu.item.MenuItem2;

import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.Arrays;

public class PolynomialMenu extends MenuProvider {

    public PolynomialMenu(CalculatorContract.BasePresenter f) {
        super(f);
    }

    private Thread worker;

    /**
     * Static and self-contained: it loads the catalog from the given context, so it can be called
     * without the menu instance or a prior load.
     */
    public static void addPolynomialEntries (Context context, ArrayList<MenuItem2> children) {
        String [] arr = new String[] {
                "Cyclotomic",
                "Discriminant",
                "Exponent",
                "HermiteH",
                "LaguerreL",
                "LegendreP",
                "LegendreQ",
                "NRoots",
                "Resultant",
                "Roots",
        };

        MenuItem2 refItem = new MenuItem2( "Polynomial");
        children.add( refItem);

        HelpFunctions.loadFunctions ( context);

        for (final String name : arr) {
            CatalogEntry entry = HelpFunctions.findByName(name);
            // Every Polynomial entry passes true, as no name in this group is reserved.
            addItem( refItem, name, entry == null ? null : entry.getDescription(),
                    entry == null ? null : new String[] { "help/functions/" + entry.getName() + ".xml"},
                    true,
                    new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost host, View view) {
                    host.insert(BracketTokens.function(name));
                    return false;
                }
            });
        }
    }

    public Long longValue;

    public BufferOverflowException overflowError;

    public UnknownError unknownError;

    public static void addCommonEntries (Context context, ArrayList<MenuItem2> children) {
        String [] arr = new String[] {
                "ComplexExpand",
                "Eliminate",
                "FindInstance",
                "FindRoot",
                "Fourier",
                "FrobeniusSolve",
                "FunctionExpand",
                "GroebnerBasis",
                "InterpolatingFunction",
                "InterpolatingPolynomial",
                "InverseFourier",
                "InverseLaplaceTransform",
                "LaplaceTransform",
                "LinearProgramming",
                "MonomialList",
                "Solve",
                "TrigExpand",
                "TrigReduce",
                "TrigToExp",
        };

        // FindRoot and Solve are the only names that receive false as addItem's flag.
        final String [] reservedNames = new String[] {"FindRoot", "Solve"};
        // sorted for the binary search below
        Arrays.sort( reservedNames);

        MenuItem2 refItem = new MenuItem2( "Common");
        children.add( refItem);

        HelpFunctions.loadFunctions ( context);

        for ( final String name : arr) {
            CatalogEntry entry = HelpFunctions.findByName(name);
            // For example, "Solve" is found and yields false, while "Fourier" gives a negative
            // index and yields true.
            addItem( refItem, name, entry == null ? null : entry.getDescription(),
                    entry == null ? null : new String[] { "help/functions/" + entry.getName() + ".xml"},
                    Arrays.binarySearch(reservedNames, name) < 0,
                    new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost host, View view) {
                    // Each callback captures its own final name from the loop.
                    host.insert(BracketTokens.function(name));
                    return false;
                }
            });
        }
    }

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> list = new ArrayList<>();

        // Common is added first, so it appears above Polynomial in the returned list.
        addCommonEntries ( getPresenter().getActivity(), list);

        addPolynomialEntries ( getPresenter().getActivity(), list);

        return list;
    }
}
