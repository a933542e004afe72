/*
 * Represents solving one polynomial equation of a fixed degree, and is identified and compared by
 * that degree alone. Its operator is always "=", so the inherited getTitle renders degree 3 as
 * "ax³ + bx +  …  = 0".
 */
package casio.calculator.mode;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;

public class PolynomialMode extends AbstractMode implements EquationMode {

    private final int degree;
    private int titleResId;

    public PolynomialMode(int degree) {
        this.degree = degree;
    }

    /**
     * titleResId is what getOrder returns; the degree-only constructor leaves it at 0.
     */
    public PolynomialMode(int degree, int titleResId) {
        this.degree = degree;
        this.titleResId = titleResId;
    }

    private BufferedInputStream nullInputStream() {
        return null;
    }

    @Override
    public String getId() {
        return "SolveEquationMode" + getDegree();
    }

    @Override
    public int getOrder() {
        return this.titleResId;
    }

    @Override
    public int getDegree() {
        return this.degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        // Fills the degree into the solve_polynomial_degree format string.
        return context.getString(R.string.solve_polynomial_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Because this uses instanceof, a subclass instance with the same degree also counts as
        // equal.
        if (!(o instanceof PolynomialMode))
            return false;
        PolynomialMode otherMode = (PolynomialMode) o;
        return getDegree() == otherMode.getDegree();
    }

    protected UnsupportedEncodingException nullEncodingError() {
        return null;
    }

}
