/*
 * Defines the display strings for statistics results, plus factories that wrap each string in a
 * token. Most quantities become named constants tied to a CalcState.StatVariable through
 * ConstantFactory. P, Q and R become bracket tokens from BracketTokens, and the estimate and
 * normalize symbols become postfix operators at priority 180. Each factory passes the constant
 * declared here, so changing a symbol changes the name every matching token is created with.
 */
package casio.e.e.g.statistics;

import casio.core.array.ValueMap;
import casio.algebra.rules.state.CalcState;
import casio.token.TokenType;
import casio.editor.token.Token;
import casio.engine.token.function.BitOperator;
import casio.engine.token.bracket.BracketTokens;
import casio.expr.node.ConstantFactory;
import casio.operator.PostfixOperator;

import java.io.FilterWriter;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

/**
 * Symbols of the statistics values and factories for their tokens
 */
public class StatSymbols {
    /**
     * Each symbol below is used as the name of the token built by its factory; the factory, not
     * the string, ties it to a StatVariable.
     */
    public static final String COUNT_N = "n";

    /**
     * MEAN_X and MEAN_Y share the same leading escape and differ only in the final letter, as do
     * the x and y forms in the groups below.
     */
    public static final String MEAN_X = "\u035ex";
    public static final String MEAN_Y = "\u035ey";

    //population
    public static final String STDDEV_X = "\u03C3x";
    /**
     * The population and sample symbols for x map to separate StatVariable entries, so moving a
     * symbol between groups would attach it to the other quantity.
     */
    public static final String VARIANCE_X = "\u03c3\u00b2x";

    //sample
    public static final String SAMPLE_STDDEV_X = "sx";
    public static final String SAMPLE_VARIANCE_X = "s\u00b2x";

    //population
    public static final String VARIANCE_Y = "\u03c3\u00b2y";
    public static final String STDDEV_Y = "\u03c3y";

    //sample
    public static final String SAMPLE_STDDEV_Y = "sy";
    public static final String SAMPLE_VARIANCE_Y = "s\u00b2y";


    /**
     * The min and max symbols are plain text that includes the brackets, so they show as written,
     * for example min(x).
     */
    public static final String MIN_X = "min(x)";
    public static final String MAX_X = "max(x)";

    /**
     * The median and quartile symbols feed createMedian, createQ1 and createQ3, each of which
     * builds a named constant.
     */
    public static final String MEDIAN = "Med";
    public static final String Q1_SYMBOL = "Q1";
    public static final String Q3_SYMBOL = "Q3";

    public static final String MIN_Y = "min(y)";
    public static final String MAX_Y = "max(y)";

    /**
     * Each sum symbol has its own factory below and a StatVariable of the same name, for example
     * SUM_X3 with StatVariable.SUM_X3.
     */
    public static final String SUM_X = "\u2211x";
    public static final String SUM_Y = "\u2211y";
    public static final String SUM_X2 = "\u2211x\u00b2";
    public static final String SUM_Y2 = "\u2211y\u00b2";
    public static final String SUM_XY = "\u2211xy";
    public static final String SUM_X3 = "\u2211x\u00b3";
    public static final String SUM_X4 = "\u2211x\u2074";
    public static final String SUM_X2Y = "\u2211x\u00B2y";

    //reg
    public static final String COEF_A = "a";
    /**
     * COEF_A to COEF_C and CORRELATION_R are single letters that become named constants, while
     * REG_EQ names the constant for the whole regression equation.
     */
    public static final String COEF_B = "b";
    public static final String COEF_C = "c";
    public static final String CORRELATION_R = "r";
    public static final String REG_EQ = "RegEQ";
    /**
     * P, Q and R are not constants: createP, createQ and createR turn them into BitOperator tokens
     * through BracketTokens, each with its own StatVariable function.
     */
    public static final String P_SYMBOL = "P";
    public static final String Q_SYMBOL = "Q";
    public static final String R_SYMBOL = "R";

    //predict
    public static final String NORMALIZE_VARIATE = "\u2192t";
    /**
     * The estimate and normalize symbols become postfix operators rather than constants, each
     * built as a new PostfixOperator.
     */
    public static final String ESTIMATE_X = "x\u0302";
    public static final String ESTIMATE_X1 = "x\u03021";
    public static final String ESTIMATE_X2 = "x\u03022";
    public static final String ESTIMATE_Y = "y\u0302";
    public java.lang.ClassNotFoundException lastException;
    protected FilterWriter writer;
    protected ThreadLocal threadState;

    /**
     * Builds a token for the correlation symbol bound to StatVariable.CORRELATION; the other
     * named-constant factories below follow the same pattern with their own symbol and variable.
     */
    public static Token createCorrelationR() {
        return ConstantFactory.createNamedConstant(CORRELATION_R, CalcState.StatVariable.CORRELATION);
    }

    public static Token createRegressionEquation() {
        return ConstantFactory.createNamedConstant(REG_EQ, CalcState.StatVariable.REGRESSION_EQUATION);
    }

    public static Token createCoefA() {
        return ConstantFactory.createNamedConstant(StatSymbols.COEF_A, CalcState.StatVariable.COEF_A);
    }

    public static Token createCoefB() {
        return ConstantFactory.createNamedConstant(StatSymbols.COEF_B, CalcState.StatVariable.COEF_B);
    }

    public static Token createCoefC() {
        return ConstantFactory.createNamedConstant(StatSymbols.COEF_C, CalcState.StatVariable.COEF_C);
    }

    public static BitOperator createP() {
        // BracketTokens.create pairs the symbol with a function-style StatVariable and yields a
        // BitOperator rather than a plain Token.
        return BracketTokens.create(StatSymbols.P_SYMBOL, CalcState.StatVariable.P_FUNCTION);
    }

    public static BitOperator createQ() {
        return BracketTokens.create(StatSymbols.Q_SYMBOL, CalcState.StatVariable.Q_FUNCTION);
    }

    public static BitOperator createR() {
        return BracketTokens.create(StatSymbols.R_SYMBOL, CalcState.StatVariable.R_FUNCTION);
    }

    public static Token createNormalizeVariate() {
        // Every postfix factory here uses priority 180, above the 157 of ConversionCommand. A new
        // operator is created on every call, so these tokens are never shared.
        return new PostfixOperator(StatSymbols.NORMALIZE_VARIATE, TokenType.OPERATOR_NORMALIZE_VARIATE,
                180);
    }

    public static Token createEstimateX() {
        return new PostfixOperator(StatSymbols.ESTIMATE_X, TokenType.OPERATOR_ESTIMATE_X,
                180);
    }

    public static Token createEstimateX1() {
        return new PostfixOperator(StatSymbols.ESTIMATE_X1, TokenType.OPERATOR_ESTIMATE_X,
                180);
    }

    public static Token createEstimateX2() {
        return new PostfixOperator(StatSymbols.ESTIMATE_X2, TokenType.OPERATOR_ESTIMATE_X2,
                180);
    }

    public static Token createEstimateY() {
        return new PostfixOperator(StatSymbols.ESTIMATE_Y, TokenType.OPERATOR_ESTIMATE_Y,
                180);
    }

    private StringWriter createStringWriter() {
        return null;
    }

    public static Token createSumX() {
        // The sum factories appear out of order below; each pairs one sum symbol with the
        // StatVariable of the matching name.
        return ConstantFactory.createNamedConstant(SUM_X, CalcState.StatVariable.SUM_X);
    }

    public static Token createOperator(TokenType type, ValueMap data) {
        return null;
    }

    public static Token createSumX2() {
        return ConstantFactory.createNamedConstant(SUM_X2, CalcState.StatVariable.SUM_X2);
    }

    public static Token createSumY2() {
        return ConstantFactory.createNamedConstant(SUM_Y2, CalcState.StatVariable.SUM_Y2);
    }

    public static Token createSumY() {
        return ConstantFactory.createNamedConstant(SUM_Y, CalcState.StatVariable.SUM_Y);
    }

    public static Token createSumXY() {
        return ConstantFactory.createNamedConstant(SUM_XY, CalcState.StatVariable.SUM_XY);
    }

    public static Token createSumX3() {
        return ConstantFactory.createNamedConstant(SUM_X3, CalcState.StatVariable.SUM_X3);
    }


    public static Token createSumX2Y() {
        return ConstantFactory.createNamedConstant(SUM_X2Y, CalcState.StatVariable.SUM_X2Y);
    }

    public static Token createSumX4() {
        return ConstantFactory.createNamedConstant(SUM_X4, CalcState.StatVariable.SUM_X4);
    }

    public static Token createCountN() {
        // COUNT_N ties the symbol n to StatVariable.COUNT. As with CORRELATION_R and REG_EQ, the
        // constant name and the variable name differ, so trace a result by its variable.
        return ConstantFactory.createNamedConstant(StatSymbols.COUNT_N, CalcState.StatVariable.COUNT);
    }

    public static Token createMeanX() {
        return ConstantFactory.createNamedConstant(StatSymbols.MEAN_X, CalcState.StatVariable.MEAN_X);
    }

    public static Token createMeanY() {
        return ConstantFactory.createNamedConstant(StatSymbols.MEAN_Y, CalcState.StatVariable.MEAN_Y);
    }

    public static Token createStddevX() {
        // The population deviation and variance factories use the unprefixed StatVariable names
        // and the sample ones use the SAMPLE_ names, for both x and y.
        return ConstantFactory.createNamedConstant(StatSymbols.STDDEV_X, CalcState.StatVariable.STDDEV_X);
    }

    public static Token createVarianceX() {
        return ConstantFactory.createNamedConstant(StatSymbols.VARIANCE_X, CalcState.StatVariable.VARIANCE_X);
    }

    public static Token createSampleStddevX() {
        return ConstantFactory.createNamedConstant(StatSymbols.SAMPLE_STDDEV_X, CalcState.StatVariable.SAMPLE_STDDEV_X);
    }

    public static Token createSampleVarianceX() {
        return ConstantFactory.createNamedConstant(StatSymbols.SAMPLE_VARIANCE_X, CalcState.StatVariable.SAMPLE_VARIANCE_X);
    }

    public static Token createStddevY() {
        return ConstantFactory.createNamedConstant(StatSymbols.STDDEV_Y, CalcState.StatVariable.STDDEV_Y);
    }

    public static Token createVarianceY() {
        return ConstantFactory.createNamedConstant(StatSymbols.VARIANCE_Y, CalcState.StatVariable.VARIANCE_Y);
    }


    public static Token createSampleStddevY() {
        return ConstantFactory.createNamedConstant(StatSymbols.SAMPLE_STDDEV_Y, CalcState.StatVariable.SAMPLE_STDDEV_Y);
    }

    public static Token createSampleVarianceY() {
        return ConstantFactory.createNamedConstant(StatSymbols.SAMPLE_VARIANCE_Y, CalcState.StatVariable.SAMPLE_VARIANCE_Y);
    }

    public static Token createMinX() {
        // The range, median and quartile factories follow the same named-constant pattern;
        // Q1_SYMBOL and Q3_SYMBOL map to StatVariable.Q1 and StatVariable.Q3.
        return ConstantFactory.createNamedConstant(StatSymbols.MIN_X, CalcState.StatVariable.MIN_X);
    }

    public static Token createMaxX() {
        return ConstantFactory.createNamedConstant(StatSymbols.MAX_X, CalcState.StatVariable.MAX_X);
    }

    public static Token createMedian() {
        return ConstantFactory.createNamedConstant(StatSymbols.MEDIAN, CalcState.StatVariable.MEDIAN);
    }

    public static Token createQ1() {
        return ConstantFactory.createNamedConstant(StatSymbols.Q1_SYMBOL, CalcState.StatVariable.Q1);
    }

    public static Token createQ3() {
        return ConstantFactory.createNamedConstant(StatSymbols.Q3_SYMBOL, CalcState.StatVariable.Q3);
    }

    public static Token createMinY() {
        return ConstantFactory.createNamedConstant(StatSymbols.MIN_Y, CalcState.StatVariable.MIN_Y);
    }

    public static Token createMaxY() {
        return ConstantFactory.createNamedConstant(StatSymbols.MAX_Y, CalcState.StatVariable.MAX_Y);
    }

    public OutputStreamWriter createOutputWriter() {
        return null;
    }
}
