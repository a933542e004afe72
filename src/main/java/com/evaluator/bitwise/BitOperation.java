package com.evaluator.bitwise;

/**
 * An operator of the bit-width evaluator: its symbol, its precedence (higher binds tighter) and
 * whether it groups from the left.
 */
public abstract class BitOperation {
    private final String operator;
    private final int precedence;
    private final boolean leftAssociative;

    protected BitOperation(String operator, int precedence, boolean leftAssociative) {
        this.operator = operator;
        this.precedence = precedence;
        this.leftAssociative = leftAssociative;
    }

    public String getOperator() {
        return operator;
    }

    public int getPrecedence() {
        return precedence;
    }

    public boolean isLeftAssociative() {
        return leftAssociative;
    }
}
