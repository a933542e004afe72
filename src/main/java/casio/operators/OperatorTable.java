/*
 * Evaluates calculator token cells as bitwise expressions: evaluateTyped converts the tokens from
 * their input base, formats them as one decimal expression string, hands it to a
 * ProgrammerExpression built for a bit width, and wraps the result in a NumberToken of the output
 * base. The operators and functions that parser understands come from two static lists filled once
 * at class load and registered on each new parser by registerOperators, so every instance and
 * parser shares the same operator objects. evaluate, evaluateAs and evaluateInBits fix the bases
 * and always use 32 bits, and convertTokens rebases tokens without evaluating them.
 */
package casio.operators;

import casio.core.array.Cell;
import casio.algebra.rules.TokenConverter;
import casio.engine.error.token.DetailedException;
import casio.calculator.validate.ExpressionFormatter;
import casio.editor.token.Token;
import casio.tokens.NumberToken;

import com.evaluator.bitwise.BitFunction;
import com.evaluator.bitwise.BitOperation;
import com.evaluator.bitwise.ProgrammerExpression;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Bitwise operators and functions, evaluated at a chosen bit width.
 */
public class OperatorTable
{
    /**
     * Holds the operator objects in registration order; besides the nine binary operators it also
     * holds the unary NOT, which registerOperators passes to addOperation like the rest.
     */
    private static final ArrayList<BitOperation> binaryOperators =
        new ArrayList<BitOperation>();

    /**
     * Precedences rank NOT 100, the three shifts 90, AND and NAND 35, XOR and XNOR 33, OR and NOR
     * 30, the same order Java gives ~, shifts, &, ^ and |.
     */
    static
    {
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation("<<", 90, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    // Each width narrows both operands with the matching xxxValue call (a
                    // BigDecimal drops any fraction and keeps the low bits), then shifts in int or
                    // long; the result is not narrowed back, so at BIT_8 64 << 2 gives 256.
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // The distance is v2's byte value, and an int shift uses only its low
                            // five bits, so a distance of 33 acts like 1.
                            return new BigDecimal(v1.byteValue() << v2.byteValue());
                        case BIT_16:
                            return new BigDecimal(v1.shortValue() << v2.shortValue());
                        case BIT_32:
                            return new BigDecimal(v1.intValue() << v2.intValue());
                        case BIT_64:
                        default:
                            // The distance is cast to int, and a long shift uses only its low six
                            // bits, so 1 << 64 gives 1.
                            return new BigDecimal(v1.longValue() << (int) v2.longValue());
                    }
                }
            }
        );
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation(">>", 90, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // >> keeps the sign: at BIT_8, 200 narrows to -56 and -56 >> 1 gives
                            // -28.
                            return new BigDecimal(v1.byteValue() >> v2.byteValue());
                        case BIT_16:
                            return new BigDecimal(v1.shortValue() >> v2.shortValue());
                        case BIT_32:
                            return new BigDecimal(v1.intValue() >> v2.intValue());
                        case BIT_64:
                        default:
                            return new BigDecimal(v1.longValue() >> (int) v2.longValue());
                    }
                }
            }
        );
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation(">>>", 90, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // The narrowed byte is sign-extended to int before >>> runs, so at
                            // BIT_8 200 becomes -56 and -56 >>> 1 gives 2147483620.
                            return new BigDecimal(v1.byteValue() >>> v2.byteValue());
                        case BIT_16:
                            return new BigDecimal(v1.shortValue() >>> v2.shortValue());
                        case BIT_32:
                            return new BigDecimal(v1.intValue() >>> v2.intValue());
                        case BIT_64:
                        default:
                            return new BigDecimal(v1.longValue() >>> (int) v2.longValue());
                    }
                }
            }
        );
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation("\u2227", 35, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    // i1 is declared under BIT_8 and only assigned in the later cases, which the
                    // single switch scope allows; moving the BIT_8 case below them would no longer
                    // compile.
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // Both operands are sign-extended, so the AND of two narrowed values
                            // stays in the signed range of the width, for example -128..127 at
                            // BIT_8.
                            int i1 = v1.byteValue() & v2.byteValue();
                            return new BigDecimal(i1);
                        case BIT_16:
                            i1 = v1.shortValue() & v2.shortValue();
                            return new BigDecimal(i1);
                        case BIT_32:
                            i1 = v1.intValue() & v2.intValue();
                            return new BigDecimal(i1);
                        case BIT_64:
                        default:
                            long l1 = v1.longValue() & v2.longValue();
                            return new BigDecimal(l1);
                    }
                }
            }
        );
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation("~&", 35, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // NAND complements the AND in int, so at BIT_8 0 ~& 0 gives -1, still
                            // within the signed byte range.
                            int i1 = ~(v1.byteValue() & v2.byteValue());
                            return new BigDecimal(i1);
                        case BIT_16:
                            i1 = ~(v1.shortValue() & v2.shortValue());
                            return new BigDecimal(i1);
                        case BIT_32:
                            i1 = ~(v1.intValue() & v2.intValue());
                            return new BigDecimal(i1);
                        case BIT_64:
                        default:
                            long l1 = ~(v1.longValue() & v2.longValue());
                            return new BigDecimal(l1);
                    }
                }
            }
        );
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation("\u2295", 33, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // XOR of sign-extended operands also keeps the width's signed range; 3
                            // XOR 5 gives 6 at every width.
                            int i1 = v1.byteValue() ^ v2.byteValue();
                            return new BigDecimal(i1);
                        case BIT_16:
                            i1 = v1.shortValue() ^ v2.shortValue();
                            return new BigDecimal(i1);
                        case BIT_32:
                            i1 = v1.intValue() ^ v2.intValue();
                            return new BigDecimal(i1);
                        case BIT_64:
                        default:
                            long l1 = v1.longValue() ^ v2.longValue();
                            return new BigDecimal(l1);
                    }
                }
            }
        );
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation("~\u2295", 33, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // XNOR complements the XOR, so 3 and 5 give ~6, which is -7.
                            int i1 = ~(v1.byteValue() ^ v2.byteValue());
                            return new BigDecimal(i1);
                        case BIT_16:
                            i1 = ~(v1.shortValue() ^ v2.shortValue());
                            return new BigDecimal(i1);
                        case BIT_32:
                            i1 = ~(v1.intValue() ^ v2.intValue());
                            return new BigDecimal(i1);
                        case BIT_64:
                        default:
                            long l1 = ~(v1.longValue() ^ v2.longValue());
                            return new BigDecimal(l1);
                    }
                }
            }
        );
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation("\u2228", 30, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    switch (bitWidth)
                    {
                        case BIT_8:
                            int i1 = v1.byteValue() | v2.byteValue();
                            return new BigDecimal(i1);
                        case BIT_16:
                            i1 = v1.shortValue() | v2.shortValue();
                            return new BigDecimal(i1);
                        case BIT_32:
                            i1 = v1.intValue() | v2.intValue();
                            return new BigDecimal(i1);
                        case BIT_64:
                        default:
                            // Only this branch computes in long; the int branches would lose the
                            // upper 32 bits of 64-bit operands.
                            long l1 = v1.longValue() | v2.longValue();
                            return new BigDecimal(l1);
                    }
                }
            }
        );
        binaryOperators.add(
            new ProgrammerExpression.BinaryOperation("~\u2228", 30, true)
            {
                @Override
                public BigDecimal apply(BigDecimal v1, BigDecimal v2, BitWidth bitWidth)
                {
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // NOR complements the OR, so 1 and 2 give ~3, which is -4.
                            int i1 = ~(v1.byteValue() | v2.byteValue());
                            return new BigDecimal(i1);
                        case BIT_16:
                            i1 = ~(v1.shortValue() | v2.shortValue());
                            return new BigDecimal(i1);
                        case BIT_32:
                            i1 = ~(v1.intValue() | v2.intValue());
                            return new BigDecimal(i1);
                        case BIT_64:
                        default:
                            long l1 = ~(v1.longValue() | v2.longValue());
                            return new BigDecimal(l1);
                    }
                }
            }
        );
        // The third constructor argument is false here, while the nine binary operations above
        // pass true; this apply takes a single value.
        binaryOperators.add(
            new ProgrammerExpression.UnaryOperation("~", 100, false)
            {
                @Override
                public BigDecimal apply(BigDecimal v, BitWidth bitWidth)
                {
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // Example: at BIT_8, 255 narrows to -1 and ~(-1) gives 0.
                            return new BigDecimal(~(v.byteValue()));
                        case BIT_16:
                            return new BigDecimal(~(v.shortValue()));
                        case BIT_32:
                            return new BigDecimal(~(v.intValue()));
                        case BIT_64:
                        default:
                            return new BigDecimal(~(v.longValue()));
                    }
                }
            }
        );
    }

    /**
     * Selects which narrowing every operator and function applies; evaluateTyped also passes bits
     * to each result NumberToken.
     */
    public enum BitWidth
    {
        //@formatter:off
        BIT_8 (8)
        , BIT_16 (16)
        , BIT_32 (32)
        , BIT_64 (64)
        ;
        //@formatter:on

        private final int bits;

        private BitWidth(int bits)
        {

            this.bits = bits;
        }

        /**
         * Gets the bits.
         * 
         * @return the bits
         */
        public int getBits()
        {
            return bits;
        }

    }

    /**
     * Named functions with their argument counts, 2 for the rotates and 1 for the rest, built once
     * in the static block below and registered on each parser after binaryOperators.
     */
    private static final ArrayList<BitFunction> functions;

    static
    {
        functions = new ArrayList<BitFunction>();
        functions.add(
            new BitFunction("RotateLeft", 2, false)
            {
                @Override
                public BigDecimal apply(List<BigDecimal> args, BitWidth bitWidth)
                {
                    // Both arguments are read by index, relying on the declared count of two;
                    // intValue drops any fraction of the distance.
                    final BigDecimal v = args.get(0);
                    final int shift = args.get(1).intValue();
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // Masking with 7 keeps the distance in 0..7, so a distance of -1
                            // becomes 7, a left rotation by 7 that equals a right rotation by 1;
                            // at distance 0 the >>> 8 term of an 8-bit value is 0.
                            int distance = shift & 7;
                            int temp = ((v.byteValue() & 0xFF) << distance);
                            // Example: 129 (0x81) rotated left by 1 gives temp 0x102 and wrapped
                            // bit 1, together 0x103, and the byte cast keeps 0x03, so the result
                            // is 3; results are signed, so 64 rotated by 1 gives -128.
                            byte rotl8 = (byte)(temp | ((v.byteValue() & 0xFF) >>> (8 - distance)));
                            return new BigDecimal(rotl8);
                        case BIT_16:
                            // Same scheme as the byte case, with the mask 0xFFFF and 15 as the
                            // distance mask.
                            distance = shift & 15;
                            temp = ((v.shortValue() & 0xFFFF) << distance);
                            short rotl16 = (short)(temp | ((v.shortValue() & 0xFFFF) >>> (16 - distance)));
                            return new BigDecimal(rotl16);
                        case BIT_32:
                            // Integer.rotateLeft and Long.rotateLeft reduce the distance modulo
                            // the width themselves, and a negative distance rotates right.
                            int rotl32 = Integer.rotateLeft(v.intValue(), shift);
                            return new BigDecimal(rotl32);
                        case BIT_64:
                        default:
                            long rotl = Long.rotateLeft(v.longValue(), shift);
                            return new BigDecimal(rotl);
                    }
                }
            }
        );
        functions.add(
            new BitFunction("RotateRight", 2, false)
            {
                @Override
                public BigDecimal apply(List<BigDecimal> args, BitWidth bitWidth)
                {
                    final BigDecimal v = args.get(0);
                    final int shift = args.get(1).intValue();
                    switch (bitWidth)
                    {
                        case BIT_8:
                            // Mirrors the left rotation: 3 rotated right by 1 gives temp 1 and
                            // wrapped part 0x180, together 0x181, and the byte cast leaves 0x81,
                            // which reads as -127.
                            int distance = shift & 7;
                            final int temp = ((v.byteValue() & 0xFF) >>> distance);
                            byte rotr8 = (byte)(temp | ((v.byteValue() & 0xFF) << (8 - distance)));
                            return new BigDecimal(rotr8);
                        case BIT_16:
                            distance = shift & 15;
                            // A separate name is needed because the final temp of the 8-bit case
                            // is still in scope here and cannot be reassigned.
                            final int temp1 = ((v.shortValue() & 0xFFFF) >>> distance);
                            short rotr16 = (short)(temp1 | ((v.shortValue() & 0xFFFF) << (16 - distance)));
                            return new BigDecimal(rotr16);
                        case BIT_32:
                            int rotl32 = Integer.rotateRight(v.intValue(), shift);
                            return new BigDecimal(rotl32);
                        case BIT_64:
                        default:
                            long rotr64 = Long.rotateRight(v.longValue(), shift);
                            return new BigDecimal(rotr64);
                    }
                }
            }
        );
        functions.add(
            new BitFunction("BitCount", 1, false)
            {
                @Override
                public BigDecimal apply(List<BigDecimal> args, BitWidth bitWidth)
                {
                    final BigDecimal value = args.get(0);
                    switch (bitWidth)
                    {
                        //@formatter:off
                        case BIT_8:
                        case BIT_16:
                        case BIT_32:
                            // BIT_8 and BIT_16 fall through to this count over all 32 bits of
                            // intValue(), so -1 gives 32 at those widths while 255 gives 8.
                            final int nob32 = Integer.bitCount(value.intValue());
                            return new BigDecimal(nob32);
                        // Long.bitCount counts the set bits of the 64-bit two's-complement value,
                        // so -1 gives 64.
                        case BIT_64:
                        default:
                            //@formatter:on
                            final int nob64 = Long.bitCount(value.longValue());
                            return new BigDecimal(nob64);
                    }
                }
            }
        );
        functions.add(
            new BitFunction("BitLength", 1, false)
            {
                @Override
                public BigDecimal apply(List<BigDecimal> args, BitWidth bitWidth)
                {
                    // bitWidth is not used; toBigInteger drops any fraction, and bitLength counts
                    // the minimal two's-complement bits without the sign bit, so 255 gives 8, 0
                    // and -1 give 0, and -128 gives 7.
                    final int noBit = args.get(0).toBigInteger().bitLength();
                    return new BigDecimal(noBit);
                }
            }
        );
        functions.add(
            new BitFunction("Neg", 1, false)
            {
                @Override
                public BigDecimal apply(List<BigDecimal> args, BitWidth bitWidth)
                {
                    // Negation does not use bitWidth and is not wrapped to it, so Neg(-128) gives
                    // 128 even at BIT_8; the fraction is dropped first, so Neg(2.7) gives -2.
                    return new BigDecimal(args.get(0).toBigInteger().negate());
                }
            }
        );
    }

    /**
     * Must run on every new ProgrammerExpression before evaluate, because the parser is built from
     * only the expression and width; operators are added before functions, each in list order.
     */
    private void registerOperators(final ProgrammerExpression parser)
    {
        for (final BitOperation binaryOperator : binaryOperators)
        {
            parser.addOperation(binaryOperator);
        }
        for (final BitFunction function : functions)
        {
            parser.addFunction(function);
        }
    }

    /**
     * Converts the tokens from the input base, then only relabels the radix of each NumberToken so
     * it prints in the output base; the loop leaves other token kinds as they are and nothing is
     * evaluated.
     */
    public Cell convertTokens(Cell tokens,
        final NumberBase fromNumberBase,
        final NumberBase toNumberBase)
    {
        // The parameter is reassigned, so the caller receives the cell TokenConverter returns.
        tokens = TokenConverter.convert(tokens, fromNumberBase);
        // Make result directly printable in other radix
        for (final Token token : tokens)
        {
            if (token instanceof NumberToken)
            {
                ((NumberToken) token).setRadix(toNumberBase.getRadix());
            }
        }
        return tokens;
    }

    /**
     * Evaluates the given tokens as decimal numbers at 32 bits and returns
     * the result as a decimal number token.
     * 
     * @param tokens
     *            the tokens
     * @return The result as a Token
     */
    public NumberToken evaluate(final Cell tokens)
    {
        return evaluateInBits(
            tokens,
            /* force to decimal */NumberBase.DECIMAL,
            /* Actual radix */NumberBase.DECIMAL
            );
    }

    /**
     * Evaluates the given tokens read in the given number base at 32 bits and
     * returns the result as a decimal number token.
     * 
     * @param tokens
     *            the tokens
     * @return The result as a Token
     */
    public NumberToken evaluateAs(final Cell tokens,
        final NumberBase fromNumberBase)
    {
        return evaluateInBits(
            tokens,
            fromNumberBase,
            /* Actual radix */NumberBase.DECIMAL
            );
    }

    /**
     * Evaluates the given tokens read in one number base at the given bit
     * width and returns the result as a number token in the other base. A
     * result in a base other than decimal drops its fraction.
     * 
     * @param tokens
     *            the tokens
     * @return The result as a Token
     */
    public NumberToken evaluateTyped(
        final Cell tokens,
        final NumberBase fromNumberBase,
        final NumberBase toNumberBase,
        final BitWidth bitWidth)
    {
        // An empty cell is rejected before any formatting, so the parser never gets an empty
        // expression.
        if (tokens.isEmpty())
        {
            throw new DetailedException();
        }
        /*
         * The expression is always written out in decimal.
         */
        String expression;
        // The input base is used only here; from now on the parser works on one decimal string,
        // and the output base matters only when the result token is built.
        expression = ExpressionFormatter.format(
            TokenConverter.convert(tokens, fromNumberBase),
            NumberBase.DECIMAL);
        try
        {
            // A new parser is created per call, so registration below repeats each time; bitWidth
            // picks the branch every operator and function takes.
            final ProgrammerExpression parser = new ProgrammerExpression(
                expression,
                bitWidth);
            registerOperators(parser);
            // The plain string form has no exponent, so once the fraction is cut new BigInteger
            // can parse it.
            String result = parser.evaluate().toPlainString();
            if (toNumberBase != NumberBase.DECIMAL)
            {
                // Everything from the point on is cut, which truncates toward zero: -7.5 becomes
                // -7 and 0.25 becomes 0.
                final int decimal = result.indexOf(".");
                if (decimal >= 0)
                {
                    result =
                        result.substring(0,
                            decimal);
                }
                // Output in a base other than decimal is built from a BigInteger, so it carries no
                // fraction, and it gets the radix and the width's bit count.
                return new NumberToken(
                    new BigInteger(result),
                    toNumberBase.getRadix(),
                    bitWidth.bits);
            }
            // Decimal output keeps the full BigDecimal, fraction included.
            return new NumberToken(
                new BigDecimal(result),
                toNumberBase.getRadix(),
                bitWidth.bits);
        }
        catch (final Exception ex)
        {
            // The exception is printed and rethrown unchanged; rethrowing the final Exception
            // without a throws clause compiles only while the try block throws no checked
            // exception.
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Evaluates the given tokens at 32 bits.
     * 
     * @param tokens
     *            the tokens
     * @return The result as a Token
     */
    public NumberToken evaluateInBits(final Cell tokens,
        final NumberBase fromNumberBase,
        final NumberBase toNumberBase)
    {
        return evaluateTyped(tokens,
            fromNumberBase,
            toNumberBase,
            BitWidth.BIT_32
            );
    }

}
