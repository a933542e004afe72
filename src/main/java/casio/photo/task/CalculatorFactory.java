/*
 * Picks which set of calculation tasks suits an input expression. createSession renders the cell
 * to text, parses it, then runs the type predicates in a fixed order. The first one that holds
 * chooses the TaskSource, and DefaultTaskProvider is used when none does. Most predicates ask the
 * Evaluator singleton to simplify a query built around the parsed value and test the outcome with
 * bT_(). The choice, the cell, the text, the config and the parsed value travel on together in a
 * CalculatorRequest.
 */
package casio.photo.task;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.expr.support.ElementEvaluator;
import casio.tasks.equation.EquationTaskProvider;
import casio.tasks.equation.SolverTaskProvider;
import casio.m.c.linear.MatrixFunctions;
import casio.m.c.linear.VectorFunctions;
import casio.m.c.numeric.ExtraFunctions;
import casio.m.c.numeric.MiscFunctions;
import casio.m.c.numeric.NumberFunctions;
import casio.m.c.numeric.PolarFunctions;
import casio.tasks.polynomial.PolynomialTaskProvider;
import casio.util2.ArrayUtils;

import com.soltavik.common.util.AppConfig;

import org.h.b.f.ae;
import org.h.b.l.c_2;
import org.h.b.l.y;

import java.io.BufferedOutputStream;
import java.io.ObjectStreamException;
import java.nio.DoubleBuffer;

/**
 * Factory to create calculator.
 *
 */
public class CalculatorFactory {
    /**
     * Used only for the debug log in createSession.
     */
    private static final String TAG = "PhotoMathCalculatorFact";
    private ClassFormatError formatError;
    protected ObjectStreamException errorState;

    /**
     * Compares parsed.n() directly with ae.Equal, without simplifying first.
     */
    private boolean isEquation(y parsed) {
        return parsed.n().equals(ae.Equal);
    }

    private boolean isSystemOfEquations(y expression) {
        // The relational symbols an item may carry for the input to count as a system.
        y[] functions = new y[]{ae.Equal, ae.LessEqual, ae.GreaterEqual, ae.Greater, ae.Less};

        // Simplifies ae.aA(expression) first, then checks items 1 through b() inclusive. Any item
        // whose n() is outside the list gives false. If b() is 0 the loop never runs and the
        // method returns true.
        expression = Evaluator.getInstance().simplify(ae.aA(expression));
        for (int i = 1; i <= expression.b(); i++) {
            if (!ArrayUtils.contains(functions, expression.l(i).n())) {
                return false;
            }
        }

        return true;
    }

    private boolean isPolynomial(y parsed) {
        Evaluator evaluator = Evaluator.getInstance();
        // The cast assumes simplify returns a c_2 here; any other type throws ClassCastException.
        c_2 vars = (c_2) evaluator.simplify(ae.Variables.a(new y[]{parsed}));
        // With no variables the input is not treated as a polynomial. A constant such as 5
        // therefore falls through to the later checks.
        if (vars.b() >= 1) {
            return evaluator.simplify(
                    ae.be(parsed, vars.d())
            ).bT_();
        }
        return false;
    }

    private boolean isMatrix(y parsed) {
        return Evaluator.getInstance().simplify(ae.MatrixQ.a(new y[]{parsed})).bT_();
    }

    private boolean isVector(y parsed) {
        return Evaluator.getInstance().simplify(ae.VectorQ.a(new y[]{parsed})).bT_();
    }

    private boolean isNumeric(y parsed) {
        return Evaluator.getInstance().simplify(ae.aW(parsed)).bT_();
    }

    private boolean isDecimal(y parsed) {
        // Unlike the other checks, this one tests the parsed value itself with co() or cp() and
        // does no simplification.
        return parsed.co() || parsed.cp();
    }

    private boolean isVectorOrMatrix(y parsed) {
        return Evaluator.getInstance().simplify(ae.bG(parsed)).bT_();
    }

    private boolean isNumericFunction(y parsed) {
        return Evaluator.getInstance().simplify(ae.z(parsed)).bT_();
    }

    /**
     * @param cell input expression
     * @return photo math session
     */
    public CalculatorRequest createSession(Cell cell, EvaluateConfig config) {
        // The rendered text is both what gets parsed and what the request carries as its text.
        String text = ElementEvaluator.evaluate(cell, config).render(config);

        y parsed = Evaluator.getInstance().parse(text);
        TaskSource calculator;

        // Order decides the outcome because the first true check wins. An input passing both
        // isPolynomial and isMatrix gets PolynomialTaskProvider, and isNumericFunction is tried
        // before isPolynomial.
        if (isEquation(parsed)) {
            calculator = new SolverTaskProvider();
        } else if (isSystemOfEquations(parsed)) {
            calculator = new EquationTaskProvider();
        } else if (isNumericFunction(parsed)) {
            calculator = new ExtraFunctions();
        } else if (isPolynomial(parsed)) {
            calculator = new PolynomialTaskProvider();
        } else if (isMatrix(parsed)) {
            calculator = new MatrixFunctions();
        } else if (isVector(parsed)) {
            calculator = new VectorFunctions();
        } else if (isNumeric(parsed)) {
            calculator = new NumberFunctions();
        } else if (isDecimal(parsed)) {
            calculator = new PolarFunctions();
        } else if (isVectorOrMatrix(parsed)) {
            calculator = new MiscFunctions();
        } else {
            calculator = new DefaultTaskProvider();
        }
        if (AppConfig.DEBUG) {
            AppConfig.log(TAG, (Object) ("calculator.getClass() = " + calculator.getClass()));
        }
        // The request keeps the caller's cell as passed, next to the text derived from it.
        return new CalculatorRequest(calculator, cell, text, config, parsed);
    }

    public CharSequence getLabel() {
        return null;
    }

    protected InterruptedException getWaitError() {
        return null;
    }

    public BufferedOutputStream getLogStream() {
        return null;
    }

    public String getLogTag() {
        return null;
    }

    /**
     * A single request for the calculator.
     *
     */
    public static class CalculatorRequest {
        /**
         * Fixed when built: the five values below are final and only read through the getters.
         */
        private final TaskSource calculator;
        private final Cell expression;
        private final String text;
        private final EvaluateConfig context;
        private final y parsedExpr;
        private ThreadLocal threadState;

        public CalculatorRequest(TaskSource calculator, Cell expression, String text,
                                 EvaluateConfig context, y parsedExpr) {
            this.calculator = calculator;
            this.expression = expression;
            this.text = text;
            this.context = context;
            this.parsedExpr = parsedExpr;
        }

        public TaskSource getCalculator() {
            return calculator;
        }

        public Cell getExpression() {
            return expression;
        }

        public String getText() {
            return text;
        }

        public EvaluateConfig getContext() {
            return context;
        }

        public y getParsed() {
            return parsedExpr;
        }

        public ProcessBuilder startProcess() {
            return null;
        }

        protected DoubleBuffer getBuffer() {
            return null;
        }
    }
}
