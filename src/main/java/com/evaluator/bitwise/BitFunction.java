/*
 * Base for the named functions that ProgrammerExpression calls: the parser finds one by name,
 * parses its bracketed arguments, checks their number against getArgumentCount, then calls apply
 * with them in written order and the expression's bit width.
 */
package com.evaluator.bitwise;

import casio.operators.OperatorTable;

import java.math.BigDecimal;
import java.util.List;

/**
 * A named function of the bit-width evaluator with a fixed number of arguments.
 */
public abstract class BitFunction {
    private final String name;
    private final int argumentCount;
    private final boolean booleanResult;

    protected BitFunction(String name, int argumentCount, boolean booleanResult) {
        this.name = name;
        this.argumentCount = argumentCount;
        this.booleanResult = booleanResult;
    }

    public String getName() {
        return name;
    }

    public int getArgumentCount() {
        return argumentCount;
    }

    public boolean isBooleanResult() {
        return booleanResult;
    }

    public abstract BigDecimal apply(List<BigDecimal> arguments, OperatorTable.BitWidth bitWidth);
}
