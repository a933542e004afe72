package casio.calculator.expression;

/**
 * The statistics modes: one-variable data, then the regressions of paired data. The declaration
 * order is the order of the menu; the names are saved.
 */
public enum RegressionType {
    SINGLE_VAR(null, "1-VAR", "Single-variable statistics"),
    LINEAR_REG("$a+$b*$x", "y=a+bx", "Linear regression"),
    QUADRATIC_REG("$a+$b*$x+$c*$x^2", "y=a+bx+cx<sup>2</sup>", "Quadratic regression"),
    LOGARITHMIC_REG("$a+$b*Log($x)", "y=a+b\u00b7ln(x)", "Logarithmic regression"),
    EXPONENTIAL_REG("$a*E^($b*$x)", "y=a\u00b7e<sup>bx</sup>", "e exponential regression"),
    AB_EXPONENTIAL_REG("$a*$b^$x", "y=a\u00b7b<sup>x</sup>", "ab exponential regression"),
    POWER_REG("$a*$x^$b", "y=a\u00b7x<sup>b</sup>", "Power regression"),
    INVERSE_REG("$a+$b/$x", "y=a+b/x", "Inverse regression");

    private final String formula;
    private final String label;
    private final String description;

    RegressionType(String formula, String label, String description) {
        this.formula = formula;
        this.label = label;
        this.description = description;
    }

    /**
     * The regression curve with the placeholders $a, $b, $c and $x; null for one-variable data.
     */
    public String getFormula() {
        return formula;
    }

    /**
     * The menu label, in HTML.
     */
    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSingleVariable() {
        return this == SINGLE_VAR;
    }

    public boolean isSingleVar() {
        return isSingleVariable();
    }

    public boolean isPaired() {
        return !isSingleVariable();
    }
}
