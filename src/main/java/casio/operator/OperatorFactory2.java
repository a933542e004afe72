/*
 * Builds the calculator's operator tokens, either fresh with a fixed symbol, display text, token
 * type, precedence and associativity, or restored from a saved ValueMap. Restoring is keyed first
 * on the token type and then, for types with no dedicated class, on the tokenClass string that
 * PrefixOperator, PostfixOperator and other token classes write when saving. Private nested
 * subclasses fix the settings of each common operator; some also override display text, editing
 * permissions or copying. Precedence values here range from 31 for rule and store up to 290 for
 * the E exponent form.
 */
package casio.operator;

import casio.core.array.ValueMap;
import casio.parser.ShuntingYard;
import casio.token.TokenType;
import casio.editor.token.Token;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.e.e.f.conversion.ConversionCommand;

import java.util.Arrays;
import java.util.List;

import static casio.token.Associativity.LEFT_ASSOCIATIVE;
import static casio.token.Associativity.NONE;
import static casio.token.Associativity.RIGHT_ASSOCIATIVE;
import static casio.token.TokenType.*;

public class OperatorFactory2 {

    /**
     * Private, so the class is only used through its static methods.
     */
    private OperatorFactory2() {
    }

    /**
     * Package-private; it builds the entries of the prefixes list from a unit letter and its
     * power-of-ten text.
     */
    static ValueOperator createPrefix(String prefix, String value) {
        return new ValueOperator(prefix, value);
    }

    public static PrefixOperator createNegative() {
        return new NegativeOperator();
    }

    /**
     * Returns null when the type has no case below and the map either lacks a tokenClass string or
     * holds one that none of the four inner cases match.
     */
    public static Token createOperator(TokenType type, ValueMap save) {
        switch (type) {
            case OPERATOR_NEGATIVE:
                return new NegativeOperator(save);
            case OPERATOR_PLUS:
                return new PlusOperator(save);
            case OPERATOR_SUBTRACT:
                return new SubtractOperator(save);
            case OPERATOR_DIV:
                return new DivOperator(save);
            case OPERATOR_FRACTION:
                return new FractionOperator(save);
            case OPERATOR_POWER:
                return new PowerOperator(save);
            case OPERATOR_FACTORIAL:
                return new FactorialOperator(save);
            case OPERATOR_PERCENT:
                return new PercentOperator(save);
            case OPERATOR_QUOTIENT:
                return new QuotientOperator(save);
            case OPERATOR_MOD:
                return new ModOperator(save);
            case OPERATOR_EXP:
                return new ExpOperator(save);
            case OPERATOR_ENGINEER:
                // An engineering-notation token is restored as a ValueOperator, the same class the
                // unit prefixes use.
                return new ValueOperator(save);
            default:
                // Other operators are restored from the token class they were saved with
                final String tokenClass = save.getString("tokenClass");
                // Switching on a null String throws NullPointerException, so the guard sends a
                // missing tokenClass straight to the null return.
                if (tokenClass != null) {
                    switch (tokenClass) {
                        case "prefixOperator":
                            return new PrefixOperator(save);
                        case "postfixOperator":
                            return new PostfixOperator(save);
                        case "infixOperator":
                            return new InfixOperator(save);
                        case "conversionCommand":
                            return new ConversionCommand(save);
                    }
                }
        }
        return null;
    }

    public static InfixOperator createPlus() {
        return new PlusOperator();
    }

    public static InfixOperator createSubtract() {
        return new SubtractOperator();
    }

    public static InfixOperator createMultiply() {
        // Explicit and implicit multiplication share the symbol, alternate text and token type;
        // only precedence differs, 120 here against 155 for the implicit form.
        return new InfixOperator("×", "*", OPERATOR_MUL, 120, NONE);
    }

    public static InfixOperator createImplicitMultiply() {
        return new InfixOperator("×", "*", OPERATOR_MUL, 155, NONE);
    }

    public static InfixOperator createDiv() {
        return new DivOperator();
    }

    public static InfixOperator createFraction() {
        return new FractionOperator();
    }

    public static InfixOperator createPower() {
        return new PowerOperator();
    }

    public static PostfixOperator createFactorial() {
        return new FactorialOperator();
    }

    public static PostfixOperator createPercent() {
        return new PercentOperator();
    }

    public static InfixOperator createPermutation() {
        // Permutation, combination and polar all use precedence 150 with left associativity, above
        // multiplication at 120 and below implicit multiplication at 155.
        return new InfixOperator("P", OPERATOR_PERMUTATION, 150, LEFT_ASSOCIATIVE);
    }

    public static InfixOperator createCombination() {
        return new InfixOperator("C", OPERATOR_COMBINATION, 150, LEFT_ASSOCIATIVE);
    }

    public static InfixOperator createQuotient() {
        return new QuotientOperator();
    }

    public static InfixOperator createMod() {
        return new ModOperator();
    }

    public static InfixOperator createPolar() {
        return new InfixOperator("∠", OPERATOR_POLAR, 150, LEFT_ASSOCIATIVE);
    }

    public static InfixOperator createExp() {
        return new ExpOperator();
    }

    public static InfixOperator createRule() {
        // Rule and store share the lowest precedence in this class, 31; the rule is
        // right-associative, so a chain such as a -> b -> c groups from the right.
        return new InfixOperator("->", "->", OPERATOR_RULE, 31, RIGHT_ASSOCIATIVE);
    }

    public static Token createDerivative() {
        // The postfix and infix derivative share the "'" symbol; their token types and precedences
        // (180 and 165) tell them apart.
        return new PostfixOperator("'", OPERATOR_POSTFIX_D, 180);
    }

    public static Token createInfixDerivative() {
        return new InfixOperator("'", OPERATOR_INFIX_D, 165, LEFT_ASSOCIATIVE);
    }

    public static Token createStore() {
        return new InfixOperator("→", OPERATOR_STORE, 31, NONE);
    }

    /**
     * The symbol is E but the alternate text *10^ is what getOperatorString returns, so the token
     * displays and prints as *10^; its precedence of 290 is the highest in this class.
     */
    private static class ExpOperator extends InfixOperator {
        ExpOperator() {
            super("E", "*10^", OPERATOR_EXP, 290, LEFT_ASSOCIATIVE);
        }

        /**
         * Each saved-map constructor defers to the base class, so the alternate text comes back
         * only if it was saved.
         */
        ExpOperator(ValueMap save) {
            super(save);
        }
    }

    private static class ModOperator extends InfixOperator {
        ModOperator() {
            super("mod", OPERATOR_MOD, 120, LEFT_ASSOCIATIVE);
        }

        ModOperator(ValueMap save) {
            super(save);
        }
    }

    private static class QuotientOperator extends InfixOperator {
        QuotientOperator() {
            super("÷R", OPERATOR_QUOTIENT, 120, LEFT_ASSOCIATIVE);
        }

        QuotientOperator(ValueMap save) {
            super(save);
        }
    }

    private static class PercentOperator extends PostfixOperator {
        PercentOperator() {
            super("%", OPERATOR_PERCENT, 180);
        }

        PercentOperator(ValueMap save) {
            super(save);
        }
    }

    private static class FactorialOperator extends PostfixOperator {
        FactorialOperator() {
            super("!", OPERATOR_FACTORIAL, 180);
        }

        FactorialOperator(ValueMap save) {
            super(save);
        }
    }

    private static class PowerOperator extends InfixOperator {
        PowerOperator() {
            // The empty symbol together with the getOperatorString override below means the token
            // always reads as ^, even when restored from a map without saved alternate text; the
            // cursor may not be placed after it.
            super("", "^", OPERATOR_POWER, 170, RIGHT_ASSOCIATIVE);
            setCanPutCursorAfter(false);
        }

        public PowerOperator(ValueMap save) {
            super(save);
        }


        @Override
        public String getOperatorString() {
            return "^";
        }

        /**
         * A null token may always delete it; a closing bracket token other than a superscript
         * close never may; any other token may only when the shunting-yard parser does not treat
         * it as an operand.
         */
        @Override
        public boolean allowsDeletionBy(Token t) {
            if (t == null) {
                return true;
            }
            if (t instanceof ElementTypeMapper && ((ElementTypeMapper) t).isClosing() && t.getType() != B_SUPERSCRIPT_CLOSE) {
                return false;
            }
            return !ShuntingYard.isOperand(t);
        }

        @Override
        public String toString() {
            return "^";
        }
    }


    private static class FractionOperator extends InfixOperator {
        FractionOperator() {
            // A fraction is fixed in place: it cannot be deleted and the cursor may sit neither
            // before nor after it, and, like power, it always reads as / through the overrides
            // below.
            super("", "/", OPERATOR_FRACTION, 120, LEFT_ASSOCIATIVE);
            setCanDelete(false);
            setCanPutCursorAfter(false);
            setCanPutCursorBefore(false);
        }

        FractionOperator(ValueMap save) {
            super(save);
        }


        @Override
        public String getOperatorString() {
            return "/";
        }

        /**
         * Every copy path goes through copyFraction, whose cast succeeds only if the copy returned
         * by the superclass keeps the FractionOperator runtime class.
         */
        @Override
        public Operator copyOperator() {
            return copyFraction();
        }

        @Override
        public Object clone() {
            return copyFraction();
        }

        @Override
        public String toString() {
            return "/";
        }

        public FractionOperator copyFraction() {
            return (FractionOperator) super.copyOperator();
        }

        @Override
        public Token copy() {
            return copyFraction();
        }
    }

    private static class DivOperator extends InfixOperator {
        DivOperator() {
            // Division shows ÷ but its alternate text / is what getOperatorString returns.
            super("÷", "/", OPERATOR_DIV, 120, LEFT_ASSOCIATIVE);
        }

        DivOperator(ValueMap save) {
            super(save);
        }
    }

    private static class SubtractOperator extends InfixOperator {
        SubtractOperator() {
            // Subtraction is left-associative while addition below has no associativity; both sit
            // at precedence 110, the lowest of the arithmetic operators.
            super("-", "-", OPERATOR_SUBTRACT, 110, LEFT_ASSOCIATIVE);
        }

        SubtractOperator(ValueMap save) {
            super(save);
        }
    }

    private static class PlusOperator extends InfixOperator {
        PlusOperator() {
            super("+", "+", OPERATOR_PLUS, 110, NONE);
        }

        PlusOperator(ValueMap save) {
            super(save);
        }
    }

    private static class NegativeOperator extends PrefixOperator {
        NegativeOperator() {
            // Unary minus shares the "-" symbol with subtraction but is a prefix token with
            // precedence 160, above both forms of multiplication.
            super("-", "-", OPERATOR_NEGATIVE, 160);
        }

        NegativeOperator(ValueMap save) {
            super(save);
        }
    }

    // Unit prefixes and the powers of ten they stand for
    public static List<ValueOperator> prefixes = Arrays.asList(createPrefix("m", "10^-3"), createPrefix("µ", "10^-6"),
            createPrefix("n", "10^-9"), createPrefix("p", "10^-12"), createPrefix("f", "10^-15"),
            createPrefix("k", "10^3"), createPrefix("M", "10^6"), createPrefix("G", "10^9"), createPrefix("T", "10^12"),
            createPrefix("P", "10^15"), createPrefix("E", "10^18")
    );

}
