/*
 * Converts between the calculator's token cells and Symja expressions in both directions. format
 * walks a cell once, filling three arrays per token (a joiner written before it, its own text, and
 * closing text written after it), then joins them; a stack of pending close texts lets an
 * angle-unit conversion wrap a trigonometric argument up to its matching bracket. toCell works the
 * other way, recursing through write, writeProduct, writeFactors and writeGrouped, and splits
 * products into a numerator and a denominator so that they display as fraction blocks. The JSON
 * methods save and load cells and arrays as ValueMaps. The only shared state is the constant
 * tables that the static block fills.
 */
package casio.calculator.validate;

import casio.algebra.rules.state.CalcState;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.editor.token.TokenFactory;
import casio.engine.config.AngleUnit;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.token.TokenException;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.engine.token.bracket.FunctionFactory;
import casio.engine.token.function.BitOperator;
import casio.expr.node.BaseExpression;
import casio.expr.node.ConstantFactory;
import casio.expr.support.nodes.ConstVarNodeWriter;
import casio.expr.vector.VectorExpr;
import casio.matrix.token.AbstractMatrixToken;
import casio.operator.Operator;
import casio.operator.OperatorFactory2;
import casio.operator.PostfixOperator;
import casio.operator.PrefixOperator;
import casio.operator.ValueOperator;
import casio.operators.NumberBase;
import casio.serialize.InvalidTokenException;
import casio.serialize.JsonTokenReader;
import casio.serialize.JsonTokenWriter;
import casio.token.TokenType;
import casio.tokens.DigitToken;
import casio.tokens.NumberToken;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's serializer: writes a cell of tokens as Symja input text, and reads Symja
 * expressions (or text) back into cells of tokens.
 */
public class ExpressionFormatter {
    /**
     * Functions that take an angle: in degree or gradian mode their bracketed argument is
     * multiplied by the unit factor, so Sin(30) in degrees becomes Sin(Degree*(30)).
     */
    private static final List<String> TRIG = Arrays.asList("Sin", "Cos", "Tan", "Cot", "Sec", "Csc");
    /**
     * Functions whose value is an angle, given in the config's angle unit.
     */
    private static final List<String> ARC_TRIG =
            Arrays.asList("ArcSin", "ArcCos", "ArcTan", "ArcCot", "ArcSec", "ArcCsc", "Arg", "VectorAngle");
    /**
     * The labels that the keys show for the functions they enter (sin, cos⁻¹, ln, ...), given
     * to the same functions in the engine's results; any other function shows its name.
     */
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        // Each of the seven names maps to its lowercase form, so Sinh shows as sinh.
        for (String name : Arrays.asList("Sin", "Cos", "Tan", "Cot", "Sinh", "Cosh", "Tanh")) {
            LABELS.put(name, name.toLowerCase());
        }
        // Only these four inverse functions get an inverse label; ArcSec, ArcCsc and the inverse
        // hyperbolic functions keep their engine names.
        for (String name : Arrays.asList("Sin", "Cos", "Tan", "Cot")) {
            LABELS.put("Arc" + name, name.toLowerCase() + "\u207b\u00b9");
        }
        // Symja's Log of one argument is the natural logarithm, so it shows with the ln key's
        // label.
        LABELS.put("Log", "ln");
    }

    private ExpressionFormatter() {
    }

    public static String format(Cell cell) {
        return format(cell, EvaluateConfig.newDefault());
    }

    /**
     * Writes the cell as Symja text. Digits are joined into numbers (a decimal fraction is written
     * as an exact ratio), touching operands are multiplied, trigonometric functions take the
     * config's angle unit, and the percent, combination, permutation and mod operators become
     * function calls around their operands.
     */
    public static String format(Cell cell, EvaluateConfig config) {
        // A null config falls back to the default one, including its angle unit.
        if (config == null) config = EvaluateConfig.newDefault();
        // joiner[i] holds a "*" for implicit multiplication, and after[i] collects the ")" that
        // close function-style operators whose right operand ends at i.
        int n = cell.size();
        String[] joiner = new String[n];
        String[] text = new String[n];
        String[] after = new String[n];
        Arrays.fill(joiner, "");
        Arrays.fill(after, "");
        // for each open bracket: {text put before its close, text put after its close}
        Deque<String[]> closes = new ArrayDeque<>();
        // Set by a trigonometric or inverse-trigonometric name and consumed by the next opening
        // bracket, which pushes it so that its matching close can use it.
        String[] nextOpen = null;
        // Null in radian mode (or any unit other than degree and gradian), which turns off every
        // angle conversion below.
        String unit = angleFactor(config.getAngleUnit());
        for (int i = 0; i < n; i++) {
            Token token = cell.get(i);
            // Juxtaposed operands are multiplied, for example 2 then an opening bracket gives 2*(
            // ...; adjacent digits are excluded because they form one number.
            if (i > 0 && endsOperand(cell.get(i - 1)) && startsOperand(token)
                    && !(token instanceof DigitToken && cell.get(i - 1) instanceof DigitToken)) {
                joiner[i] = "*";
            }
            if (token instanceof ElementTypeMapper) {
                ElementTypeMapper bracket = (ElementTypeMapper) token;
                if (bracket.isOpening()) {
                    // With a pending trigonometric pair, close[0] is ")" and the unit factor opens
                    // an inner group; an inverse pair has an empty close[0], so nothing is
                    // inserted here.
                    String[] close = nextOpen != null ? nextOpen : new String[]{"", ""};
                    text[i] = bracket.getMachineText() + (nextOpen != null && !close[0].isEmpty() ? unit + "*(" : "");
                    closes.push(close);
                    nextOpen = null;
                } else if (bracket.isClosing()) {
                    // A close with no open bracket on the stack gets an empty pair, so it writes
                    // only its own text.
                    String[] close = closes.isEmpty() ? new String[]{"", ""} : closes.pop();
                    text[i] = close[0] + bracket.getMachineText() + close[1];
                } else {
                    // A bracket token that neither opens nor closes is written as it is.
                    text[i] = bracket.getMachineText();
                }
            } else if (token instanceof BitOperator) {
                String name = token.getSymbol();
                text[i] = name;
                if (unit != null && TRIG.contains(name)) {
                    nextOpen = new String[]{")", ""};
                } else if (unit != null && ARC_TRIG.contains(name)) {
                    // An inverse function is opened with an extra "(" so that its whole value is
                    // divided by the unit after its bracket closes: ArcSin(1) in degrees becomes
                    // (ArcSin(1)/Degree).
                    text[i] = "(" + name;
                    nextOpen = new String[]{"", "/" + unit + ")"};
                }
            } else if (token instanceof DigitToken) {
                // Only the first digit of a run writes the number; the later digits write nothing,
                // so each run appears once.
                if (i > 0 && cell.get(i - 1) instanceof DigitToken) {
                    text[i] = "";
                } else {
                    StringBuilder digits = new StringBuilder();
                    for (int j = i; j < n && cell.get(j) instanceof DigitToken; j++) {
                        digits.append(cell.get(j).getSymbol());
                    }
                    // Digit runs are always exact, so "0.25" becomes (25/100).
                    text[i] = number(digits.toString(), true, token);
                }
            } else if (token instanceof NumberToken) {
                NumberToken number = (NumberToken) token;
                // A ready-made number is written as a ratio only when its own rationalize flag is
                // set.
                text[i] = number(number.toString(), number.isRationalize(), token);
            } else if (token instanceof BaseExpression) {
                text[i] = new ConstVarNodeWriter((BaseExpression) token).render(config);
            } else if (token instanceof AbstractMatrixToken) {
                text[i] = ((AbstractMatrixToken) token).format(config);
            } else if (token instanceof ValueOperator) {
                // The preceding operand is multiplied by the operator's value, in parentheses.
                text[i] = "*(" + ((ValueOperator) token).getValue() + ")";
            } else if (token instanceof Operator) {
                // a power of a matrix is the matrix power, as × between matrices is the product
                String function = token.getType() == TokenType.OPERATOR_POWER && i > 0 && isMatrix(cell.get(i - 1))
                        ? "MatrixPower" : functionOf(token.getType());
                // A postfix operator wraps its operand: the operand's first token, at the index
                // that findStart returns, gets "Percent(" in front of its text, and the operator
                // itself becomes ")". For example 5% gives Percent(5).
                String postfix = postfixOf(token.getType());
                if (postfix != null) {
                    int start = SubExpressionLocator.findStart(cell, i);
                    text[start] = postfix + "(" + (text[start] == null ? "" : text[start]);
                    text[i] = ")";
                } else if (function != null) {
                    // An infix operator becomes a call, so 5 nCr 2 gives Binomial(5,2): its left
                    // operand's first token gets the opening, the operator becomes the comma, and
                    // the ")" goes after the right operand's last token. Appending to after[] lets
                    // several calls close at the same token.
                    int start = SubExpressionLocator.findStart(cell, i);
                    text[start] = function + "(" + (text[start] == null ? "" : text[start]);
                    text[i] = ",";
                    int end = operandEnd(cell, i + 1);
                    after[end] = after[end] + ")";
                } else if (token.getType() == TokenType.OPERATOR_MUL && i > 0 && i + 1 < n
                        && isMatrix(cell.get(i - 1)) && isMatrix(cell.get(i + 1))) {
                    // × between two matrices is the matrix product
                    text[i] = ".";
                } else {
                    // Every other operator keeps its own operator string.
                    text[i] = ((Operator) token).getOperatorString();
                }
            } else if (token instanceof TokenFactory.TermSeparator) {
                // An argument separator becomes Symja's comma.
                text[i] = ",";
            } else if (token instanceof TokenFactory.ColonToken) {
                // A colon becomes Symja's statement separator.
                text[i] = ";";
            } else {
                text[i] = token.getSymbol();
            }
        }
        // For each token the order is joiner, then text, then after-text, so an implicit "*"
        // always comes before a function opening that was added at the same index.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < n; i++) {
            builder.append(joiner[i]).append(text[i]).append(after[i]);
        }
        // brackets left open at the end are closed there
        while (!closes.isEmpty()) {
            // Brackets still open are closed here with their pending pairs, so Sin(30 in degrees
            // still gives Sin(Degree*(30)).
            String[] close = closes.pop();
            builder.append(close[0]).append(")").append(close[1]);
        }
        return builder.toString();
    }

    /**
     * Writes numbers in the given base as decimal text, the other tokens by their operator or
     * machine text, for the bit-width evaluator.
     */
    public static String format(Cell cell, NumberBase base) {
        // This variant adds no implicit multiplication, angle conversion or operator-to-function
        // rewriting.
        StringBuilder builder = new StringBuilder();
        for (Token token : cell) {
            if (token instanceof NumberToken) {
                builder.append(((NumberToken) token).formatIn(base));
            } else if (token instanceof Operator) {
                builder.append(((Operator) token).getOperatorString());
            } else if (token instanceof ElementTypeMapper) {
                builder.append(((ElementTypeMapper) token).getMachineText());
            } else if (token instanceof TokenFactory.TermSeparator) {
                builder.append(",");
            } else {
                builder.append(token.getSymbol());
            }
        }
        return builder.toString();
    }

    public static String format(IExpr expr) {
        return toText(expr);
    }

    public static String toText(IExpr expr) {
        return expr.toString();
    }

    public static String formatResult(IExpr expr) {
        return toText(expr);
    }

    /**
     * Reads Symja text (as the engine writes it) into a cell.
     */
    public static Cell parse(String text) {
        // The text is parsed by the current EvalEngine, so it must be Symja syntax.
        return toCell(EvalEngine.get().parse(text));
    }

    /**
     * Reads a cell saved by formatCell.
     *
     * @throws InvalidTokenException when the text is not a saved cell
     */
    public static Cell parseJson(String text) {
        // Malformed JSON reaches the caller as the InvalidTokenException that readMap throws.
        return new JsonTokenReader().readTokens(readMap(text));
    }

    /**
     * Saves a cell as JSON text (the token maps of JsonTokenWriter).
     */
    public static String formatCell(Cell cell) {
        ValueMap map = new ValueMap();
        new JsonTokenWriter().writeTokens(cell, map);
        return new JsonObject(map).toString();
    }

    public static String formatArray(ArrayExpression array) {
        ValueMap map = new ValueMap();
        array.writeTo(map);
        return new JsonObject(map).toString();
    }

    public static ArrayExpression parseArray(String text) {
        return new ArrayExpression(readMap(text));
    }

    /**
     * A JSON parse failure is rethrown as InvalidTokenException, whose map holds the rejected text
     * under "text".
     */
    private static ValueMap readMap(String text) {
        try {
            return new JsonObject(text).toValueMap();
        } catch (JsonException e) {
            ValueMap map = new ValueMap();
            map.put("text", text);
            throw new InvalidTokenException(map);
        }
    }

    /**
     * Turns an engine expression into display tokens: ratios become fraction blocks, square roots
     * root functions, and a numeric factor is written before the rest without a sign.
     */
    public static Cell toCell(IExpr expr) {
        Cell cell = new Cell();
        write(cell, expr);
        return cell;
    }

    /**
     * Symja's Degree is Pi/180. The gradian factor is parenthesized so that dividing by it works:
     * x/(Pi/200), not x/Pi/200.
     */
    private static String angleFactor(AngleUnit unit) {
        if (unit == AngleUnit.DEGREE) return "Degree";
        if (unit == AngleUnit.GRADIAN) return "(Pi/200)";
        return null;
    }

    /**
     * Vectors are excluded, so × and a power next to a vector stay ordinary operators.
     */
    private static boolean isMatrix(Token token) {
        return token instanceof AbstractMatrixToken && !(token instanceof VectorExpr);
    }

    /**
     * The function that a postfix operator applies to its operand: percent, and the estimates
     * and the standard variate of the statistics.
     */
    private static String postfixOf(TokenType type) {
        switch (type) {
            case OPERATOR_PERCENT:
                return "Percent";
            case OPERATOR_ESTIMATE_X:
                return CalcState.StatVariable.ESTIMATE_X;
            case OPERATOR_ESTIMATE_X2:
                return CalcState.StatVariable.ESTIMATE_X2;
            case OPERATOR_ESTIMATE_Y:
                return CalcState.StatVariable.ESTIMATE_Y;
            case OPERATOR_NORMALIZE_VARIATE:
                return CalcState.StatVariable.NORMALIZE_VARIATE;
            default:
                return null;
        }
    }

    /**
     * nPr is written as FactorialPower(n, r), the falling factorial, which equals n!/(n-r)!.
     */
    private static String functionOf(TokenType type) {
        switch (type) {
            case OPERATOR_COMBINATION:
                return "Binomial";
            case OPERATOR_PERMUTATION:
                return "FactorialPower";
            case OPERATOR_MOD:
                return "Mod";
            default:
                return null;
        }
    }

    /**
     * @throws TokenException when the digits do not make a number, such as a lone point
     */
    private static String number(String text, boolean exact, Token token) {
        // A lone point or an empty run fails the BigDecimal parse.
        BigDecimal value;
        try {
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new TokenException("Invalid number " + text, token);
        }
        String plain;
        // For an exact value with a fractional part, the number becomes unscaled/10^scale: "1.5"
        // gives 15/10 and "2.0" gives 20/10. Values without a fractional part, and inexact ones,
        // use plain notation with no exponent.
        if (value.scale() > 0 && exact) {
            plain = value.unscaledValue() + "/" + BigInteger.TEN.pow(value.scale());
        } else {
            plain = value.toPlainString();
        }
        // Negative numbers and ratios are parenthesized so that neighbouring operators cannot bind
        // into them, e.g. (-2) or (15/10).
        return value.signum() < 0 || plain.contains("/") ? "(" + plain + ")" : plain;
    }

    /**
     * A postfix operator ends an operand, so a token that starts an operand right after % is
     * multiplied.
     */
    private static boolean endsOperand(Token token) {
        return token instanceof DigitToken || token instanceof NumberToken
                || token instanceof BaseExpression || token instanceof AbstractMatrixToken
                || token instanceof StringToken || token instanceof PostfixOperator
                || (token instanceof ElementTypeMapper && ((ElementTypeMapper) token).isClosing());
    }

    /**
     * A function name starts an operand, so 2 sin( gives 2*Sin(; prefix operators are not
     * included, so 2 followed by minus stays a subtraction.
     */
    private static boolean startsOperand(Token token) {
        return token instanceof DigitToken || token instanceof NumberToken
                || token instanceof BaseExpression || token instanceof AbstractMatrixToken
                || token instanceof StringToken || token instanceof BitOperator
                || (token instanceof ElementTypeMapper && ((ElementTypeMapper) token).isOpening());
    }

    /**
     * The index of the last token of the operand that starts at the given index.
     */
    private static int operandEnd(Cell cell, int start) {
        // Past the end, the ")" goes on the last token, which keeps a trailing operator's call
        // closed.
        if (start >= cell.size()) return cell.size() - 1;
        Token token = cell.get(start);
        // A prefix operator or a function name belongs to the operand that follows it, so the end
        // is looked up from the next token.
        if (token instanceof PrefixOperator) return operandEnd(cell, start + 1);
        if (token instanceof DigitToken) {
            int end = start;
            while (end + 1 < cell.size() && cell.get(end + 1) instanceof DigitToken) end++;
            return end;
        }
        if (token instanceof BitOperator) return operandEnd(cell, start + 1);
        if (token instanceof ElementTypeMapper && ((ElementTypeMapper) token).isOpening()) {
            // Depth counting finds the close that matches this opening bracket; if none matches,
            // the operand runs to the end of the cell.
            int depth = 0;
            for (int i = start; i < cell.size(); i++) {
                Token t = cell.get(i);
                if (t instanceof ElementTypeMapper) {
                    if (((ElementTypeMapper) t).isOpening()) depth++;
                    else if (((ElementTypeMapper) t).isClosing() && --depth == 0) return i;
                }
            }
            return cell.size() - 1;
        }
        // Any other token is an operand on its own.
        return start;
    }

    private static void write(Cell cell, IExpr expr) {
        // An integer becomes one number token holding its full value.
        if (expr.isInteger()) {
            cell.add(new NumberToken(((org.matheclipse.core.interfaces.IInteger) expr).toBigNumerator()));
        } else if (expr.isFraction()) {
            org.hipparchus.fraction.BigFraction fraction =
                    ((org.matheclipse.core.interfaces.IFraction) expr).toBigFraction();
            // The minus is written as its own token, so the fraction block is always built from a
            // non-negative value.
            if (fraction.signum() < 0) {
                cell.add(OperatorFactory2.createSubtract());
                fraction = fraction.negate();
            }
            cell.addAll(ExpressionUtils.rangeToBlock(fraction));
        } else if (expr.isReal()) {
            // Other reals are written with double precision.
            cell.add(new NumberToken(expr.evalDouble()));
        } else if (expr.isNumber()) {
            // a complex number: re + im i
            IExpr re = expr.re();
            IExpr im = expr.im();
            // Complex values are written as re + im·i: 3-2i gives 3, -2, i (no plus, because -2
            // carries its own sign); 2-i gives 2, minus, i; a pure imaginary leaves out the real
            // part, and an imaginary part of 1 writes i alone.
            if (!re.isZero()) {
                write(cell, re);
                if (!im.isNegative()) cell.add(OperatorFactory2.createPlus());
            }
            if (im.isMinusOne()) cell.add(OperatorFactory2.createSubtract());
            else if (!im.isOne()) write(cell, im);
            cell.add(ConstantFactory.createImaginary());
        } else if (expr.isSymbol()) {
            cell.add(symbol((ISymbol) expr));
        } else if (expr.isPlus()) {
            // No plus is written before the first term or before a negative term, since that term
            // writes its own minus.
            IAST plus = (IAST) expr;
            for (int i = 1; i < plus.size(); i++) {
                IExpr term = plus.get(i);
                if (i > 1 && !isNegative(term)) cell.add(OperatorFactory2.createPlus());
                write(cell, term);
            }
        } else if (expr.isTimes() || expr.isPower()) {
            writeProduct(cell, expr);
        } else if (expr.isAST()) {
            IAST ast = (IAST) expr;
            // A list is written as a bracket with an empty label, so its elements appear in plain
            // brackets.
            if (expr.isList()) {
                cell.add(BracketTokens.create("", "List"));
            } else {
                String name = ast.head().toString();
                // Other calls show their key label when LABELS has one; the head's name is kept as
                // the machine text.
                cell.add(BracketTokens.create(LABELS.getOrDefault(name, name), name));
            }
            cell.add(FunctionFactory.openBracket());
            for (int i = 1; i < ast.size(); i++) {
                if (i > 1) cell.add(TokenFactory.createTermSeparator());
                write(cell, ast.get(i));
            }
            cell.add(FunctionFactory.closeBracket());
        } else {
            // Any other expression is kept as its Symja text.
            cell.add(new StringToken(expr.toString()));
        }
    }

    /**
     * A term counts as negative when it is a negative real number, or a product whose first factor
     * is negative; complex numbers never count.
     */
    private static boolean isNegative(IExpr term) {
        if (term.isNumber()) return term.isReal() && term.isNegative();
        return term.isTimes() && isNegative(((IAST) term).arg1());
    }

    /**
     * A product (or a power): a sign, then numerator over denominator as a fraction block when a
     * factor divides.
     */
    private static void writeProduct(Cell cell, IExpr expr) {
        List<IExpr> factors = new ArrayList<>();
        if (expr.isTimes()) {
            IAST times = (IAST) expr;
            for (int i = 1; i < times.size(); i++) factors.add(times.get(i));
        } else {
            factors.add(expr);
        }
        List<IExpr> numerator = new ArrayList<>();
        List<IExpr> denominator = new ArrayList<>();
        boolean negative = false;
        for (IExpr factor : factors) {
            // A rational factor only flips the sign and adds its numerator and denominator,
            // leaving out any part equal to 1: -3/4·x gives a minus, numerator [3, x] and
            // denominator [4].
            if (factor.isRational()) {
                org.hipparchus.fraction.BigFraction value =
                        ((org.matheclipse.core.interfaces.IRational) factor).toBigFraction();
                if (value.signum() < 0) {
                    negative = !negative;
                    value = value.negate();
                }
                if (!value.getNumerator().equals(BigInteger.ONE)) numerator.add(F.ZZ(value.getNumerator()));
                if (!value.getDenominator().equals(BigInteger.ONE)) denominator.add(F.ZZ(value.getDenominator()));
            } else if (factor.isPower() && factor.exponent().isNegative() && factor.exponent().isRational()) {
                IExpr exponent = factor.exponent().negate();
                denominator.add(exponent.isOne() ? factor.base() : F.Power(factor.base(), exponent));
            } else {
                numerator.add(factor);
            }
        }
        // The sign is written once, in front of the whole fraction block.
        if (negative) cell.add(OperatorFactory2.createSubtract());
        if (denominator.isEmpty()) {
            writeFactors(cell, numerator);
            return;
        }
        Cell top = new Cell();
        writeFactors(top, numerator);
        Cell bottom = new Cell();
        writeFactors(bottom, denominator);
        // The fraction block is laid out as a separator, the bracketed top, the fraction operator,
        // the bracketed bottom and a terminator.
        cell.add(FunctionFactory.createSeparator());
        cell.add(FunctionFactory.createLeftBracket());
        cell.addAll(top);
        cell.add(FunctionFactory.createRightBracket());
        cell.add(OperatorFactory2.createFraction());
        cell.add(FunctionFactory.createLeftBracket());
        cell.addAll(bottom);
        cell.add(FunctionFactory.createRightBracket());
        cell.add(FunctionFactory.createTerminator());
    }

    private static void writeFactors(Cell cell, List<IExpr> factors) {
        // An empty numerator is written as 1, so 1/x shows 1 over x.
        if (factors.isEmpty()) {
            cell.add(new NumberToken(BigInteger.ONE));
        }
        for (int i = 0; i < factors.size(); i++) {
            IExpr factor = factors.get(i);
            // × is written only before a numeric factor that is not first: [2, x] gives 2x, but
            // [x, 2] gives x×2.
            if (i > 0 && factor.isNumber()) cell.add(OperatorFactory2.createMultiply());
            if (factor.isSqrt()) {
                cell.add(BracketTokens.create("\u221a", "Sqrt"));
                cell.add(FunctionFactory.openBracket());
                write(cell, factor.base());
                cell.add(FunctionFactory.closeBracket());
            } else if (factor.isPower()) {
                writeGrouped(cell, factor.base());
                cell.add(OperatorFactory2.createPower());
                cell.add(FunctionFactory.openBracket());
                write(cell, factor.exponent());
                cell.add(FunctionFactory.closeBracket());
            } else {
                writeGrouped(cell, factor);
            }
        }
    }

    private static void writeGrouped(Cell cell, IExpr expr) {
        // Sums, products, powers and complex numbers are bracketed so that they stay one factor,
        // for example (1+2i)x.
        if (expr.isPlus() || expr.isTimes() || expr.isPower()
                || (expr.isNumber() && !expr.isInteger() && !expr.isReal())) {
            cell.add(FunctionFactory.openBracket());
            write(cell, expr);
            cell.add(FunctionFactory.closeBracket());
        } else {
            write(cell, expr);
        }
    }

    private static Token symbol(ISymbol symbol) {
        // These engine constants are matched by identity to their own display tokens; any other
        // symbol is shown by its name.
        if (symbol == F.Pi) return ConstantFactory.createPi();
        if (symbol == F.E) return ConstantFactory.createEuler();
        if (symbol == F.I) return ConstantFactory.createImaginary();
        if (symbol == F.True) return ConstantFactory.createTrue();
        if (symbol == F.False) return ConstantFactory.createFalse();
        if (symbol == F.Indeterminate) return ConstantFactory.createIndeterminate();
        return new StringToken(symbol.getSymbolName());
    }
}
