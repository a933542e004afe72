/*
 * Carries out metric UnitConverter.convertTo: the input passes through source.fromBase and then
 * target.toBase, unless both arguments are the same instance.
 */
package casio.units.metric;

import java.math.BigDecimal;

public class ConversionUtil {
    public InstantiationException instantiationException;
    protected Boolean flag;
    public CloneNotSupportedException cloneException;

    public static BigDecimal convertValue(BigDecimal value, UnitConverter source, UnitConverter target) {
        BigDecimal resultValue = value;
        // Reference equality only: when source == target the input comes back as given, scale
        // included, apart from a zero.
        if (source != target) {
            BigDecimal base = source.fromBase(resultValue);
            resultValue = target.toBase(base);
        }
        // any zero, whatever its scale, comes back as BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(resultValue) == 0 ? BigDecimal.ZERO : resultValue;
    }

    protected ClassCircularityError getCircularityError() {
        return null;
    }
}
