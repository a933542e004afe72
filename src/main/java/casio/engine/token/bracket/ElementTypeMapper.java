package casio.engine.token.bracket;

import casio.core.array.ValueMap;
import casio.editor.token.Token;
import casio.token.TokenType;

/**
 * A bracket token: the opening, closing or separating part of a group (parentheses, the terms of
 * a fraction, a superscript, ...). Its symbol is what is shown; its machine text is what the
 * engine reads ("(" or ")" for most groups).
 */
public class ElementTypeMapper extends Token {
    private static final String MACHINE_KEY = "machine";
    private static final String ID_KEY = "bracketId";

    private String machine;
    private int id;

    public ElementTypeMapper(String symbol, String machine, TokenType type) {
        super(symbol, type);
        this.machine = machine;
    }

    public ElementTypeMapper(ValueMap map) {
        super(map);
        this.machine = map.getString(MACHINE_KEY);
        this.id = map.hasKey(ID_KEY) ? map.getInteger(ID_KEY) : 0;
    }

    /**
     * The closing type of a group that starts with the given opening type; any other type is
     * returned unchanged.
     */
    public static TokenType toElementType(TokenType open) {
        String name = open.name();
        if (name.endsWith("_OPEN")) {
            return TokenType.valueOf(name.substring(0, name.length() - 5) + "_CLOSE");
        }
        return open;
    }

    public boolean isOpening() {
        return getType().name().endsWith("_OPEN");
    }

    public boolean isOpen() {
        return isOpening();
    }

    public boolean isClosing() {
        return getType().name().endsWith("_CLOSE");
    }

    public boolean isSeparator() {
        return getType() == TokenType.TERM_SEPARATOR;
    }

    /**
     * True when this closing bracket ends the group that the given opening bracket starts.
     */
    public boolean matches(ElementTypeMapper open) {
        return open != null && toElementType(open.getType()) == getType();
    }

    public String getMachineText() {
        return machine;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Links the parts of a composite group to this bracket, so they are kept and deleted together.
     */
    public void map(Token... parts) {
        addChildren(parts);
    }

    /**
     * Links the operator the group belongs to and its closing bracket.
     */
    public void attach(Token function, Token close) {
        addChildren(function, close);
    }

    @Override
    public boolean isConversion() {
        return true;
    }

    @Override
    public String getDisplayText() {
        return getSymbol();
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        map.put(MACHINE_KEY, machine);
        map.put(ID_KEY, id);
        map.put(TOKEN_CLASS, BRACKET);
    }
}
