// Stand-in for the JCM expression parser's Variable (a name with a value that parsed
// expressions read), backed by a Symja symbol that holds the value.
package f.a.a.a;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.ISymbol;

public class r {
    private final String name;
    final ISymbol symbol;

    public r(String name) {
        this.name = name;
        this.symbol = F.Dummy(name);
        a(0);
    }

    public String getName() {
        return name;
    }

    /** Sets the value that every expression using this variable reads from now on. */
    public void a(double value) {
        symbol.assignValue(F.num(value));
    }

    @Override
    public String toString() {
        return name;
    }
}
