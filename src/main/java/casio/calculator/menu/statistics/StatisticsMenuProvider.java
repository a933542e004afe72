/*
 * Provides the statistics menu: a Statistic group and a Curve Fitting group, followed by the
 * common and extra groups from MenuRegistry. The assembled list is held in a static field and
 * reused by every instance until it is found null or empty. Each item pairs a signature shown to
 * the user with a description, a help page path, a boolean flag and a callback. Every callback
 * inserts only the function name, without the arguments shown in the signature, through
 * BracketTokens.ofFunction. The two builders are public and static, so they can add the same
 * groups to any list.
 */
package casio.calculator.menu.statistics;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.calculator.CalculatorContract.BasePresenter;
import casio.calculator.keyboard.KeyboardHost;
import casio.engine.token.bracket.BracketTokens;

import ti84.menu.provider.MenuRegistry;
import ti84.menu.item.MenuItem2;

import java.io.StringReader;
import java.nio.BufferOverflowException;
import java.util.ArrayList;

public class StatisticsMenuProvider extends MenuBase {

    /**
     * Static, so one list is shared by all instances and built once while it stays non-empty.
     * getMenuItems hands out this same object, so a caller that changes it changes what later
     * calls return.
     */
    private static ArrayList<MenuItem2> cachedMenu;
    public StringReader helpReader;

    /**
     * keepOpen is passed to MenuBase unchanged.
     */
    public StatisticsMenuProvider(BasePresenter presenter, boolean keepOpen) {
        super(presenter, keepOpen);
    }

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        // An empty list counts as not built. If a caller clears the returned list, the next call
        // rebuilds it instead of returning an empty menu.
        if (cachedMenu == null || cachedMenu.isEmpty()) {
            cachedMenu = new ArrayList<>();
            // Group order in the menu follows the order of these four calls.
            addStatisticsItems(cachedMenu);
            addCurveFittingItems(cachedMenu);
            MenuRegistry.addCommonItems(cachedMenu);
            MenuRegistry.addExtraItems(cachedMenu);
        }
        return cachedMenu;
    }

    protected NoSuchMethodError missingMethodError() {
        return null;
    }

    private BufferOverflowException placeholderException() { return null; }

    /**
     * Adds one Statistic group to menu and fills it; calling it twice on the same list adds two
     * such groups.
     */
    public static void addStatisticsItems(ArrayList<MenuItem2> menu) {

        MenuItem2 statistics = new MenuItem2("Statistic");
        menu.add(statistics);
        // The group opens with an informational label, without a help page, ahead of the function
        // items.
        addLabel(statistics, "Change to STAT mode to perform statistical calculation", (String[]) null);
        // The first argument is only display text. The callback inserts just
        // ArithmeticGeometricMean, and the user fills in the arguments.
        addItem(statistics, "ArithmeticGeometricMean(a, b)", "returns the arithmetic geometric mean of `a` and `b`",
                new String[] {"help/functions/ArithmeticGeometricMean.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("ArithmeticGeometricMean"));
                return false;
            }
        });
        addItem(statistics, "BinCounts(list, width_of_bin)", "count the number of elements, if `list`, is divided into successive bins with width `width-of-bin`",
                new String[] {"help/functions/BinCounts.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("BinCounts"));
                return false;
            }
        });
        addItem(statistics, "CentralMoment(list, r)", "gives the the `r`th central moment (i.e. the `r`th moment about the mean) of `list`",
                new String[] {"help/functions/CentralMoment.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("CentralMoment"));
                return false;
            }
        });
        addItem(statistics, "Correlation(a, b)", "computes Pearson's correlation of two equal-sized vectors `a` and `b`",
                new String[] {"help/functions/Correlation.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("Correlation"));
                return false;
            }
        });
        addItem(statistics, "Covariance(a, b)", "computes the covariance between the equal-sized vectors `a` and `b`",
                new String[] {"help/functions/Covariance.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("Covariance"));
                return false;
            }
        });
        // FiveNum passes false for the flag, as do GeometricMean, Mean and Median; the other
        // statistics items pass true.
        addItem(statistics, "FiveNum({dataset})", "the Tuckey five-number summary is a set of descriptive statistics that provide information about a `dataset`",
                new String[] {"help/functions/FiveNum.xml"}, false, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("FiveNum"));
                return false;
            }
        });
        // GeometricMean has neither a description nor a help page; both are passed as null.
        addItem(statistics, "GeometricMean({dataset})", null, (String[]) null, false, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("GeometricMean"));
                return false;
            }
        });
        addItem(statistics, "Kurtosis(list)", "gives the Pearson measure of kurtosis for `list` (a measure of existing outliers)",
                new String[] {"help/functions/Kurtosis.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("Kurtosis"));
                return false;
            }
        });
        addItem(statistics, "Mean(list)", "returns the statistical mean of `list`", new String[] {"help/functions/Mean.xml"}, false,
                new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("Mean"));
                return false;
            }
        });
        addItem(statistics, "Median(list)", "returns the median of `list`", new String[] {"help/functions/Median.xml"}, false,
                new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("Median"));
                return false;
            }
        });
        addItem(statistics, "Quantile(list, q)", "returns the `q`-Quantile of `list`", new String[] {"help/functions/Quantile.xml"}, true,
                new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("Quantile"));
                return false;
            }
        });
        addItem(statistics, "Skewness(list)", "gives Pearson's moment coefficient of skewness for `list` (a measure for estimating the symmetry of a distribution)",
                new String[] {"help/functions/Skewness.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("Skewness"));
                return false;
            }
        });
    }

    /**
     * Adds a Curve Fitting group, headed by the same STAT-mode label, with two fitting functions.
     */
    public static void addCurveFittingItems(ArrayList<MenuItem2> menu) {
        MenuItem2 item = new MenuItem2("Curve Fitting");
        menu.add(item);
        addLabel(item, "Change to STAT mode to perform statistical calculation", (String[]) null);
        // FindFit and Fit both pass true for the flag, and each has a help page named after the
        // function it inserts.
        addItem(item, "FindFit(list_of_data_points, function, parameters, variable)", "solve a least squares problem using the Levenberg-Marquardt algorithm",
                new String[] {"help/functions/FindFit.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("FindFit"));
                return false;
            }
        });
        addItem(item, "Fit(list_of_data_points, degree, variable)", "solve a least squares problem using the Levenberg-Marquardt algorithm",
                new String[] {"help/functions/Fit.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost view, View o) {
                view.insert(BracketTokens.ofFunction("Fit"));
                return false;
            }
        });
    }
}
