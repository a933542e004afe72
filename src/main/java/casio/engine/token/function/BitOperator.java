package casio.engine.token.function;

import casio.core.array.ValueMap;
import casio.editor.token.Token;
import casio.token.TokenType;

/**
 * A function token such as Sin or Sqrt: the engine's function name, followed in a cell by a
 * bracket group holding its arguments. The shown text may differ from the name.
 */
public class BitOperator extends Token {
    private static final String DISPLAY_KEY = "display";
    private static final String ARGUMENTS_KEY = "arguments";

    private String displayText;
    private int argumentCount = 1;

    public BitOperator(String name) {
        this(name, TokenType.FUNCTION);
    }

    public BitOperator(String name, TokenType type) {
        super(name, type);
        this.displayText = name;
    }

    public BitOperator(ValueMap map) {
        super(map);
        this.displayText = map.getString(DISPLAY_KEY);
        this.argumentCount = map.getInteger(ARGUMENTS_KEY);
    }

    @Override
    public boolean isUnary() {
        return true;
    }

    @Override
    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public int getArgumentCount() {
        return argumentCount;
    }

    public void incrementArgumentCount() {
        argumentCount++;
    }

    public void markEmptyArguments() {
        argumentCount = 0;
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        map.put(DISPLAY_KEY, displayText);
        map.put(ARGUMENTS_KEY, argumentCount);
        map.put(TOKEN_CLASS, FUNCTION);
    }
}
