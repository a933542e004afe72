/*
 * Models a unit-conversion postfix operator whose display text is its expression string and whose
 * order code selects the token type. Instances come from JSON through create, from saved state
 * through the ValueMap constructor, or directly from strings. saveTo writes the same "expr" and
 * order keys that the ValueMap constructor reads back, so a saved command is restored with its
 * expression and order.
 */
package casio.e.e.f.conversion;

import casio.core.array.ValueMap;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;
import casio.token.TokenType;
import casio.operator.PostfixOperator;

import java.io.BufferedReader;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.StreamTokenizer;

public class ConversionCommand extends PostfixOperator {
    private static final String FACTOR_KEY = "factor";
    private static final String DESC_KEY = "desc";
    private static final String SYMBOL_KEY2 = "symbol";
    private static final String ORDER_KEY = "order";
    /**
     * Order codes are compared as exact strings, so only "37" and "38" select the F_TO_C and
     * C_TO_F token types; any other value, such as "037", falls through to the metric conversion
     * type.
     */
    private static final String F_TO_C_CODE = "37";
    private static final String C_TO_F_CODE = "38";

    private System systemRef;
    protected StackTraceElement stackLocation;
    protected LineNumberReader lineReader;
    public StreamTokenizer tokenizer;

    private final String expression;
    private final String order;

    /**
     * Rebuilds a command from a map written by saveTo, taking the expression from "expr" and the
     * order from ORDER_KEY after the superclass constructor has been given the same map.
     */
    public ConversionCommand(ValueMap config) {
        super(config);
        expression = config.getString("expr");
        order = config.getString(ORDER_KEY);
    }

    public ConversionCommand(String order, String symbol, String expr) {
        this(order, symbol, expr, TokenType.OPERATOR_METRIC_CONVERSION);
    }

    public ConversionCommand(String order, String symbol, String expr, TokenType type) {
        // Priority 157 is fixed for every conversion command, whichever token type it has.
        super(symbol, expr, type, 157);
        this.order = order;
        this.expression = expr;
    }

    public static ConversionCommand create(JsonObject object) throws JsonException {
        // The JSON factor becomes the expression, so it is both the display text and the value
        // saved under "expr".
        String factor = object.getString(FACTOR_KEY);
        String symbol = object.getString(SYMBOL_KEY2);
        String order = object.getString(ORDER_KEY);
        if (order.equals(F_TO_C_CODE)) {
            return new ConversionCommand(order, symbol, factor, TokenType.OPERATOR_CONVERSION_F_TO_C);
        }
        if (order.equals(C_TO_F_CODE)) {
            return new ConversionCommand(order, symbol, factor, TokenType.OPERATOR_CONVERSION_C_TO_F);
        }
        return new ConversionCommand(order, symbol, factor);
    }

    private BufferedReader createReader() {
        return null;
    }

    @Override
    public String getDisplayText() {
        return expression;
    }

    @Override
    public void saveTo(ValueMap bundle) {
        super.saveTo(bundle);
        bundle.put("expr", expression);
        bundle.put(ORDER_KEY, order);
        bundle.put("tokenClass", "conversionCommand");
    }

    public String getOrder() {
        return order;
    }

    public String createBuffer() {
        return expression;
    }

    public NotSerializableException getSerializationError() {
        return null;
    }

    public StreamTokenizer getTokenizer() {
        return null;
    }

    public System getSystem() {
        return null;
    }
}
