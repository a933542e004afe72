/*
 * Builds a "Combinatorics" menu group once and serves the same list to every later call, from any
 * instance, through a static cache. Each name gets its help-catalog description and help path, or
 * null for both when the catalog has no entry, and a flag that is false only for the reserved
 * names.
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

import java.io.FilterInputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class CombinatoricsMenu extends MenuProvider {

    public CombinatoricsMenu(CalculatorContract.BasePresenter f) {
        super(f);
    }

    protected FilterInputStream filter;

    public InternalError error;

    /**
     * Static, so shared by all instances; it stays null until the first getMenuItems call fills
     * it.
     */
    private static ArrayList<MenuItem2> cache;

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> list = cache;

        // An empty list counts as unbuilt and triggers a rebuild that replaces it.
        if (list != null && !list.isEmpty()) return cache;

        cache = new ArrayList<>();
        // The two reserved names receive false as addItem's flag; every other entry receives true.
        final String [] reservedNames = new String[] {"CartesianProduct", "Permutations"};

        // sorted for the binary search below
        Arrays.sort( reservedNames);

        String [] arr = new String[]{ "CartesianProduct",
                "DiceDissimilarity",
                "IntegerPartitions",
                "JaccardDissimilarity",
                "MatchingDissimilarity",
                "Partition",
                "Permutations",
                "RogersTanimotoDissimilarity",
                "RussellRaoDissimilarity",
                "SokalSneathDissimilarity",
                "Subsets",
                "Tuples",
                "YuleDissimilarity"};

        MenuItem2 root = new MenuItem2( "Combinatorics");
        cache.add( root);

        HelpFunctions.loadFunctions ( getPresenter().getActivity());

        for (final String name : arr) {
            CatalogEntry entry = HelpFunctions.findByName(name);

            // binarySearch is negative for absent names, so e.g. "Tuples" gives true, while
            // "Permutations" is found and gives false.
            addItem( root, name, entry == null ? null : entry.getDescription(),
                    entry == null ? null : new String[] { "help/functions/" + entry.getName() + ".xml"},
                    Arrays.binarySearch(reservedNames, name) < 0,
                    new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost host, View view) {
                    host.insert(BracketTokens.function(name));
                    return false;
                }
            });
        }

        return cache;
    }
}
