/*
 * Builds a menu with one group, labelled HypergeometricFunctions, that lists a fixed set of named
 * functions. getMenuItems loads the function catalog first. addHypergeometricItems then looks up
 * each name in it to fill in the item's description and help page. Every item gets a callback that
 * inserts the token BracketTokens.ofFunction builds for that name. A fresh list is built on every
 * call; nothing is cached.
 */
package casio.calculator.menu.statistics;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.calculator.CalculatorContract.BasePresenter;
import casio.calculator.keyboard.KeyboardHost;
import casio.help.CatalogEntry;
import casio.help.HelpFunctions;
import casio.engine.token.bracket.BracketTokens;

import ti84.menu.provider.MenuProvider;
import ti84.menu.item.MenuItem2;

import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;

public class HypergeometricMenuProvider extends MenuProvider {

    protected String label;
    public InternalError placeholderError;
    private BigDecimal precision;

    public HypergeometricMenuProvider(BasePresenter presenter) {
        super(presenter);
    }
    private InterruptedIOException placeholderException() { return null; }

    private void addHypergeometricItems(ArrayList<MenuItem2> menu) {

        // Items appear in the order of this array, and each string is both the item's text and the
        // function name inserted.
        String[] hypergeometric = new String[] {"BellB", "BernoulliB", "Binomial", "BitLength", "CarmichaelLambda",
                "CatalanNumber", "Ceiling", "ChineseRemainder", "ContinuedFraction", "Convergents", "CoprimeQ",
                "DiracDelta", "DiscreteDelta", "DivisorSigma", "Divisors", "EulerE", "EulerPhi", "ExtendedGCD",
                "FactorInteger", "Factorial", "Fibonacci", "Floor", "FractionalPart", "FrobeniusNumber",
                "FromContinuedFraction", "FromDigits", "IntegerExponent", "IntegerLength", "IntegerPart", "JacobiSymbol",
                "KroneckerDelta", "LinearRecurrence", "LucasL", "MangoldtLambda", "MersennePrimeExponent",
                "MersennePrimeExponentQ", "Mod", "MoebiusMu", "Multinomial", "MultiplicativeOrder", "NextPrime",
                "PartitionsP", "PartitionsQ", "PerfectNumber", "PerfectNumberQ", "PowerMod", "Prime", "PrimeOmega",
                "PrimePi", "PrimePowerQ", "PrimitiveRootList", "Quotient", "QuotientRemainder", "Round", "SquareFreeQ",
                "StirlingS1", "StirlingS2", "Subfactorial"};
        MenuItem2 makeList = new MenuItem2("HypergeometricFunctions");
        menu.add(makeList);
        // final lets the anonymous callback capture the loop variable.
        for (final String name : hypergeometric) {
            CatalogEntry entry = HelpFunctions.findByName(name);
            // A name missing from the catalog still gets an item, with no description and no help
            // page.
            String description = (entry == null) ? null : entry.getDescription();
            // The path uses the catalog entry's own name, not the array string. For an entry named
            // Prime it becomes help/functions/Prime.xml.
            String helpPath = (entry == null) ? null : "help/functions/" + entry.getName() + ".xml";
            // The help path is wrapped in a one-element array, or passed as null when the entry
            // was not found.
            addItem(makeList, name, description, helpPath == null ? null :
            new String[]{helpPath}, true, new ViewCallback<Boolean,KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    // Inserts the array name, so the inserted function does not depend on the
                    // catalog lookup.
                    view.insert(BracketTokens.ofFunction(name));
                    return false;
                }
            });
        }

    }

    public InputStreamReader placeholderReader() { return null; }

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        // The functions have to be loaded before addHypergeometricItems looks them up.
        HelpFunctions.loadFunctions(getPresenter().getActivity());
        // A new list on each call, so repeated calls never add duplicate groups to an earlier
        // result.
        ArrayList<MenuItem2> hyperGeometricMenu = new ArrayList<>();
        addHypergeometricItems(hyperGeometricMenu);
        return hyperGeometricMenu;
    }

    protected IndexOutOfBoundsException placeholderUnsatisfied() { return null; }
}
