package casio.engine.token.bracket;

import casio.core.array.ValueMap;
import casio.editor.token.Token;
import casio.engine.token.function.BitOperator;
import casio.token.TokenType;

/**
 * Builds function tokens from the engine's function names (for example F.Sin.getSymbolName()).
 * The arguments follow in a bracket group from FunctionFactory.
 */
public class BracketTokens {

    private BracketTokens() {
    }

    /**
     * Restores a function token saved by BitOperator.saveTo; null for any other token.
     */
    public static Token parse(TokenType type, ValueMap map) {
        if (Token.FUNCTION.equals(map.getString(Token.TOKEN_CLASS))) {
            return new BitOperator(map);
        }
        return null;
    }

    public static BitOperator create(String name) {
        return new BitOperator(name);
    }

    /**
     * A function shown under one text and read by the engine under another name.
     */
    public static BitOperator create(String shown, String name) {
        BitOperator token = new BitOperator(name);
        token.setDisplayText(shown);
        return token;
    }

    public static BitOperator wrap(String name) {
        return create(name);
    }

    public static BitOperator function(String name) {
        return create(name);
    }

    public static BitOperator ofFunction(String name) {
        return create(name);
    }

    public static BitOperator createFunction(String name) {
        return create(name);
    }

    public static BitOperator createNamedToken(String name) {
        return create(name);
    }

    public static BitOperator arg() {
        return create("Arg");
    }

    public static BitOperator conjg() {
        return create("Conjugate");
    }

    public static BitOperator re() {
        return create("Re");
    }

    public static BitOperator im() {
        return create("Im");
    }

    /**
     * The head of an indefinite integral, Integrate(expression, variable).
     */
    public static BitOperator openBracket() {
        return create("Integrate");
    }

    /**
     * The head of a derivative, D(expression, variable).
     */
    public static BitOperator openDerivativeBracket() {
        return create("D");
    }

    public static Token rightBracket() {
        return FunctionFactory.closeBracket();
    }

    /**
     * A function with no name: its bracket group is read as a plain list of arguments.
     */
    public static BitOperator createImplicitFunction() {
        return create("");
    }

    /**
     * The head of a logarithm with a given base, Log(base, x).
     */
    public static BitOperator createBitOperator() {
        return create("Log");
    }
}
