package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.settings.NumberFormatSettings;

/**
 * <p>A result holding both a numeric and a symbolic form, with a flag
 * choosing which of the two is shown.</p>
 */
public class PreCalculatedResult extends BaseResult {

    /**
     * The numeric conversion of the result.
     */
    private Cell numeric;

    /**
     * The symbolic conversion of the result.
     */
    private Cell symbolic;

    /**
     * <p>The flag is set to true when the preferred output for this instance
     * is the symbolic.</p>
     */
    private boolean isSymbolic;


    @Override
    public String getLabel(Context context) {
        // The symbolic form uses the fraction label and the numeric form the decimal label. A null
        // context gives "Symbolic" or "Numeric".
        return (context == null)
                ? (this.isSymbolic ? "Symbolic" : "Numeric")
                : context.getString(this.isSymbolic
                ? R.string.output_format_fraction
                : R.string.output_format_decimal);
    }

    /**
     * <p>Construct the pre calculated result.</p>
     *
     * @param symbolic   the symbolic form
     * @param numeric  the numeric form
     * @param isSymbolic a flag to indicate which is the default output
     */
    public PreCalculatedResult(Cell symbolic, Cell numeric, boolean isSymbolic) {
        // The flag only chooses which cell is shown. Both forms are always kept.
        this.numeric = numeric;
        this.symbolic = symbolic;
        this.isSymbolic = isSymbolic;
    }

    @Override
    public OutputResult toPolar(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public OutputResult toFraction(EvaluateConfig metaData) {
        // Returns a new instance sharing the same two cells, with only the flag changed. toDecimal
        // does the same with false.
        return new PreCalculatedResult(this.symbolic, this.numeric, true);
    }

    @Override
    public OutputResult toMixedFraction(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public OutputResult toExactForm(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public OutputResult toDecimal(EvaluateConfig metaData) {
        return new PreCalculatedResult(this.symbolic, this.numeric, false);
    }

    @Override
    public OutputResult toAlternativeForm(EvaluateConfig metaData) {
        return null;
    }

    @Override
    public boolean isTruncated() {
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    @Override
    public Cell format(NumberFormatSettings settings) {
        // Format, input and output all choose by the same flag, so they always show the same form.
        return this.formatCells((isSymbolic) ? symbolic : numeric, settings);
    }

    @Override
    public Cell getInput() {
        return (isSymbolic) ? symbolic : numeric;
    }

    @Override
    public Cell getOutput() {
        return (isSymbolic) ? symbolic : numeric;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent's equality must also hold before the flag and both cells are compared.
        if (!super.equals(o)) return false;

        PreCalculatedResult that = (PreCalculatedResult) o;

        if (isSymbolic != that.isSymbolic) return false;
        if (!this.numeric.equals(that.numeric)) return false;
        if (!this.symbolic.equals(that.symbolic)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares. The flag adds 1 or 0 in the last step,
        // so results that differ only in the flag hash differently.
        int result = this.numeric.hashCode();
        result = 31 * result + this.symbolic.hashCode();
        result = 31 * result + (isSymbolic ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PreCalculatedResult{" +
                "numeric=" + this.numeric +
                ", symbolic=" + this.symbolic +
                ", isSymbolic=" + this.isSymbolic +
                '}';
    }
}
