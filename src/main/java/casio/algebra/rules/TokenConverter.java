/*
 * Merges each run of adjacent digit tokens into one number token, read in the given base, and
 * copies every other token through in order. Digits wait in a buffer until a non-digit token or
 * the end of the cell flushes them.
 */
package casio.algebra.rules;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.operators.NumberBase;
import casio.tokens.DigitToken;
import casio.tokens.NumberToken;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Rewrites the digits typed in a number base as decimal number tokens; other tokens are kept.
 */
public class TokenConverter {

    private TokenConverter() {
    }

    public static Cell convert(Cell tokens, NumberBase base) {
        Cell result = new Cell();
        StringBuilder digits = new StringBuilder();
        for (Token token : tokens) {
            if (token instanceof DigitToken) {
                digits.append(token.getSymbol());
                continue;
            }
            flush(result, digits, base);
            result.add(token);
        }
        // Flushes digits at the end of the cell, which no later token would flush.
        flush(result, digits, base);
        return result;
    }

    private static void flush(Cell result, StringBuilder digits, NumberBase base) {
        if (digits.length() == 0) return;
        String text = digits.toString();
        digits.setLength(0);
        if (base == NumberBase.DECIMAL) {
            result.add(new NumberToken(new BigDecimal(text)));
        } else {
            // Example: buffered digits 1, 0, 1 with radix 2 become a single number token of value
            // 5.
            result.add(new NumberToken(new BigInteger(text, base.getRadix())));
        }
    }
}
