package casio.algebra.rules.state;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

import java.util.Arrays;
import java.util.List;

/**
 * The statistics state kept in the engine: the data list {{x, y}, ...} (one-variable data has
 * y = 1) and the regression curve, with the engine text of each statistic read from them.
 */
public class CalcState {
    private static final String DATA = "StatData";
    private static final String RESULT = "StatResult";
    private static final String XS = DATA + "[[All,1]]";
    private static final String YS = DATA + "[[All,2]]";
    /**
     * The fitted coefficients as rules; Chop clears the rounding noise of the numeric fit, so an
     * exact line such as y = 2x gives a = 0.
     */
    private static final String FIT = "Chop(FindFit(" + DATA + "," + RESULT + ",Select({$a,$b,$c},!FreeQ("
            + RESULT + ",#)&),$x))";

    /**
     * Definitions of the normal-distribution functions P, Q and R, the standard variate →t, and
     * the estimates of the regression (x̂, or x̂1 and x̂2 of a quadratic, and ŷ), registered with
     * the engine.
     */
    public static final List<String> RULES = Arrays.asList(
            "StatP(t_):=CDF(NormalDistribution(0,1),t)",
            "StatQ(t_):=CDF(NormalDistribution(0,1),t)-1/2",
            "StatR(t_):=1-CDF(NormalDistribution(0,1),t)",
            "StatT(t_):=(t-" + StatVariable.MEAN_X + ")/" + StatVariable.STDDEV_X,
            "StatEstY(t_):=" + StatVariable.REGRESSION_EQUATION + "/.$x->t",
            "StatEstX(t_):=If(FreeQ(" + RESULT + ",$c),$x/.First(Solve("
                    + StatVariable.REGRESSION_EQUATION + "==t,$x))," + quadraticX("+") + ")",
            "StatEstX2(t_):=" + quadraticX("-"));

    /**
     * The x of a quadratic regression for the value t, with the sign of its square root.
     */
    private static String quadraticX(String sign) {
        return "((-$b" + sign + "Sqrt($b^2-4*$c*($a-t)))/(2*$c)/." + FIT + ")";
    }

    private CalcState() {
    }

    /**
     * The engine symbol that holds the data list.
     */
    public static ISymbol getStatData() {
        return F.symbol(DATA);
    }

    /**
     * True when the engine text reads the statistics data and no data is stored.
     */
    public static boolean lacksData(String text) {
        IExpr data = getStatData().assignedValue();
        return text.contains(DATA) && (data == null || data.isEmptyList());
    }

    /**
     * The engine symbol that holds the regression curve in $a, $b, $c and $x.
     */
    public static ISymbol getStatResult() {
        return F.symbol(RESULT);
    }

    /**
     * Values read from the state as a whole.
     */
    public enum Symbol {
        /**
         * The fitted regression curve as a function of x.
         */
        ITEM("(" + RESULT + "/." + FIT + ")/.$x->x");

        private final String expression;

        Symbol(String expression) {
            this.expression = expression;
        }

        public String getExpression() {
            return expression;
        }
    }

    /**
     * The engine text of each statistic, read by the statistic tokens.
     */
    public static class StatVariable {
        public static final String COUNT = "Length(" + DATA + ")";
        public static final String MEAN_X = "Mean(" + XS + ")";
        public static final String MEAN_Y = "Mean(" + YS + ")";
        public static final String SUM_X = "Total(" + XS + ")";
        public static final String SUM_Y = "Total(" + YS + ")";
        public static final String SUM_X2 = "Total(" + XS + "^2)";
        public static final String SUM_Y2 = "Total(" + YS + "^2)";
        public static final String SUM_XY = "Total(" + XS + "*" + YS + ")";
        public static final String SUM_X3 = "Total(" + XS + "^3)";
        public static final String SUM_X2Y = "Total(" + XS + "^2*" + YS + ")";
        public static final String SUM_X4 = "Total(" + XS + "^4)";
        public static final String VARIANCE_X = "Total((" + XS + "-Mean(" + XS + "))^2)/Length(" + DATA + ")";
        public static final String VARIANCE_Y = "Total((" + YS + "-Mean(" + YS + "))^2)/Length(" + DATA + ")";
        public static final String STDDEV_X = "Sqrt(" + VARIANCE_X + ")";
        public static final String STDDEV_Y = "Sqrt(" + VARIANCE_Y + ")";
        public static final String SAMPLE_VARIANCE_X = "Variance(" + XS + ")";
        public static final String SAMPLE_VARIANCE_Y = "Variance(" + YS + ")";
        public static final String SAMPLE_STDDEV_X = "StandardDeviation(" + XS + ")";
        public static final String SAMPLE_STDDEV_Y = "StandardDeviation(" + YS + ")";
        public static final String MIN_X = "Min(" + XS + ")";
        public static final String MAX_X = "Max(" + XS + ")";
        public static final String MIN_Y = "Min(" + YS + ")";
        public static final String MAX_Y = "Max(" + YS + ")";
        public static final String MEDIAN = "Median(" + XS + ")";
        public static final String Q1 = "Quantile(" + XS + ",1/4)";
        public static final String Q3 = "Quantile(" + XS + ",3/4)";
        public static final String CORRELATION = "Correlation(" + XS + "," + YS + ")";
        public static final String COEF_A = "($a/." + FIT + ")";
        public static final String COEF_B = "($b/." + FIT + ")";
        public static final String COEF_C = "($c/." + FIT + ")";
        public static final String REGRESSION_EQUATION = "(" + RESULT + "/." + FIT + ")";
        public static final String P_FUNCTION = "StatP";
        public static final String Q_FUNCTION = "StatQ";
        public static final String R_FUNCTION = "StatR";
        public static final String NORMALIZE_VARIATE = "StatT";
        public static final String ESTIMATE_X = "StatEstX";
        public static final String ESTIMATE_X2 = "StatEstX2";
        public static final String ESTIMATE_Y = "StatEstY";

        private StatVariable() {
        }
    }
}
