// Stand-in for the JCM expression parser's Expression: a parsed expression whose value and
// derivative Symja computes.
package f.a.a.a;

import org.matheclipse.core.eval.DoubleStackEvaluator;
import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class d_2 {
    /** Program codes of the operators; operands are numbered from 0 up in order of use. */
    static final int PLUS = -1, TIMES = -2, POWER = -3, FUNCTION = -4, EQUAL = -7,
            LESS = -8, GREATER = -9, LESS_EQUAL = -10, GREATER_EQUAL = -11;

    /** The parse with each variable as a free symbol of its own, for derivatives. */
    private final IExpr free;
    /** The same with each free symbol replaced by its variable's symbol, for values. */
    private final IExpr bound;
    private final Map<ISymbol, r> variables;
    private final double[] stack = new double[1024];
    private final int[] prog;

    d_2(IExpr free, Map<ISymbol, r> variables) {
        this.free = free;
        this.variables = variables;
        this.bound = bind(free, variables);
        List<Integer> codes = new ArrayList<>();
        compile(free, codes);
        prog = new int[codes.size()];
        for (int i = 0; i < prog.length; i++) prog[i] = codes.get(i);
    }

    private static IExpr bind(IExpr expr, Map<ISymbol, r> variables) {
        IExpr result = expr.replaceAll(e -> e.isSymbol() && variables.containsKey(e)
                ? variables.get(e).symbol : F.NIL);
        return result.isPresent() ? result : expr;
    }

    /** Writes the expression in postfix order: operands first, then the operator. */
    private static void compile(IExpr expr, List<Integer> codes) {
        if (!expr.isAST()) {
            codes.add(codes.size());
            return;
        }
        IAST ast = (IAST) expr;
        for (int i = 1; i < ast.size(); i++) compile(ast.get(i), codes);
        String head = expr.head().toString();
        switch (head) {
            case "Plus": codes.add(PLUS); break;
            case "Times": codes.add(TIMES); break;
            case "Power": codes.add(POWER); break;
            case "Set": case "Equal": codes.add(EQUAL); break;
            case "Less": codes.add(LESS); break;
            case "Greater": codes.add(GREATER); break;
            case "LessEqual": codes.add(LESS_EQUAL); break;
            case "GreaterEqual": codes.add(GREATER_EQUAL); break;
            default: codes.add(FUNCTION);
        }
    }

    /** The value at the variables' current values; NaN where it has no real value. */
    public double b() {
        try {
            return DoubleStackEvaluator.eval(stack, 0, bound);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** The derivative with respect to the given variable, worked out by Symja. */
    public d_2 b(r variable) {
        ISymbol x = null;
        for (Map.Entry<ISymbol, r> entry : variables.entrySet()) {
            if (entry.getValue() == variable) x = entry.getKey();
        }
        if (x == null) return new d_2(F.C0, variables);
        return new d_2(EvalEngine.get().evaluate(F.D(free, x)), variables);
    }

    public int getTokenCount() {
        return prog.length;
    }

    public int[] getTokens() {
        return prog;
    }

    @Override
    public String toString() {
        return free.toString();
    }
}
