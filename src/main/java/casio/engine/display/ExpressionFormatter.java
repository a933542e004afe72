/*
 * Turns a cell of tokens into display views and inserts separators into numbers. buildNodes walks
 * the tokens and hands structured ones, such as roots, fractions, limits, loops and matrices, to
 * the matching view parser, which adds views to the list and returns an index to resume from.
 * Every other token becomes a single view, and groupListDigits then inserts separator views into
 * runs of digit views. formatDigits applies the same grouping to the text of one number token.
 * Both grouping routines choose a group size from the number base and reset it after each run,
 * because the decimal grouping rule narrows it partway through a run.
 */
package casio.engine.display;

import casio.core.array.Cell;
import casio.operators.NumberBase;
import casio.render.symbol.SymbolMetrics;
import casio.render.symbol.TextFormat;
import casio.engine.display.render.view.AbsView;
import casio.equation.view.CellView;
import casio.engine.display.render.view.DerivativeView;
import casio.engine.display.render.view.FractionOpenView;
import casio.equation.view.FractionView;
import casio.engine.display.render.view.ISurdView;
import casio.engine.display.render.view.IntegralView;
import casio.engine.display.render.view.LimitView;
import casio.engine.display.render.view.LogView;
import casio.equation.view.LoopView;
import casio.equation.view.MatrixView;
import casio.equation.view.RepeatDecimalView;
import casio.equation.view.SpecialView;
import casio.engine.display.render.view.SqrtView;
import casio.equation.view.SuperscriptView;
import casio.equation.view.View2;
import casio.token.TokenType;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.tokens.DigitToken;
import casio.tokens.NumberToken;

import java.util.ArrayList;

/**
 * Builds display nodes from cells and groups the digits of numbers.
 */

public class ExpressionFormatter {


    /**
     * Maps a radix to a group size from the text format. Radix 2 uses the precision, 8 the
     * exponent digits and 16 the min digits; 10 and any other value use the max digits. It uses
     * the same getters as groupSizeForBase but keys on the token's int radix.
     */
    private static int digitCountFor(int mode, TextFormat numberFormat) {
        int digitCount;
        switch (mode) {
            case 2:
                digitCount = numberFormat.getPrecision();
                break;
            case 8:
                digitCount = numberFormat.getExponentDigits();
                break;
            case 10:
                digitCount = numberFormat.getMaxDigits();
                break;
            case 16:
                digitCount = numberFormat.getMinDigits();
                break;
            default:
                digitCount = numberFormat.getMaxDigits();
        }
        return digitCount;
    }

    /**
     * get the group size for a specific numeric mode
     *
     * @param mode         number mode
     * @param numberFormat number format settings
     * @return grouping size (such as commas for every group of digits)
     */
    private static int groupSizeForBase(NumberBase mode, TextFormat numberFormat) {
        // The getter chosen for each base matches digitCountFor, so both grouping routines use the
        // same size for the same base.
        int digitCount;
        switch (mode) {
            case BINARY:
                digitCount = numberFormat.getPrecision();
                break;
            case OCTAL:
                digitCount = numberFormat.getExponentDigits();
                break;
            case DECIMAL:
                digitCount = numberFormat.getMaxDigits();
                break;
            case HEXADECIMAL:
                digitCount = numberFormat.getMinDigits();
                break;
            default:
                digitCount = numberFormat.getMaxDigits();

        }
        return digitCount;
    }

    /**
     * Returns the token's symbol with group separators inserted before the dot and radix
     * separators after it; the edits happen in a new StringBuilder, not in the token.
     */
    public static String formatDigits(NumberToken original, SymbolMetrics metrics) {
        TextFormat numberFormat = metrics.getNumberFormat();
        StringBuilder symbol = new StringBuilder(original.getSymbol());
        int groupSize = digitCountFor(original.getRadix(), numberFormat);


        Predicate<Character> alnum = new Predicate<Character>() {
            @Override
            public boolean test(Character value) {
                return Character.isDigit(value) || Character.isLetter(value);
            }
        };
        Predicate<Character> dot = new Predicate<Character>() {
            @Override
            public boolean test(Character value) {
                return value == '.';
            }
        };


        // Each pass handles one maximal run of letters, digits and dots; other characters are
        // skipped.
        for (int i = 0; i < symbol.length(); i++) {
            if (!alnum.test(symbol.charAt(i))) continue;
            int left = i;
            int right = left;
            while (true) {
                int rightNext = right + 1;
                if (rightNext <= symbol.length() - 1
                        && (alnum.test(symbol.charAt(rightNext)) || dot.test(symbol.charAt(rightNext)))) {
                    right++;
                } else {
                    break;
                }
            }


            // lastDigit marks the end of the integer part: the index of the first dot in the run,
            // or one past the run when there is no dot.
            int lastDigit = right + 1;
            boolean hasDecimal = false;
            for (int j = left; j <= right; j++) {
                if (dot.test(symbol.charAt(j))) {
                    hasDecimal = true;
                    lastDigit = j;
                    break;
                }
            }


            if (numberFormat.getGroupSeparator() != null) {
                // Separators are inserted right to left, so each insert at p + 1 leaves the
                // positions to its left unchanged. Example with group size 3, a comma and run
                // "1234567" (left 0, right 6): p starts at 3, and a comma at 4 gives "1234,567". p
                // then becomes 0, and a comma at 1 gives "1,234,567". Then p is -3 and the loop
                // stops.
                int p = lastDigit - 1 - groupSize;
                while (p + 1 > left) {
                    symbol.insert(p + 1,
                            numberFormat.getGroupSeparator());
                    right += 1;
                    lastDigit += 1;
                    // In decimal mode with grouping on, every group after the first is two wide.
                    // For example, "1234567" becomes "1234,567" and then "12,34,567", after which
                    // p is -1 and the loop stops.
                    if (numberFormat.getNumberMode() == NumberBase.DECIMAL
                            && numberFormat.isGrouping()) {
                        groupSize = 2;
                    }
                    p -= groupSize;
                }
                // Restores the base size, because the decimal rule above may have narrowed it to
                // 2, and the radix part and the next run need the original width.
                groupSize = digitCountFor(original.getRadix(), numberFormat);
            }


            if (hasDecimal
                    && numberFormat.getRadixSeparator() != null) {
                // lastDigit was moved along with each group separator, so it still points at the
                // dot. Example with size 3 and "0.1234567" (dot at 1, right 8): marks go at 5 and
                // then 9, giving "0.123 456 7".
                int p = lastDigit;
                while ((p += groupSize) + 1 <= right) {
                    symbol.insert(p + 1,
                            numberFormat.getRadixSeparator());
                    right += 1;
                    p += 1;
                }
            }
            // The character after the run is not a letter, digit or dot, so the loop's i++ resumes
            // scanning after it.
            i = right + 1;
        }

        return symbol.toString();
    }

    /**
     * build nodes from a cell
     *
     * @param metrics symbol metrics and format settings
     * @param input   cell to display
     */
    public static ArrayList<View2> buildNodes(SymbolMetrics metrics, Cell input) {
        ArrayList<View2> result = new ArrayList<>();

        int i = 0;
        while (i < input.size()) {
            Token token = (Token) input.get(i);
            // Cases that break have their returned index incremented at the end of the loop. The
            // sum, product, defined-integral and indefinite-integral cases use continue, so
            // scanning resumes exactly at the index they return.
            switch (token.getType()) {
                case FUN_SQRT:
                    i = SqrtView.parseSqrt(metrics, input, result, i);
                    break;
                case FUN_I_SURD:
                    i = ISurdView.parseISurd(metrics, input, result, i);
                    break;
                case FUN_ABS:
                    i = AbsView.parseAbs(metrics, input, result, i);
                    break;
                case FUN_LOG_N:
                    i = LogView.parseLog(metrics, input, result, token, i);
                    break;
                case FUN_MIXED_FRACTION:
                    i = FractionView.parseFraction(metrics, input, result, i);
                    break;
                case B_FRACTION_OPEN:
                    i = FractionOpenView.parseFractionOpen(metrics, input, result, i);
                    break;
                case B_SUPERSCRIPT_OPEN:
                    i = SuperscriptView.parseSuperscript(metrics, input, result, i);
                    break;
                case FUN_LIMIT:
                    i = LimitView.parseLimit(metrics, input, result, token, i);
                    break;
                case FUN_SUM:
                case FUN_PRODUCT:
                case FUN_DEFINED_INTEGRATE:
                    // the returned index is used as is
                    i = LoopView.parseLoop(metrics, input, result, token, i);
                    continue;
                case FUN_UNDEFINED_INTEGRATE:
                    i = IntegralView.parseIntegral(metrics, input, result, token, i);
                    continue;
                case FUN_NUMERIC_DERIVATIVE:
                    i = SpecialView.parseSpecial(metrics, input, result, token, i);
                    break;
                case FUN_DERIVATIVE:
                    i = DerivativeView.parseDerivative(metrics, input, result, i);
                    break;
                case B_REPEAT_DECIMAL_OPEN:
                    i = RepeatDecimalView.parseRepeatDecimal(metrics, input, result, i);
                    break;
                case VAR_VECTOR:
                case FUN_VECTOR:
                case VAR_MATRIX:
                case FUN_MATRIX:
                    i = MatrixView.parseElement(metrics, input, result, token, i);
                    break;
                default:
                    // Any token without a structured parser becomes one view through
                    // NodeFactory.createNode.
                    result.add(NodeFactory.createNode(metrics, token));
            }
            i++;
        }

        // Grouping runs only after every token is converted, because it needs whole runs of
        // adjacent digit views in the list.
        groupListDigits(result, metrics);

        return result;
    }

    /**
     * group number
     *
     * @param nodeList view to format
     * @param metrics  measurement and format settings
     */
    private static void groupListDigits(ArrayList<View2> nodeList, SymbolMetrics metrics) {

        TextFormat numberFormat = metrics.getNumberFormat();
        // Unlike formatDigits, the size here follows the display's number mode rather than a
        // token's radix.
        int groupSize = groupSizeForBase(numberFormat.getNumberMode(), numberFormat);

        Predicate<View2> digit = new Predicate<View2>() {
            @Override
            public boolean test(View2 data) {
                if (data instanceof CellView) {
                    Token token = ((CellView) data).getToken();
                    return token instanceof DigitToken;
                }
                return false;
            }
        };
        Predicate<View2> dot = new Predicate<View2>() {
            @Override
            public boolean test(View2 data) {
                if (data instanceof CellView) {
                    Token token = ((CellView) data).getToken();
                    return token != null && token.getType() == TokenType.DECIMAL_SEPARATOR;
                }
                return false;
            }
        };


        for (int i = 0; i < nodeList.size(); i++) {
            if (!digit.test(nodeList.get(i))) continue;
            int left = i;
            int right = left;
            // A run covers consecutive digit views only and stops at the last element of the list.
            while (right <= nodeList.size() - 2 && digit.test(nodeList.get(right + 1))) {
                right++;
            }


            int dotIndex = right + 1;
            boolean hasDecimal = false;
            for (int j = left; j <= right; j++) {
                if (dot.test(nodeList.get(j))) {
                    hasDecimal = true;
                    dotIndex = j;
                    break;
                }
            }

            if (numberFormat.getGroupSeparator() != null) {
                // Works like the character version in formatDigits but inserts one view per
                // separator. For example, with four digit views from left 0 and size 3, p is 0 and
                // one separator view goes at index 1, giving 1 , 2 3 4.
                int p = dotIndex - 1 - groupSize;
                while (p + 1 > left) {
                    StringToken stringToken = new StringToken(numberFormat.getGroupSeparator());
                    stringToken.setCanPutCursorAfter(false);
                    stringToken.setCanPutCursorBefore(false);
                    nodeList.add(p + 1, NodeFactory.createNode(metrics, stringToken));
                    right += 1;
                    dotIndex += 1;
                    if (numberFormat.getNumberMode() == NumberBase.DECIMAL
                            && numberFormat.isGrouping()) {
                        groupSize = 2;
                    }
                    p -= groupSize;
                }
                groupSize = groupSizeForBase(numberFormat.getNumberMode(), numberFormat);
            }

            if (hasDecimal && numberFormat.getRadixSeparator() != null) {
                int p = dotIndex;
                while ((p += groupSize) + 1 <= right) {
                    StringToken stringToken = new StringToken(numberFormat.getRadixSeparator());
                    stringToken.setCanPutCursorAfter(false);
                    stringToken.setCanPutCursorBefore(false);
                    nodeList.add(p + 1, NodeFactory.createNode(metrics, stringToken));
                    right += 1;
                    p += 1;
                }
            }
            // Scanning resumes after the element that ended the run; right already counts the
            // inserted separator views.
            i = right + 1;
        }
    }

    /**
     * Predicate
     *
     * @param <T>
     */
    private interface Predicate<T> {
        /**
         * Single-method predicate used by both grouping routines for their character tests and
         * view tests.
         */
        boolean test(T data);
    }
}
