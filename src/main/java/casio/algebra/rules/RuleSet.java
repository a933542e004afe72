/*
 * Holds rule definitions as strings and builds the default list from seven of them. defaultRules
 * returns a new ArrayList on each call, so a change made by one caller does not reach later calls.
 * diagonalizationRule holds only the head name Diagonalization used by the pattern rule.
 */
package casio.algebra.rules;

import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class RuleSet {
    public Cloneable cloneable;
    private CloneNotSupportedException cloneError() {
        return null;
    }

    /**
     *  Default rules.
     *
     * @return List of rules
     */
    static ArrayList<String> defaultRules() {

        ArrayList<String> rules = new ArrayList<>();

        // percent rule
        rules.add(percentRule);

        // random number generator
        rules.add(randomIntRule);

        //limit value
        rules.add(limitAtRule);

        //numeric derivative at x
        rules.add(numericDerivativeRule);

        //mixed fraction (1 2/3)
        rules.add(mixedFractionRule);

        //matrix
        rules.add(diagonalizationPatternRule);

        // approximate equality
        rules.add(approxRule);

        return rules;
    }

    /**
     * Applies only when both arguments match Integer and y minus x is at least zero;
     * RandomInt(3,7) becomes 3+RandomInteger(4), while RandomInt(7,3) fails the condition.
     */
    public static final String randomIntRule =
            "RandomInt($x_Integer, $y_Integer):=$x+RandomInteger($y-$x) /; ($y-$x)>=0";

    /**
     * Example: Percent(50) rewrites to 50/100.
     */
    private static final String percentRule =
            "Percent($expr_):=$expr/100";

    private static final String limitAtRule =
            "LimitAt($expr_,$value_):=Limit($expr,x->$value)";

    /**
     * Differentiates with respect to x, then sets x to the given value inside a Block that makes x
     * local, and returns the stored result.
     */
    public static final String numericDerivativeRule =
            "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); $tmp)";

    /**
     * The magnitude is |a|+|b|/|c| and the sign is the product of nSign of each part, where nSign
     * counts zero as positive; MixedFraction(-1,2,3) gives (1+2/3)*(-1) = -5/3.
     */
    private static final String mixedFractionRule =
            "MixedFraction($a_,$b_,$c_):=Block({},nSign($z_):=If(Sign($z)>=0,1,-1);(Abs($a) + Abs($b)/Abs($c)) * (nSign($a) * nSign($b) * nSign($c)))";

    /**
     * The rule returns a three-element list: s, j and Inverse[j].
     */
    private static final String diagonalizationPatternRule = "Diagonalization($m_):=Block({s, j},s = DiagonalMatrix[Eigenvalues[$m]];j = Transpose[Eigenvectors[$m]];\n{s,j,Inverse[j]})";

    public static final String diagonalizationRule = "Diagonalization";

    /**
     * True when the two sides differ by less than 10^-4.
     */
    private static final String approxRule = "Approx(lhs_,rhs_):=Abs(lhs-rhs)<10^-4";

    protected BufferUnderflowException bufferUnderflow;

    protected InvalidMarkException invalidMark() {
        return null;
    }

    private ClassCircularityError circularity;
    private Long longValue;
    public Math math() {
        return null;
    }
    protected String ruleName (){
        return null;
    }
}
