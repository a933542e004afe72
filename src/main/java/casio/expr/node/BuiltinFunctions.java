package casio.expr.node;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.editor.token.Token;
import casio.token.TokenType;

import java.util.Arrays;

/**
 * The calculator's variables. The memory variables (A to F, M, X, Y) keep their values in
 * MatrixRegistry under their names, so every token of one name shares its value; anonymous
 * variables hold their own value.
 */
public class BuiltinFunctions {
    /**
     * The memory variables a user can store into and recall.
     */
    public static final String[] VARIABLE_NAMES = {"A", "B", "C", "D", "E", "F", "M", "X", "Y"};
    /**
     * Every stored variable: the memory variables and the last answer.
     */
    public static final String[] NAMES = {"A", "B", "C", "D", "E", "F", "M", "X", "Y", "Ans"};

    private BuiltinFunctions() {
    }

    /**
     * Restores a saved variable token; null for any other type.
     */
    public static Token create(TokenType type, ValueMap map) {
        switch (type) {
            case EXPR_VARIABLE:
                return new ExpressionVariable(map);
            case ANONYMOUS_VARIABLE:
                return new VariableExpr(map);
            default:
                return null;
        }
    }

    public static BaseExpression getVariable(String name) {
        return new ExpressionVariable(name);
    }

    public static BaseExpression byName(String name) {
        return getVariable(name);
    }

    public static BaseExpression variable(String name) {
        return getVariable(name);
    }

    public static BaseExpression variableX() {
        return getVariable("X");
    }

    public static BaseExpression variableY() {
        return getVariable("Y");
    }

    public static BaseExpression variableA() {
        return getVariable("A");
    }

    public static BaseExpression variableB() {
        return getVariable("B");
    }

    public static BaseExpression variableC() {
        return getVariable("C");
    }

    public static BaseExpression varX() {
        return variableX();
    }

    public static BaseExpression varY() {
        return variableY();
    }

    public static BaseExpression varZ() {
        return getVariable("Z");
    }

    public static BaseExpression getXVariable() {
        return variableX();
    }

    public static BaseExpression getYVariable() {
        return variableY();
    }

    /**
     * Stores the last answer, read back through the "Ans" variable.
     */
    public static void setAnswer(Cell value) {
        getVariable("Ans").assign(value);
    }

    /**
     * The variable a table of values runs over.
     */
    public static BaseExpression createRoot() {
        return variableX();
    }

    /**
     * A free variable for symbolic results, such as the variable of a characteristic polynomial.
     */
    public static BaseExpression createVariable() {
        return new VariableExpr("x");
    }

    /**
     * An empty slot shown where a bound is missing.
     */
    public static BaseExpression placeholder() {
        return new VariableExpr("");
    }

    public static boolean isBuiltin(BaseExpression expression) {
        return Arrays.asList(NAMES).contains(expression.getKey());
    }

    public static boolean isSettable(BaseExpression expression) {
        return Arrays.asList(VARIABLE_NAMES).contains(expression.getKey());
    }

    public static boolean isVariable(BaseExpression expression) {
        return expression instanceof ExpressionVariable || expression instanceof VariableExpr;
    }

    public static boolean isUndefined(BaseExpression expression) {
        return isVariable(expression) && !isBuiltin(expression);
    }
}
