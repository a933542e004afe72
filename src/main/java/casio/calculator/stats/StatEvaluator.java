/*
 * Turns the statistics table into stored data and derived figures. Each builder, and evaluate,
 * first calls prepare. prepare reads the single-variable or paired table chosen by the configured
 * regression type and drops rows with any empty cell. It then expands each row by its frequency
 * into a list of pairs and stores that list and the type's formula in CalcState. The builders then
 * evaluate statistic symbols one token at a time, or, for plots, read the stored list back to make
 * points, bounds and a fitted curve. One shared instance is created lazily and has no fields, so
 * all state lives in CalcState.
 */
package casio.calculator.stats;

import casio.matrix.token.AbstractMatrixToken;
import casio.matrix.token.MatrixTokenFactory;
import casio.e.e.g.statistics.StatCommands;
import casio.e.e.g.statistics.StatSymbols;
import casio.editor.token.Token;
import casio.algebra.rules.Evaluator;
import casio.algebra.rules.ExprParser;
import casio.algebra.rules.RuleEvaluator;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.engine.error.token.TokenException;
import casio.e.a.result.ListResult;
import casio.e.a.result.OutputResult;
import casio.algebra.rules.state.CalcState;
import casio.calculator.validate.ExpressionChecker;
import casio.calculator.validate.ExpressionFormatter;
import casio.calculator.expression.PowerFunction;
import casio.calculator.expression.ProductFunction;
import casio.calculator.expression.RegressionType;
import casio.calculator.expression.TrigFunction;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.graph.function.BoundsItem;
import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph.function.PointItem;
import casio.graph.plot.PlotStyles;
import com.soltavik.common.util.AppConfig;
import java.util.ArrayList;
import java.util.List;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class StatEvaluator implements RuleEvaluator {
    private static final String TAG = "StatEvaluator";
    private static StatEvaluator INSTANCE;

    private StatEvaluator() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; with no instance
     * fields, sharing it carries no per-call state.
     */
    public static StatEvaluator getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new StatEvaluator();
        }
        return INSTANCE;
    }

    /**
     * Wraps one token in its own Cell so each statistic is evaluated and reported separately.
     */
    private static OutputResult evaluateSeries(Token token, EvaluateConfig config) {
        return evaluateExpressions(new Cell(token), config);
    }

    private static OutputResult evaluateExpressions(Cell expression,
                                                    EvaluateConfig config) {
        return Evaluator.evaluate(expression, config);
    }

    /**
     * Chooses the source table with RegressionType.isSingleVariable: the single-variable token for
     * one-variable types, the paired token otherwise. The matrix is copied without partial rows
     * before conversion, so the token's own matrix is left as it was.
     */
    private void storeResults(EvaluateConfig config) {
        Evaluator evaluator = Evaluator.getInstance();
        RegressionType type = config.getStatisticsType();
        AbstractMatrixToken statDataToken;
        boolean singleVar = type.isSingleVariable();
        if (singleVar) {
            statDataToken = StatCommands.createSingleVarToken();
        } else {
            statDataToken = StatCommands.createPairedVarToken();
        }

        AbstractMatrixToken copy = MatrixTokenFactory.wrap(
                removeEmptyRows(statDataToken.getMatrix()));
        IAST data;
        if (singleVar) {
            data = buildOneVarData(copy, config);
            if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("data = " + data));
        } else {
            data = buildTwoVarData(copy, config);
            if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("data = " + data));
        }
        // The data is stored first and the result formula second. When the type has no formula,
        // F.NIL is stored instead of a parse.
        CalcState.getStatData().assignValue(data);
        CalcState.getStatResult().assignValue(type.getFormula() != null
                ? evaluator.parse(type.getFormula())
                : F.NIL);

    }

    /**
     * Removes every row that has at least one empty cell, not only rows that are fully empty, and
     * works on a duplicate so the caller's matrix is kept. For example, rows [1,2], [ ,3], [4,5]
     * become [1,2], [4,5].
     */
    private ArrayExpression removeEmptyRows(ArrayExpression matrix) {
        matrix = matrix.duplicate();
        for (int i = 0; i < matrix.getRows(); i++) {
            Cell[] row = matrix.getRow(i);
            boolean emptyRow = false;
            for (Cell cell : row) {
                if (cell.isEmpty()) {
                    emptyRow = true;
                    break;
                }
            }
            if (emptyRow) {
                matrix.removeRow(i);
                // Steps back after a removal because the next row has shifted into index i;
                // without this, the row after a removed one would be skipped. In the example, i
                // returns to 0 after [ ,3] goes, and the next pass checks [4,5] at index 1.
                i--;
            }
        }
        return matrix;
    }

    /**
     * Recomputes and stores the data for the configured type before every evaluation, so the
     * result reflects the current table.
     */
    @Override
    public OutputResult evaluate(Cell expression, final EvaluateConfig config) {
        prepare(config);
        return evaluateExpressions(expression, config);
    }

    /**
     * Builds one entry per repetition of each row, pairing the parsed value with F.C1. If the
     * frequency column is off, every row counts once.
     */
    IAST buildOneVarData(AbstractMatrixToken dataToken, EvaluateConfig config) {
        Evaluator evaluator = Evaluator.getInstance();
        ArrayExpression dataMatrix = dataToken.getMatrix();
        IAST set = F.List();
        for (int i = 0; i < dataMatrix.getRowCount(); i++) {
            Cell[] row = dataMatrix.getRow(i);
            // The value cell, and the frequency cell when that column is used, pass
            // ExpressionChecker.validate before formatting.
            ExpressionChecker.validate(row[0]);

            String value = ExpressionFormatter.format(row[0], config);

            String num_freq;
            if (config.isUseFrequencyColumnInStatMode()) {
                ExpressionChecker.validate(row[1]);
                num_freq = ExpressionFormatter.format(row[1], config);
            } else {
                num_freq = "1";
            }

            IExpr yExpr = evaluator.parse(value);
            IExpr calculated = evaluator.simplify(evaluator.parse(num_freq));

            // The frequency text is parsed and simplified before this check, so an expression that
            // reduces to a whole number passes, while a value such as 1.5 is rejected.
            if (!calculated.isInteger()) {
                throw new TokenException("Frequency must be integer value");
            }

            IInteger integer = (IInteger) calculated;
            // The test is strictly greater than 1000, so a frequency of exactly 1000 is accepted.
            if (integer.longValue() > 1000) {
                throw new TokenException("Frequency must be lower than 1000");
            }
            // A frequency of 0 or a negative value runs this loop zero times, so that row adds
            // nothing. With value 3 and frequency 2, the list gains {3,1} twice.
            for (int j = 0; j < integer.intValue(); j++) {
                IExpr[] args = {yExpr, F.C1};
                set = set.appendClone(F.List(args));
            }
        }
        set.clearHashCache();
        return set;
    }

    void prepare(EvaluateConfig config) {
        storeResults(config);
    }

    ListResult buildPlots(EvaluateConfig config) {
        // Works on a copy set to decimal so the stored values come out as plain numbers for
        // evalDouble, without changing the caller's config.
        EvaluateConfig copy = config.copy();
        copy.setCalculateType(NumberFormat.DECIMAL);
        prepare(copy);

        IExpr data = ExprParser.parse(CalcState.getStatData());

        // The starting window of x in [-3,3] and y in [-5,5] is only ever widened by the points,
        // so the plot never shrinks below it.
        double minX = -3, maxX = 3, minY = -5, maxY = 5;

        List<GraphItem> items = new ArrayList<>();
        // Index 0 of a Symja AST is its head, so elements are read from 1. In each pair, element 1
        // is x and element 2 is y, so one-variable data plots every point at y = 1.
        for (int i = 1; i < data.size(); i++) {
            IExpr row = data.getAt(i);

            double x = row.getAt(1).evalDouble();
            double y = row.getAt(2).evalDouble();
            items.add(new PointItem(x, y, PlotStyles.STYLES[0]));

            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }

        // add padding
        double padding = (maxX - minX) / 10;
        // Padding is a tenth of the x span and is applied to both axes. With points whose x runs
        // from 0 to 10, the x range is -3 to 10, padding is 1.3, and the bounds become -4.3 to
        // 11.3. Inserting at index 0 puts the bounds before the points.
        items.add(0, new BoundsItem(minX - padding, maxX + padding, minY - padding, maxY + padding));

        Evaluator evaluator = Evaluator.getInstance();
        // The curve text comes from evaluating CalcState.Symbol.ITEM after prepare has stored the
        // data and the formula.
        String str = ExpressionFormatter.formatResult(evaluator.evaluateSymbol(CalcState.Symbol.ITEM));

        items.add(new CartesianFunction(str, PlotStyles.STYLES[1]));
        return new ListResult(items);
    }

    /**
     * Frequency is read from the third cell only when the setting is on and the row has more than
     * two cells; otherwise each row counts once. With x 2, y 5 and frequency 3, the list gains
     * {2,5} three times. Frequencies must simplify to an integer no greater than 1000, as in
     * buildOneVarData.
     */
    IAST buildTwoVarData(AbstractMatrixToken dataToken, EvaluateConfig config) {
        Evaluator evaluator = Evaluator.getInstance();
        ArrayExpression dataMatrix = dataToken.getMatrix();
        IAST set = F.List();

        for (int i = 0; i < dataMatrix.getRowCount(); i++) {
            Cell[] row = dataMatrix.getRow(i);
            String x = ExpressionFormatter.format(row[0], config);
            String y = ExpressionFormatter.format(row[1], config);
            String num_freq;

            if (config.isUseFrequencyColumnInStatMode() && row.length > 2) {
                num_freq = ExpressionFormatter.format(row[2], config);
            } else {
                num_freq = "1";
            }

            IExpr xExpr = evaluator.parse(x);
            IExpr yExpr = evaluator.parse(y);
            IExpr calculated = evaluator.simplify(evaluator.parse(num_freq));
            if (!calculated.isInteger()) {
                throw new TokenException("Frequency must be integer value");
            }
            IInteger integer = (IInteger) calculated;
            if (integer.longValue() > 1000) {
                throw new TokenException("Frequency must be lower than 1000");
            }
            for (int j = 0; j < integer.intValue(); j++) {
                IExpr[] args = {xExpr, yExpr};
                set = set.appendClone(F.List(args));
            }
        }
        set.clearHashCache();
        return set;
    }

    /**
     * Evaluates thirteen x-only statistics, from the mean through the quartiles to the maximum,
     * each as its own token. The results line up with the tokens in expr by index.
     */
    ProductFunction buildTwoVarResult(EvaluateConfig config) {
        prepare(config);

        Cell expr = new Cell(
                StatSymbols.createMeanX(),
                StatSymbols.createSumX(),
                StatSymbols.createSumX2(),
                StatSymbols.createVarianceX(),
                StatSymbols.createStddevX(),
                StatSymbols.createSampleVarianceX(),
                StatSymbols.createSampleStddevX(),
                StatSymbols.createCountN(),
                StatSymbols.createMinX(),
                StatSymbols.createQ1(),
                StatSymbols.createMedian(),
                StatSymbols.createQ3(),
                StatSymbols.createMaxX());

        List<OutputResult> results = new ArrayList<>();
        for (Token item : expr) {
            results.add(evaluateSeries(item, config));
        }
        return new ProductFunction(expr, results);
    }

    /**
     * Evaluates twenty-three statistics: eight for x, seven for y, four cross and higher-power
     * sums, then the x and y minimum and maximum. They are returned together as a TrigFunction.
     */
    OutputResult buildOneVarResult(EvaluateConfig config) {
        prepare(config);
        Cell expr = new Cell(
                StatSymbols.createMeanX(),
                StatSymbols.createSumX(),
                StatSymbols.createSumX2(),
                StatSymbols.createVarianceX(),
                StatSymbols.createStddevX(),
                StatSymbols.createSampleVarianceX(),
                StatSymbols.createSampleStddevX(),
                StatSymbols.createCountN(),

                StatSymbols.createMeanY(),
                StatSymbols.createSumY(),
                StatSymbols.createSumY2(),
                StatSymbols.createVarianceY(),
                StatSymbols.createStddevY(),
                StatSymbols.createSampleVarianceY(),
                StatSymbols.createSampleStddevY(),

                StatSymbols.createSumXY(),
                StatSymbols.createSumX3(),
                StatSymbols.createSumX2Y(),
                StatSymbols.createSumX4(),

                StatSymbols.createMinX(),
                StatSymbols.createMaxX(),
                StatSymbols.createMinY(),
                StatSymbols.createMaxY()
        );

        List<OutputResult> results = new ArrayList<>();
        for (Token item : expr) {
            results.add(evaluateSeries(item, config));
        }
        return new TrigFunction(expr, results);
    }

    PowerFunction buildRegressionResult(EvaluateConfig config) {
        prepare(config);

        RegressionType type = config.getStatisticsType();
        Cell expr = new Cell(
                StatSymbols.createCoefA(),
                StatSymbols.createCoefB());

        // Coefficient c is added only for QUADRATIC_REG, so the list holds a, b, r for other types
        // and a, b, c, r for quadratic.
        if (type == RegressionType.QUADRATIC_REG) {
            expr.add(StatSymbols.createCoefC());
        }

        expr.add(StatSymbols.createCorrelationR());

        List<OutputResult> results = new ArrayList<>();
        for (Token item : expr) {
            results.add(evaluateSeries(item, config));
        }
        return new PowerFunction(expr, results, type);
    }

}
