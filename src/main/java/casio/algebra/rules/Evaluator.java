package casio.algebra.rules;

import casio.algebra.rules.state.CalcState;
import casio.calculator.validate.ExpressionChecker;
import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.core.array.ArrayExpression;
import casio.e.a.result.ComplexNumericResult;
import casio.e.a.result.DecimalResult;
import casio.e.a.result.ElementwiseResult;
import casio.e.a.result.MatrixResult;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PairResult;
import casio.e.a.result.PreCalculatedResult;
import casio.e.a.result.ResultFactory;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.editor.token.Token;
import casio.engine.error.ParseErrorException;
import casio.engine.error.TypedEvalException;
import casio.engine.error.token.TokenException;
import casio.engine.error.token.NumberException;
import casio.engine.eval.error.MathException;
import casio.expr.vector.VectorExpr;
import casio.expr.vector.VectorFactory;
import casio.matrix.token.MatrixTokenFactory;
import casio.token.TokenType;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IRational;
import org.matheclipse.parser.client.SyntaxError;

import java.util.Arrays;
import java.util.List;

/**
 * The calculator's link to the Symja engine: one engine with the app's rules (RuleSet and the
 * statistics functions), which parses and evaluates engine text and turns a cell of tokens into
 * a result.
 */
public class Evaluator {
    /**
     * The functions of matrices and vectors that the engine leaves unevaluated when the sizes of
     * their operands do not fit.
     */
    private static final List<IExpr> SHAPED = Arrays.asList(F.Det, F.Dot, F.Plus, F.Times,
            F.Cross, F.Projection, F.VectorAngle);

    private static Evaluator instance;

    private final ExprEvaluator engine;
    private final boolean exact;

    private Evaluator(boolean exact) {
        this.exact = exact;
        this.engine = new ExprEvaluator();
        for (String rule : RuleSet.defaultRules()) {
            engine.eval(rule);
        }
        for (String rule : CalcState.RULES) {
            engine.eval(rule);
        }
    }

    public static synchronized Evaluator getInstance() {
        if (instance == null) {
            instance = new Evaluator(true);
        }
        return instance;
    }

    /**
     * A separate engine; an inexact one gives decimal results from evaluate(String).
     */
    public static Evaluator create(boolean exact) {
        return new Evaluator(exact);
    }

    public ExprEvaluator getEngine() {
        return engine;
    }

    /**
     * Reads engine text without evaluating it.
     *
     * @throws NumberException     when the text is not a valid expression
     * @throws ParseErrorException for any other parser failure
     */
    public synchronized IExpr parse(String text) {
        try {
            return engine.parse(text);
        } catch (SyntaxError e) {
            throw new NumberException(e);
        } catch (org.matheclipse.parser.client.math.MathException e) {
            throw new ParseErrorException(e);
        }
    }

    public synchronized IExpr eval(IExpr expr) {
        return engine.eval(expr);
    }

    public IExpr eval(String text) {
        return eval(parse(text));
    }

    /**
     * Evaluates engine text, the same as evaluate(String).
     */
    public IExpr calculate(String text) {
        return evaluate(text);
    }

    /**
     * Expands engine text into a sum of terms, written back as text.
     */
    public String preprocess(String text) {
        return ExpressionFormatter.toText(eval(F.ExpandAll(parse(text))));
    }

    public IExpr evaluate(IExpr expr) {
        return eval(expr);
    }

    public IExpr evaluate(String text) {
        IExpr expr = parse(text);
        return eval(exact ? expr : F.N(expr));
    }

    /**
     * Evaluates exactly, or as a decimal when the config asks for decimal results.
     */
    public IExpr evaluate(IExpr expr, EvaluateConfig config) {
        if (config != null && config.getCalculateType() == NumberFormat.DECIMAL) {
            return eval(F.N(expr));
        }
        return eval(expr);
    }

    public IExpr simplify(IExpr expr) {
        return eval(F.Simplify(expr));
    }

    public IExpr resolve(IExpr expr) {
        return eval(expr);
    }

    public IExpr evaluateSymbol(CalcState.Symbol symbol) {
        return eval(symbol.getExpression());
    }

    /**
     * Evaluates a cell of tokens into a result: a whole number, a fraction, an exact form with
     * its decimal value (such as 2√2), a decimal or complex number, a matrix (a vector where the
     * cell holds one), or the engine's answer in tokens when it keeps variables.
     *
     * @throws casio.engine.error.token.TokenException for an empty cell, an empty block or an
     *                                                 unmatched closing bracket; at position
     *                                                 FLAG_FATAL for statistics with no data
     * @throws NumberException                         for input the engine cannot read
     * @throws MathException                           for a value that does not exist, such as
     *                                                 a division by zero, or a non-real value
     *                                                 outside complex mode
     * @throws TypedEvalException                      for matrices or vectors whose sizes do
     *                                                 not fit the operation
     */
    public static OutputResult evaluate(Cell cell, EvaluateConfig config) {
        ExpressionChecker.validate(cell);
        return evaluate(cell, ExpressionFormatter.format(cell, config), config, false);
    }

    /**
     * Evaluates engine text written for the cell; the cell is the result's input. With validate
     * set, the cell is checked first as in evaluate(Cell, EvaluateConfig).
     */
    public static OutputResult evaluate(Cell cell, String text, EvaluateConfig config, boolean validate) {
        if (validate) {
            ExpressionChecker.validate(cell);
        }
        if (CalcState.lacksData(text)) {
            throw new TokenException(TokenException.FLAG_FATAL, "No statistics data");
        }
        Evaluator evaluator = getInstance();
        IExpr value = evaluator.evaluate(evaluator.parse(text), config);
        if (value.isComplexInfinity() || value.isIndeterminate() || value.isDirectedInfinity()) {
            throw new MathException("Division by zero");
        }
        if (!config.isComplexMode() && value.isNumericFunction()) {
            IExpr numeric = value.isNumber() ? value : evaluator.eval(F.N(value));
            if (numeric.isNumber() && !numeric.im().isZero()) {
                throw new MathException("Non-real result");
            }
        }
        checkShapes(value);
        if (value.isMatrix() != null) {
            return new MatrixResult(MatrixTokenFactory.wrap(toArray((IAST) value)), (IAST) value);
        }
        if (value.isVector() >= 0 && hasVector(cell)) {
            return new ElementwiseResult(VectorFactory.wrapVector(toArray((IAST) value)), (IAST) value);
        }
        boolean decimal = config.getCalculateType() == NumberFormat.DECIMAL;
        if (value.isRational()) {
            return ResultFactory.create(((IRational) value).toBigFraction());
        }
        if (value.isReal()) {
            return new DecimalResult(value.evalDouble());
        }
        if (value.isNumber() && value.isInexactNumber()) {
            return new ComplexNumericResult(value.re().evalDouble(), value.im().evalDouble());
        }
        if (value.isNumericFunction()) {
            IExpr numeric = evaluator.eval(F.N(value));
            if (decimal || !numeric.isNumber()) {
                return new PairResult(cell, ExpressionFormatter.toCell(numeric));
            }
            return new PreCalculatedResult(ExpressionFormatter.toCell(value),
                    ExpressionFormatter.toCell(numeric), true);
        }
        return new PairResult(cell, ExpressionFormatter.toCell(value));
    }

    /**
     * A matrix or vector operation that the engine leaves as it is: a determinant of a matrix
     * that is not square, or operands whose sizes do not fit together.
     *
     * @throws TypedEvalException NON_SQUARE_MATRIX or a dimension error
     */
    private static void checkShapes(IExpr value) {
        if (!value.isAST()) return;
        IAST ast = (IAST) value;
        for (int i = 1; i < ast.size(); i++) {
            if (ast.get(i).isList() && SHAPED.contains(ast.head())) {
                if (ast.isAST(F.Det)) {
                    throw new TypedEvalException(TypedEvalException.ErrorType.NON_SQUARE_MATRIX, "Non square matrix");
                }
                throw new TypedEvalException("Dimension mismatch");
            }
            checkShapes(ast.get(i));
        }
    }

    private static boolean hasVector(Cell cell) {
        for (Token token : cell) {
            // a vector variable, or a vector typed in as a list
            if (token instanceof VectorExpr || token.getType() == TokenType.B_LIST_OPEN) return true;
        }
        return false;
    }

    /**
     * The rows of an engine matrix, or a vector as one row, in display tokens.
     */
    private static ArrayExpression toArray(IAST list) {
        boolean matrix = list.isMatrix() != null;
        Cell[][] rows = new Cell[matrix ? list.argSize() : 1][];
        for (int r = 0; r < rows.length; r++) {
            IAST row = matrix ? (IAST) list.get(r + 1) : list;
            rows[r] = new Cell[row.argSize()];
            for (int c = 0; c < rows[r].length; c++) {
                rows[r][c] = ExpressionFormatter.toCell(row.get(c + 1));
            }
        }
        return new ArrayExpression(rows, false);
    }

    public static OutputResult toOutputResult(Cell cell, EvaluateConfig config) {
        return evaluate(cell, config);
    }

    public static OutputResult evaluateWith(Cell cell, EvaluateConfig config) {
        return evaluate(cell, config);
    }
}
