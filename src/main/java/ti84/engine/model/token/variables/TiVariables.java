package ti84.engine.model.token.variables;

import java.util.Arrays;

import casio.expr.node.BuiltinFunctions;
import casio.expr.node.BaseExpression;

/**
 * The variables of the TI-84 style calculator: the real variables A to Z and θ, and the lists L1 to
 * L6.
 */
public class TiVariables {
    private static final String[] SINGLE = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "θ"};
    private static final String[] PAIRED = {"L1", "L2", "L3", "L4", "L5", "L6"};

    private TiVariables() {
    }

    public static Iterable<String> singleNames() {
        return Arrays.asList(SINGLE);
    }

    public static BaseExpression singleVar(String name) {
        return BuiltinFunctions.variable(name);
    }

    public static Iterable<String> pairedNames() {
        return Arrays.asList(PAIRED);
    }

    public static BaseExpression pairedVar(String name) {
        return BuiltinFunctions.variable(name);
    }
}
