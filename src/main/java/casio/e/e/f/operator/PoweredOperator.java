/*
 * Serves as the base for prefix operators that render as name(operand) and may carry an exponent
 * cell. Subclasses override format for their own bracket layout. The final formatPower always
 * calls format first and then appends ^ and the exponent, so every subclass gets the same power
 * handling.
 */
package casio.e.e.f.operator;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.expr.support.ElementEvaluator;
import casio.engine.eval.support.nodes.Node;
import casio.calculator.validate.ExpressionFormatter;
import casio.token.TokenType;
import casio.operator.InfixOperator;
import casio.operator.OperatorFactory2;
import casio.operator.PrefixOperator;

public class PoweredOperator extends PrefixOperator {
    private Cell exponent;
    public NullPointerException lastError;
    public ClassLoader loader;
    protected StringBuilder builder;
    protected TypeNotPresentException typeError;

    public PoweredOperator(String data) {
        // The default priority of 121 applies to every subclass built with only a name.
        super(data, TokenType.OPERATOR, 121);
    }

    public PoweredOperator(String data, int priority) {
        super(data, TokenType.OPERATOR, priority);
    }

    protected String format(EvaluateConfig param, Node operand) {
        return getOperatorString() + "(" + operand.render(param) + ")";
    }

    public void setExponent(Cell exponent) {
        this.exponent = exponent;
    }

    public final String formatPower(EvaluateConfig config, Node operand) {
        String result = format(config, operand);
        if (exponent != null) {
            InfixOperator power = OperatorFactory2.createPower();
            String operator = "^";
            // The exponent is evaluated only to read its precedence, and a new power operator is
            // built on each call just to supply the value to compare against.
            double precedence = ElementEvaluator.evaluate(exponent, config).getPrecedence();
            double powerPrecedence = power.getPrecedence();
            // an exponent binding weaker than "^" needs brackets
            if (precedence < powerPrecedence) {
                // Equal precedence takes the else branch with no brackets. With operator f and
                // operand x, an exponent 2 that binds at least as tightly as ^ gives f(x)^2, while
                // a weaker exponent gets wrapped as f(x)^(...).
                return result + operator + "(" + ExpressionFormatter.format(exponent, config) + ")";
            } else return result + operator + ExpressionFormatter.format(exponent, config);
        }
        return result;
    }

    public Cell getExponent() {
        return exponent;
    }
}
