package ti84.mode;

import java.util.ArrayList;

import casio.expr.node.BuiltinFunctions;
import casio.expr.node.BaseExpression;

/**
 * The graphing modes of the TI-84 style calculator, each with the function variables it graphs.
 */
public enum ModeType {
    FUNCTION("Y1", "Y2", "Y3", "Y4", "Y5", "Y6", "Y7", "Y8", "Y9", "Y0"),
    PARAMETRIC("X1T", "Y1T", "X2T", "Y2T", "X3T", "Y3T", "X4T", "Y4T", "X5T", "Y5T", "X6T", "Y6T"),
    POLAR("r1", "r2", "r3", "r4", "r5", "r6"),
    SEQUENCE("u", "v", "w");

    private final String[] names;

    ModeType(String... names) {
        this.names = names;
    }

    /**
     * The mode's function variables, read from the stored variables by name.
     */
    public Iterable<BaseExpression> variables() {
        ArrayList<BaseExpression> variables = new ArrayList<>();
        for (String name : names) variables.add(BuiltinFunctions.variable(name));
        return variables;
    }
}
