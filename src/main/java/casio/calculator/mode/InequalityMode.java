/*
 * Describes an inequality mode by polynomial degree and relation operator, and builds its id,
 * value equality and hash from that pair. The inherited getTitle renders it; for example, degree 2
 * with ">" becomes "ax² + bx +  …  > 0". getRelationSymbol maps the operator onto the matching
 * matheclipse relation symbol.
 */
package casio.calculator.mode;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.io.ObjectStreamField;
import java.nio.ByteOrder;
import java.nio.LongBuffer;

import org.matheclipse.core.expression.S;

public class InequalityMode extends AbstractMode {

    private final int degree;
    private final String operator;

    public InequalityMode(int degree, String operator) {
        this.degree = degree;
        this.operator = operator;
    }

    /**
     * Passes formulaResId to AbstractMode as the order getOrder returns; the two-argument form
     * leaves it at 0.
     */
    public InequalityMode(int degree, String operator, int formulaResId) {
        super(formulaResId);
        this.degree = degree;
        this.operator = operator;
    }

    @Override
    public String getId() {
        // Degree 2 with ">=" gives "SolveInequalityMode2>=".
        return "SolveInequalityMode" + getDegree() + operator;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_inequality_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return operator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Uses an exact class match rather than instanceof, so a subclass instance never equals an
        // InequalityMode; the operators are then compared null-safely.
        if (o == null || getClass() != o.getClass())
            return false;

        InequalityMode that = (InequalityMode) o;

        if (getDegree() != that.getDegree())
            return false;

        if (operator != null)
            return operator.equals(that.operator);
        else
            return that.operator == null;
    }

    /**
     * Maps the operator string to the matching relation symbol.
     */
    public org.matheclipse.core.interfaces.IBuiltInSymbol getRelationSymbol() {
        // Only the four strict and non-strict relations are mapped; any other operator, including
        // "=", throws, and a null operator fails in the switch itself.
        switch (operator) {
            case "<":
                return S.Less;
            case "<=":
                return S.LessEqual;
            case ">":
                return S.Greater;
            case ">=":
                return S.GreaterEqual;
            default:
                throw new RuntimeException("Can not determine " + operator);
        }
    }

    public ByteOrder nullByteOrder() {
        return null;
    }

    public UnsatisfiedLinkError nullLinkError() {
        return null;
    }

    @Override
    public int hashCode() {
        // Combines degree and operator from the same fields equals compares; for example, degree 2
        // with a null operator hashes to 62.
        int result = getDegree();
        return 31 * result + (operator != null ? operator.hashCode() : 0);
    }

    protected ObjectStreamField nullStreamField() {
        return null;
    }

    protected LongBuffer nullLongBuffer() {
        return null;
    }

}
