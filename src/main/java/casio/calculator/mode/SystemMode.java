/*
 * Represents a system of linear equations with a fixed number of unknowns, so getDegree is always
 * 1 and the operator always "=". The id, equality and hash all derive from the variable count. The
 * inherited getTitle reads that count to render one sample equation.
 */
package casio.calculator.mode;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.io.CharConversionException;
import java.io.NotSerializableException;

public class SystemMode extends AbstractMode {

    public CharConversionException conversionError;
    public NoSuchMethodError methodError;
    public NotSerializableException serializationError;
    private final int variableCount;

    public SystemMode(int numberOfVariables) {
        this.variableCount = numberOfVariables;
    }

    /**
     * Passes formulaResId to AbstractMode as the order getOrder returns.
     */
    public SystemMode(int numberOfVariables, int formulaResId) {
        super(formulaResId);
        this.variableCount = numberOfVariables;
    }

    @Override
    public String getId() {
        return "SolveSystemEquationsMode" + getVariableCount();
    }

    @Override
    public int getDegree() {
        return 1;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_system_equations, getVariableCount());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SystemMode))
            return false;
        SystemMode that = (SystemMode) o;
        return getVariableCount() == that.getVariableCount();
    }

    public int getVariableCount() {
        return this.variableCount;
    }

    @Override
    public int hashCode() {
        // equals compares only the variable count, so using the count directly as the hash keeps
        // the two consistent.
        return this.getVariableCount();
    }

}
