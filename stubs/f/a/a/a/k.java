// Stand-in for the JCM expression parser (Parser): reads an expression with Symja's parser
// and checks that every name in it is a known variable or one of Symja's functions and
// constants.
package f.a.a.a;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.parser.ExprParser;

import java.util.HashMap;
import java.util.Map;

public class k {
    private final Map<String, r> variables = new HashMap<>();

    /** The options are the JCM syntax flags; Symja's relaxed syntax reads that form. */
    public k(int options) {
    }

    /** Makes the variable known to later parses. */
    public void a(r variable) {
        variables.put(variable.getName().toLowerCase(), variable);
    }

    /** Parses the text; an empty text, an unknown name or a syntax error throws with its message. */
    public d_2 a(String text) {
        if (text == null || text.trim().isEmpty()) throw new IllegalArgumentException("Empty expression");
        IExpr parsed = new ExprParser(EvalEngine.get(), true).parse(text);
        // "a=b" is a comparison here, not Symja's assignment.
        if (parsed.isAST(F.Set, 3)) parsed = F.Equal(((IAST) parsed).arg1(), ((IAST) parsed).arg2());
        checkFunctions(parsed);
        Map<ISymbol, r> used = new HashMap<>();
        Map<String, ISymbol> free = new HashMap<>();
        IExpr result = parsed.replaceAll(e -> {
            if (!e.isSymbol() || e.isBuiltInSymbol()) return F.NIL;
            String name = e.toString().toLowerCase();
            r variable = variables.get(name);
            if (variable == null) throw new IllegalArgumentException("Undefined variable: " + e);
            ISymbol symbol = free.computeIfAbsent(name, F::Dummy);
            used.put(symbol, variable);
            return symbol;
        });
        return new d_2(result.isPresent() ? result : parsed, used);
    }

    private static void checkFunctions(IExpr expr) {
        if (!expr.isAST()) return;
        if (!expr.head().isBuiltInSymbol()) {
            throw new IllegalArgumentException("Unknown function: " + expr.head());
        }
        IAST ast = (IAST) expr;
        for (int i = 1; i < ast.size(); i++) checkFunctions(ast.get(i));
    }
}
