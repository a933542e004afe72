/*
 * Builds one "Algebra" menu group whose fifteen entries each insert a named function into the
 * calculator input. addAlgebra creates the group, appends it to the caller's list and then
 * registers every entry through addItem with a label, a one-line description, a single help file
 * path under help/functions and a callback. Each callback builds a bracket function token from a
 * fixed name, passes it to the keyboard host and returns false. getMenuItems builds a fresh list
 * on every call and fills it only through addAlgebra, so nothing is cached between calls.
 */
package casio.calculator.menu.statistics;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.engine.token.bracket.BracketTokens;
import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.KeyboardHost;
import ti84.menu.item.MenuItem2;

import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Receives its flag through MenuBase, which reads it only inside addMenus; getMenuItems here never
 * calls addMenus, so the flag does not change what this menu lists.
 */
public class AlgebraMenu extends MenuBase {
    public AlgebraMenu(CalculatorContract.BasePresenter f, boolean fastRef) {
        super(f, fastRef);
    }

    /**
     * Static, so any caller can add the Algebra group to its own list without an instance. The
     * group is appended to children before its entries are registered, so the caller's list holds
     * the same object that the addItem calls below fill in.
     */
    public static void addAlgebra(ArrayList<MenuItem2> children) {
        MenuItem2 alg = new MenuItem2("Algebra");
        children.add(alg);
        // The label shows argument placeholders, but the inserted token is built from the bare
        // name alone. The help path comes from the same name, here help/functions/Factor.xml. The
        // true flag matches what CombinatoricsMenu and PolynomialMenu pass for every name that is
        // not in their reserved list.
        addItem(alg, "Factor(expr)", "factors the polynomial expression `expr`",
                new String[] { "help/functions/Factor.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        // The token name is a literal that repeats the label text before the
                        // parenthesis, e.g. "Factor" for "Factor(expr)"; the label itself is never
                        // used to form the token, so renaming one does not rename the other.
                        String func = "Factor";
                        host.insert(BracketTokens.function(func));
                        // Every Algebra callback returns a fixed false; ComplexMenu's Abs entry is
                        // the one callback in these menus that returns the host's own result
                        // instead.
                        return false;
                    }
                });

        // Entries appear in the group in the order of these addItem calls, so Simplify sits
        // directly after Factor.
        addItem(alg, "Simplify(expr)", "simplifies `expr`",
                new String[] { "help/functions/Simplify.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "Simplify";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "ExpandAll(expr)", "expands out all positive integer powers and products of sums in `expr`.",
                new String[] { "help/functions/ExpandAll.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "ExpandAll";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "FactorSquareFree(polynomial)", "factor the polynomial expression `polynomial` square free.",
                new String[] { "help/functions/FactorSquareFree.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "FactorSquareFree";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });


        addItem(alg, "Apart(expr)", "rewrites `expr` as a sum of individual fractions",
                new String[] { "help/functions/Apart.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "Apart";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "Cancel(expr)", "cancels out common factors in numerators and denominators.",
                new String[] { "help/functions/Cancel.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "Cancel";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "FactorTerms(poly)", "pulls out any overall numerical factor in `poly`",
                new String[] { "help/functions/FactorTerms.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "FactorTerms";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "FullSimplify(poly)", "works like `Simplify` but additionally tries some `FunctionExpand` rule transformations to simplify `expr`",
                new String[] { "help/functions/FullSimplify.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "FullSimplify";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });


        // Unlike PolynomialGCD below, this label lists a third argument, the variable x; only the
        // text differs, since the callback inserts the bare name the same way.
        addItem(alg, "PolynomialExtendedGCD(p, q, x)", "returns the extended GCD ('greatest common divisor') of the univariate polynomials `p` and `q`",
                new String[] { "help/functions/PolynomialExtendedGCD.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "PolynomialExtendedGCD";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "PolynomialGCD(p, q)", "returns the GCD ('greatest common divisor') of the polynomials `p` and `q`.",
                new String[] { "help/functions/PolynomialGCD.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "PolynomialGCD";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "PolynomialLCM(p, q)", "returns the LCM ('least common multiple') of the polynomials `p` and `q`",
                new String[] { "help/functions/PolynomialLCM.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "PolynomialLCM";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        // The quotient, remainder and combined quotient-remainder entries form a run of three that
        // share the (p, q, x) label pattern and differ only in name and help file.
        addItem(alg, "PolynomialQuotient(p, q, x)", "returns the polynomial quotient of the polynomials `p` and `q` for the variable `x`",
                new String[] { "help/functions/PolynomialQuotient.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "PolynomialQuotient";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "PolynomialQuotientRemainder(p, q, x)", "returns a list with the polynomial quotient and remainder of the polynomials `p` and `q` for the variable `x`",
                new String[] { "help/functions/PolynomialQuotientRemainder.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "PolynomialQuotientRemainder";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        addItem(alg, "PolynomialRemainder(p, q, x)", "returns the polynomial remainder of the polynomials `p` and `q` for the variable `x`",
                new String[] { "help/functions/PolynomialRemainder.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "PolynomialRemainder";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });

        // Last entry in the group, so it appears at the end of the Algebra list.
        addItem(alg, "Together(expr)", "writes sums of fractions in `expr` together",
                new String[] { "help/functions/Together.xml" }, true,
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost host, View view) {
                        String func = "Together";
                        host.insert(BracketTokens.function(func));
                        return false;
                    }
                });
    }

    public DataInputStream getDataInputStream() {
        return null;
    }

    /**
     * Creates a new list per call rather than reusing one, so each caller gets its own list;
     * CombinatoricsMenu instead keeps a shared static cache.
     */
    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> list = new ArrayList<>();

        // Only the Algebra group is added; MenuBase's default and engineer-symbol groups are not
        // appended here, whatever the constructor flag.
        addAlgebra( list);

        return list;
    }
}
