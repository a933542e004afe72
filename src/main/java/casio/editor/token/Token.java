/*
 * Base editor token: a symbol, a TokenType, precedence, associativity, a Cell of child tokens, and
 * a DisplayAttrs that every Attributes method forwards to. Tokens are saved with saveTo and
 * rebuilt with the map constructor; child links are written as the children's indexInList values
 * and restored afterwards by linkChildren against the cell of all rebuilt tokens. Comparison
 * orders by symbol, type, precedence, associativity, then attributes. The is* predicates all
 * answer false here, for subclasses to override.
 */
package casio.editor.token;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.token.Associativity;
import casio.token.TokenType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Token implements Attributes, Serializable, Cloneable, Comparable {

    private static final String PRECEDENCE_KEY = "precedence";
    private static final String ASSOCIATIVE_KEY = "associative";
    private static final String ATTRS_KEY = "attrs";
    private static final String INDEX_IN_LIST_KEY = "indexInList";
    private static final String DEPENDENCE_INDEXES_KEY = "dependenceIndexes";

    public static final String BRACKET = "bracket";
    public static final String FUNCTION = "function";
    public static final String MATRIX = "matrix";
    public static final String VECTOR = "vector";

    public static final String DIGIT = "digit";
    public static final String NUMBER = "number";
    public static final String CONVERSION_COMMAND = "conversionCommand";
    public static final String POSTFIX_OPERATOR = "postfixOperator";
    public static final String INFIX_OPERATOR = "infixOperator";
    public static final String PREFIX_OPERATOR = "prefixOperator";
    public static final String CONSTANT = "constant";

    public static final String TOKEN_CLASS = "tokenClass";
    public static final String SYMBOL_KEY = "symbol";
    public static final String TYPE_KEY = "type";
    /**
     * Stays 0 unless setPrecedence or the map sets it; TermSeparator uses 20.
     */
    protected int precedence;
    protected DisplayAttrs attributes = new DisplayAttrs();
    protected String symbol;
    protected TokenType type;

    protected Cell children = new Cell();
    protected Associativity associativity = Associativity.NONE;
    /**
     * Position of this token in the saved list; other tokens' dependence lists point at it, so it
     * must be set with setIndexInList before any saveTo.
     */
    protected int indexInList;
    /**
     * Child indexes read by the map constructor and held only until linkChildren; null for tokens
     * built from a symbol and type.
     */
    private ArrayList<Integer> dependenceIndexes;

    /**
     * All seven keys are checked first. Type and associativity go through enum valueOf, so an
     * unknown name throws IllegalArgumentException, and each dependence item is cast to Integer.
     * Children stay empty until linkChildren runs.
     */
    public Token(ValueMap map) {
        map.requireKeys(SYMBOL_KEY, ATTRS_KEY, TYPE_KEY,
                PRECEDENCE_KEY, ASSOCIATIVE_KEY,
                INDEX_IN_LIST_KEY, DEPENDENCE_INDEXES_KEY);

        this.symbol = map.getString(SYMBOL_KEY);
        this.attributes = new DisplayAttrs(map.getMap(ATTRS_KEY));
        this.type = TokenType.valueOf(map.getString(TYPE_KEY));
        this.precedence = map.getInteger(PRECEDENCE_KEY);
        this.associativity = Associativity.valueOf(map.getString(ASSOCIATIVE_KEY));
        this.indexInList = map.getInteger(INDEX_IN_LIST_KEY);

        List list = map.getItems(DEPENDENCE_INDEXES_KEY);
        this.dependenceIndexes = new ArrayList<Integer>();

        for (Object o : list) {
            dependenceIndexes.add((Integer)o);
        }
    }

    public Token(String symbol, TokenType tokenType) {
        this.symbol = symbol;
        this.type = tokenType;
    }

    public Cell getChildren() {
        return children;
    }

    public Associativity getAssociativity() {
        return associativity;
    }

    @Override
    public boolean getCanDelete() {
        return attributes.getCanDelete();
    }

    public final TokenType getType() {
        return type;
    }

    @Override
    public String getSymbol() {
        return (symbol);
    }

    public int getIndexInList() {
        return indexInList;
    }

    public int getPrecedence() {
        return precedence;
    }

    public String getDisplayText() {
        return toString();
    }

    public boolean isOperator() {
        return false;
    }

    public boolean isPostfixOperator() {
        return false;
    }

    public boolean isInfixOperator() {
        return false;
    }

    public boolean isPrefixOperator() {
        return false;
    }

    public boolean isBracket() { return false; }

    public boolean isFunction() { return false; }

    public boolean isMatrix() { return false; }

    public boolean isVector() { return false; }

    public boolean isNumeric() {
        return false;
    }

    public boolean isString() {
        return false;
    }

    /**
     * True for bracket tokens (see ElementTypeMapper).
     */
    public boolean isConversion() {
        return false;
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return attributes.getCanPutCursorAfter();
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return attributes.getCanPutCursorBefore();
    }

    @Override
    public boolean getError() {
        return attributes.getError();
    }

    @Override
    public final void setCanDelete(boolean canDelete) {
        attributes.setCanDelete(canDelete);
    }

    @Override
    public boolean allowsDeletionBy(Token token) {
        return attributes.allowsDeletionBy(token);
    }

    @Override
    public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
        attributes.setCanPutCursorAfter(canPutCursorAfter);
    }

    @Override
    public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
        attributes.setCanPutCursorBefore(canPutCursorBefore);
    }

    @Override
    public boolean allowsCursorAfter(Token token) {
        return attributes.allowsCursorAfter(token);
    }

    @Override
    public void setError(boolean error) {
        attributes.setError(error);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public final void setPrecedence(int precedence) {
        this.precedence = precedence;
    }

    public final void setAssociativity(Associativity associativity) {
        this.associativity = associativity;
    }

    /**
     * Writes the seven keys the map constructor reads, enums by name and attributes as a nested
     * map. Children are stored as their indexInList values: children with indexes 3 and 5 save as
     * [3, 5].
     */
    public void saveTo(ValueMap map) {
        map.put(TYPE_KEY, this.getType().name());
        map.put(PRECEDENCE_KEY, this.precedence);
        map.put(ASSOCIATIVE_KEY, this.associativity.name());
        map.put(SYMBOL_KEY, this.symbol);
        ValueMap attrsMap = new ValueMap();
        this.attributes.saveTo(attrsMap);
        map.put(ATTRS_KEY, attrsMap);
        map.put(INDEX_IN_LIST_KEY, this.indexInList);

        List list = new ArrayList();

        for (Token token : this.children) {
            list.add(token.indexInList);
        }

        map.put(DEPENDENCE_INDEXES_KEY, list);
    }

    public final void setIndexInList(int index) {
        this.indexInList = index;
    }

    /**
     * Returns the first nonzero result among symbol, type, precedence and associativity; when all
     * four match it returns 0 if the attributes are equal and -1 otherwise.
     */
    public int compareWith(Token token) {

        if (this.getSymbol().compareTo(token.getSymbol()) != 0) {
            return this.getSymbol().compareTo(token.getSymbol());
        } else if (this.getType().compareTo(token.getType()) != 0) {
            return this.getType().compareTo(token.getType());
        } else if (this.getPrecedence() != token.getPrecedence()) {
            return Integer.valueOf(getPrecedence()).compareTo(Integer.valueOf(
                    token.getPrecedence()));
        } else if (this.getAssociativity().compareTo(token.getAssociativity())
                != 0) {
            return this.getAssociativity().compareTo(
                    token.getAssociativity());
        } else if (this.attributes.equals(token.attributes))
            return 0;
        else return -1;
    }

    public boolean isComplex() {
        return false;
    }

    public boolean isBinary() {
        return false;
    }

    public boolean isUnary() {
        return false;
    }

    @Override
    public String toString() {
        return getSymbol();
    }

    public void addChildren(Token... tokens) {
        children.addAll(Arrays.asList(tokens));
    }

    /**
     * Call once, after every token in cells has been rebuilt: each stored index is looked up in
     * cells and appended to children, then the list is cleared, so a repeat call adds nothing.
     */
    public void linkChildren(Cell cells) {
        if (dependenceIndexes != null) {
            for (Integer integer : dependenceIndexes) {
                children.add(cells.get(integer));
            }
        }

        dependenceIndexes = null;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares attributes and children with the
     * original; setting a flag or adding a child on one shows on the other. Any failure is
     * rethrown unchecked.
     */
    public Token copy() {
        try {
            Token clone = (Token)super.clone();
            return clone;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public int compareTo(Object o) {
        // A non-Token argument throws ClassCastException.
        return compareWith((Token)o);
    }
}
