/*
 * Evaluates an expression string by precedence climbing over BigDecimal values, with one cursor
 * shared by all the parse methods. evaluate resets the cursor, parses at the lowest precedence and
 * fails if text remains. Operators and functions live in maps keyed by symbol and name; the four
 * arithmetic operators are registered at construction, and callers add others with addOperation
 * and addFunction before evaluating. The bit width is only passed on to operations and functions,
 * and the built-in arithmetic ignores it.
 */
package com.evaluator.bitwise;

import casio.operators.OperatorTable;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Evaluates a programmer-mode expression (numbers, + - * /, parentheses, and the registered bit
 * operators and functions) at one bit width.
 */
public class ProgrammerExpression {
    private final String expression;
    private final OperatorTable.BitWidth bitWidth;
    /**
     * Keyed by symbol, so adding an operation with a symbol already present replaces it, the
     * built-in arithmetic included.
     */
    private final Map<String, BitOperation> operations = new HashMap<>();
    private final Map<String, BitFunction> functions = new HashMap<>();
    /**
     * Index of the next unread character; the read methods advance it, and a failed operator
     * lookahead sets it back.
     */
    private int position;

    public ProgrammerExpression(String expression, OperatorTable.BitWidth bitWidth) {
        this.expression = expression;
        this.bitWidth = bitWidth;
        // Plus and minus at 20 bind looser than times and divide at 30, so 2+3*4 gives 2+(3*4)=14.
        addOperation(new Arithmetic("+", 20));
        addOperation(new Arithmetic("-", 20));
        addOperation(new Arithmetic("*", 30));
        addOperation(new Arithmetic("/", 30));
    }

    public void addOperation(BitOperation operation) {
        operations.put(operation.getOperator(), operation);
    }

    public void addFunction(BitFunction function) {
        functions.put(function.getName(), function);
    }

    /**
     * @throws ExpressionException when the text is not a valid expression
     */
    public BigDecimal evaluate() {
        // Resetting lets the same instance be evaluated more than once.
        position = 0;
        BigDecimal value = parse(Integer.MIN_VALUE);
        skipSpaces();
        // Leftover input, such as the ')' in "1+2)", is rejected rather than ignored.
        if (position < expression.length()) {
            throw new ExpressionException("Unexpected '" + expression.charAt(position) + "'");
        }
        return value;
    }

    private BigDecimal parse(int minPrecedence) {
        BigDecimal left = parseUnary();
        while (true) {
            int start = position;
            BitOperation operation = readOperator();
            // A unary operator, no operator or a looser one ends this level, and the cursor goes
            // back so an outer level can read that operator.
            if (!(operation instanceof BinaryOperation) || operation.getPrecedence() < minPrecedence) {
                position = start;
                return left;
            }
            // A left-associative right operand must stop at equal precedence: in 8-3-2 the first
            // minus gets only 3, giving (8-3)-2=3, not 8-(3-2)=7. Right-associative operators keep
            // their own precedence, so equal ones nest to the right.
            int next = operation.isLeftAssociative() ? operation.getPrecedence() + 1 : operation.getPrecedence();
            left = ((BinaryOperation) operation).apply(left, parse(next), bitWidth);
        }
    }

    private BigDecimal parseUnary() {
        int start = position;
        BitOperation operation = readOperator();
        if (operation instanceof UnaryOperation) {
            // The operand is parsed with this operator's precedence as the floor, so it takes in
            // binary operators at least that tight.
            return ((UnaryOperation) operation).apply(parse(operation.getPrecedence()), bitWidth);
        }
        // Plus and minus are binary operations but act as signs here: -2 is negated, and --2
        // recurses twice back to 2.
        if (operation != null && operation.getOperator().equals("-")) {
            return parseUnary().negate();
        }
        if (operation != null && operation.getOperator().equals("+")) {
            return parseUnary();
        }
        // Not a prefix operator, so the lookahead is undone before reading an operand.
        position = start;
        return parsePrimary();
    }

    private BigDecimal parsePrimary() {
        skipSpaces();
        if (position >= expression.length()) {
            throw new ExpressionException("Missing operand");
        }
        char c = expression.charAt(position);
        if (c == '(') {
            position++;
            // Brackets restart at the lowest precedence.
            BigDecimal value = parse(Integer.MIN_VALUE);
            expect(')');
            return value;
        }
        int start = position;
        // A run of digits and dots; BigDecimal rejects runs such as "1.2.3" or a lone ".", which
        // surface as ExpressionException.
        if (Character.isDigit(c) || c == '.') {
            while (position < expression.length()
                    && (Character.isDigit(expression.charAt(position)) || expression.charAt(position) == '.')) {
                position++;
            }
            try {
                return new BigDecimal(expression.substring(start, position));
            } catch (NumberFormatException e) {
                throw new ExpressionException("Invalid number " + expression.substring(start, position));
            }
        }
        // A name must be registered and followed by a bracketed, comma-separated argument list.
        if (Character.isLetter(c)) {
            while (position < expression.length() && Character.isLetterOrDigit(expression.charAt(position))) {
                position++;
            }
            String name = expression.substring(start, position);
            BitFunction function = functions.get(name);
            if (function == null) {
                throw new ExpressionException("Unknown function " + name);
            }
            expect('(');
            List<BigDecimal> arguments = new ArrayList<>();
            arguments.add(parse(Integer.MIN_VALUE));
            while (peek() == ',') {
                position++;
                arguments.add(parse(Integer.MIN_VALUE));
            }
            expect(')');
            // The count is checked after all arguments are parsed, so apply only ever gets the
            // declared number.
            if (arguments.size() != function.getArgumentCount()) {
                throw new ExpressionException(name + " takes " + function.getArgumentCount() + " arguments");
            }
            return function.apply(arguments, bitWidth);
        }
        throw new ExpressionException("Unexpected '" + c + "'");
    }

    /**
     * Reads the longest operator symbol at the current position, or null.
     */
    private BitOperation readOperator() {
        // Every registered symbol is tried at the cursor and the longest match wins, so a longer
        // symbol is not mistaken for a shorter one that is its prefix.
        skipSpaces();
        BitOperation found = null;
        for (BitOperation operation : operations.values()) {
            String symbol = operation.getOperator();
            if (expression.startsWith(symbol, position)
                    && (found == null || symbol.length() > found.getOperator().length())) {
                found = operation;
            }
        }
        if (found != null) {
            position += found.getOperator().length();
        }
        return found;
    }

    private char peek() {
        skipSpaces();
        // 0 stands for end of input; it matches neither ',' nor any expected bracket.
        return position < expression.length() ? expression.charAt(position) : 0;
    }

    private void expect(char c) {
        if (peek() != c) {
            throw new ExpressionException("'" + c + "' expected");
        }
        position++;
    }

    private void skipSpaces() {
        while (position < expression.length() && Character.isWhitespace(expression.charAt(position))) {
            position++;
        }
    }

    /**
     * An operator between two operands.
     */
    public abstract static class BinaryOperation extends BitOperation {
        public BinaryOperation(String operator, int precedence, boolean leftAssociative) {
            super(operator, precedence, leftAssociative);
        }

        public abstract BigDecimal apply(BigDecimal v1, BigDecimal v2, OperatorTable.BitWidth bitWidth);
    }

    /**
     * An operator before its operand.
     */
    public abstract static class UnaryOperation extends BitOperation {
        public UnaryOperation(String operator, int precedence, boolean leftAssociative) {
            super(operator, precedence, leftAssociative);
        }

        public abstract BigDecimal apply(BigDecimal v, OperatorTable.BitWidth bitWidth);
    }

    /**
     * A malformed expression.
     */
    public static class ExpressionException extends RuntimeException {
        public ExpressionException(String message) {
            super(message);
        }
    }

    private static class Arithmetic extends BinaryOperation {
        Arithmetic(String operator, int precedence) {
            // All four arithmetic operators group from the left.
            super(operator, precedence, true);
        }

        @Override
        public BigDecimal apply(BigDecimal v1, BigDecimal v2, OperatorTable.BitWidth bitWidth) {
            switch (getOperator()) {
                case "+":
                    return v1.add(v2);
                case "-":
                    return v1.subtract(v2);
                case "*":
                    return v1.multiply(v2);
                default:
                    // DECIMAL128 (34 significant digits) makes non-terminating quotients such as
                    // 1/3 round instead of throwing; a zero divisor still throws
                    // ArithmeticException.
                    return v1.divide(v2, MathContext.DECIMAL128);
            }
        }
    }
}
