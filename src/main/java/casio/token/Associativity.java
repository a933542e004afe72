package casio.token;

/**
 * How an operator token groups with its operands. Token saves and restores it by name.
 */
public enum Associativity {
    NONE,
    LEFT_ASSOCIATIVE,
    RIGHT_ASSOCIATIVE,
    PREFIX,
    POSTFIX
}
