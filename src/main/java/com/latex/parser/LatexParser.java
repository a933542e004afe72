package com.latex.parser;

import casio.core.array.Cell;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.editor.token.TokenFactory;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.FunctionFactory;
import casio.expr.node.ConstantFactory;
import casio.expr.support.ExpressionBuilder;
import casio.operator.OperatorFactory;
import casio.operator.OperatorFactory2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the LaTeX of a math expression (as a scan of a photo returns it) into the calculator's
 * tokens: numbers, letters as variables, operators and relations, brackets, fractions as fraction
 * blocks, roots, powers, the usual functions and constants.
 * Anything else (integrals, sums, limits, matrices, subscripts other than a log's base) is refused
 * with an IllegalArgumentException.
 */
public class LatexParser {
    /** Function commands: shown text and the engine's function name. */
    private static final Map<String, String[]> FUNCTIONS = new HashMap<>();
    /** Lexemes that are skipped: spacing and layout commands. */
    private static final List<String> SPACES = Arrays.asList(" ", "\t", "\n", "\r", "~", "\\,", "\\;",
            "\\:", "\\!", "\\ ", "\\quad", "\\qquad", "\\displaystyle", "\\limits");
    /** Lexemes that end the argument of a function written without brackets, as in \sin x. */
    private static final List<String> ARGUMENT_ENDS = Arrays.asList("+", "-", "=", "<", ">", ",",
            "*", "/", "\\times", "\\cdot", "\\div", "\\pm", "\\le", "\\leq", "\\ge", "\\geq",
            "\\neq", "\\ne", ")", "]", "}", "\\}", "\\right", "|", "\\lt", "\\gt", "\\leqslant", "\\geqslant",
            "\\ast");

    static {
        String[] names = {"sin", "cos", "tan", "cot", "sec", "csc", "sinh", "cosh", "tanh", "coth"};
        for (String name : names) {
            FUNCTIONS.put("\\" + name, new String[]{name, Character.toUpperCase(name.charAt(0)) + name.substring(1)});
        }
        String[] inverse = {"sin", "cos", "tan", "cot", "sec", "csc"};
        for (String name : inverse) {
            FUNCTIONS.put("\\arc" + name, new String[]{"arc" + name,
                    "Arc" + Character.toUpperCase(name.charAt(0)) + name.substring(1)});
        }
        FUNCTIONS.put("\\ln", new String[]{"ln", "Log"});
        FUNCTIONS.put("\\log", new String[]{"log", "Log10"});
        FUNCTIONS.put("\\exp", new String[]{"exp", "Exp"});
    }

    private String text;
    private int pos;
    /** Open absolute-value bars, so that the next bar closes one. */
    private int openBars;

    /**
     * @throws IllegalArgumentException when the text holds LaTeX that the calculator has no form for
     */
    public Cell parse(String latex) {
        text = latex;
        pos = 0;
        openBars = 0;
        Cell cell = new Cell();
        while (peek() != null) {
            readItem(cell);
        }
        return cell;
    }

    /** The next lexeme (a command, an escaped character or one character), spacing skipped. */
    private String peek() {
        while (true) {
            String lexeme = lexemeAt(pos);
            if (lexeme == null || !SPACES.contains(lexeme)) return lexeme;
            pos += lexeme.length();
        }
    }

    private String take() {
        String lexeme = peek();
        if (lexeme == null) throw new IllegalArgumentException("Unexpected end of " + text);
        pos += lexeme.length();
        return lexeme;
    }

    private String lexemeAt(int at) {
        if (at >= text.length()) return null;
        char c = text.charAt(at);
        if (c != '\\' || at + 1 >= text.length()) return String.valueOf(c);
        int end = at + 1;
        while (end < text.length() && Character.isLetter(text.charAt(end))) end++;
        return text.substring(at, Math.max(end, at + 2));
    }

    private void expect(String lexeme) {
        String found = take();
        if (!found.equals(lexeme)) {
            throw new IllegalArgumentException("Expected " + lexeme + " but found " + found + " in " + text);
        }
    }

    /** Reads one lexeme with what belongs to it and adds its tokens. */
    private void readItem(Cell cell) {
        String lexeme = take();
        char c = lexeme.charAt(0);
        if (lexeme.length() == 1 && (Character.isDigit(c) || c == '.')) {
            cell.add(digit(c));
        } else if (lexeme.length() == 1 && Character.isLetter(c)) {
            cell.add(c == 'e' ? ConstantFactory.createEuler() : new StringToken(c));
        } else if (lexeme.equals("{")) {
            readUntil(cell, "}");
        } else if (lexeme.equals("^")) {
            cell.add(OperatorFactory2.createPower());
            cell.add(FunctionFactory.openBracket());
            cell.addAll(readArgument());
            cell.add(FunctionFactory.closeBracket());
        } else if (lexeme.equals("\\left") || lexeme.equals("\\right")) {
            String delimiter = take();
            if (!delimiter.equals(".") && !addDelimiter(cell, delimiter)) {
                throw new IllegalArgumentException("Unsupported LaTeX " + delimiter + " in " + text);
            }
        } else if (lexeme.equals("\\frac") || lexeme.equals("\\dfrac") || lexeme.equals("\\tfrac")) {
            Cell numerator = readArgument();
            cell.addAll(ExpressionBuilder.buildSequence(numerator, readArgument()));
        } else if (lexeme.equals("\\sqrt")) {
            readRoot(cell);
        } else if (FUNCTIONS.containsKey(lexeme)) {
            readFunction(cell, FUNCTIONS.get(lexeme));
        } else if (lexeme.equals("\\operatorname") || lexeme.equals("\\mathrm") || lexeme.equals("\\text")
                || lexeme.equals("\\mathbf") || lexeme.equals("\\mathit")) {
            readNamed(cell);
        } else {
            Token token = symbol(lexeme);
            if (token == null && !addDelimiter(cell, lexeme)) {
                throw new IllegalArgumentException("Unsupported LaTeX " + lexeme + " in " + text);
            }
            if (token != null) cell.add(token);
        }
    }

    /** Operators, relations and constants: one lexeme, one token; null for any other lexeme. */
    private static Token symbol(String lexeme) {
        switch (lexeme) {
            case "+":
                return OperatorFactory2.createPlus();
            case "-":
                return OperatorFactory2.createSubtract();
            case "*":
            case "\\times":
            case "\\cdot":
            case "\\ast":
                return OperatorFactory2.createMultiply();
            case "/":
            case "\\div":
                return OperatorFactory2.createDiv();
            case "!":
                return OperatorFactory2.createFactorial();
            case "\\%":
                return OperatorFactory2.createPercent();
            case "=":
                return OperatorFactory.createEqual();
            case "<":
            case "\\lt":
                return OperatorFactory.createLess();
            case ">":
            case "\\gt":
                return OperatorFactory.createGreater();
            case "\\le":
            case "\\leq":
            case "\\leqslant":
                return OperatorFactory.createLessEqual();
            case "\\ge":
            case "\\geq":
            case "\\geqslant":
                return OperatorFactory.createGreaterEqual();
            case "\\ne":
            case "\\neq":
                return OperatorFactory.createNotEqual();
            case ",":
                return TokenFactory.createTermSeparator();
            case "\\pi":
                return ConstantFactory.createPi();
            case "\\infty":
                return ConstantFactory.createInfinity();
            default:
                return null;
        }
    }

    /** Brackets and absolute-value bars; false when the lexeme is none of them. */
    private boolean addDelimiter(Cell cell, String delimiter) {
        switch (delimiter) {
            case "(":
            case "[":
            case "\\{":
            case "\\lbrack":
                cell.add(FunctionFactory.openBracket());
                return true;
            case ")":
            case "]":
            case "\\}":
            case "\\rbrack":
                cell.add(FunctionFactory.closeBracket());
                return true;
            case "|":
            case "\\vert":
            case "\\lvert":
            case "\\rvert":
                if (openBars > 0) {
                    openBars--;
                    cell.add(FunctionFactory.closeBracket());
                } else {
                    openBars++;
                    cell.add(BracketTokens.create("abs", "Abs"));
                    cell.add(FunctionFactory.openBracket());
                }
                return true;
            default:
                return false;
        }
    }

    private static Token digit(char c) {
        switch (c) {
            case '0': return casio.tokens.TokenFactory.digitZero();
            case '1': return casio.tokens.TokenFactory.digitOne();
            case '2': return casio.tokens.TokenFactory.digitTwo();
            case '3': return casio.tokens.TokenFactory.digitThree();
            case '4': return casio.tokens.TokenFactory.digitFour();
            case '5': return casio.tokens.TokenFactory.digitFive();
            case '6': return casio.tokens.TokenFactory.digitSix();
            case '7': return casio.tokens.TokenFactory.digitSeven();
            case '8': return casio.tokens.TokenFactory.digitEight();
            case '9': return casio.tokens.TokenFactory.digitNine();
            default: return casio.tokens.TokenFactory.decimalSeparator();
        }
    }

    /** Items up to the given closing lexeme, which is consumed. */
    private void readUntil(Cell cell, String close) {
        while (!close.equals(peek())) {
            if (peek() == null) throw new IllegalArgumentException("Missing " + close + " in " + text);
            readItem(cell);
        }
        take();
    }

    /** A command's argument: a braced group, or else the one next item (as in \frac12). */
    private Cell readArgument() {
        Cell cell = new Cell();
        if ("{".equals(peek())) {
            take();
            readUntil(cell, "}");
        } else {
            readItem(cell);
        }
        return cell;
    }

    /** \sqrt{a} is Sqrt(a); \sqrt[n]{a} is (a)^(1/(n)). */
    private void readRoot(Cell cell) {
        if (!"[".equals(peek())) {
            cell.add(BracketTokens.create("\u221a", "Sqrt"));
            cell.add(FunctionFactory.openBracket());
            cell.addAll(readArgument());
            cell.add(FunctionFactory.closeBracket());
            return;
        }
        take();
        Cell index = new Cell();
        readUntil(index, "]");
        cell.add(FunctionFactory.openBracket());
        cell.addAll(readArgument());
        cell.add(FunctionFactory.closeBracket());
        cell.add(OperatorFactory2.createPower());
        cell.add(FunctionFactory.openBracket());
        cell.add(casio.tokens.TokenFactory.digitOne());
        cell.add(OperatorFactory2.createDiv());
        cell.add(FunctionFactory.openBracket());
        cell.addAll(index);
        cell.add(FunctionFactory.closeBracket());
        cell.add(FunctionFactory.closeBracket());
    }

    /**
     * A function with its argument: the bracket group that follows, or else the items up to the
     * next operator (\sin 2x is sin(2x)). A power right after the name applies to the value
     * (\sin^{2} x is sin(x)^2) except -1, which names the inverse (\sin^{-1} x is arcsin(x));
     * \log_{b} x is the logarithm to base b.
     */
    private void readFunction(Cell cell, String[] function) {
        Cell power = null;
        Cell base = null;
        while ("^".equals(peek()) || "_".equals(peek())) {
            if (take().equals("^")) {
                int start = pos;
                power = readArgument();
                String inverse = FUNCTIONS.containsKey("\\arc" + function[0]) ? "\\arc" + function[0] : null;
                if (inverse != null && text.substring(start, pos).replace(" ", "").equals("{-1}")) {
                    // \sin^{-1} x is the inverse function, not a power
                    function = FUNCTIONS.get(inverse);
                    power = null;
                }
            } else if (function[1].equals("Log10")) {
                base = readArgument();
            } else {
                throw new IllegalArgumentException("Unsupported subscript in " + text);
            }
        }
        if (base != null) {
            cell.add(BracketTokens.create(function[0], "Log"));
            cell.add(FunctionFactory.openBracket());
            cell.addAll(base);
            cell.add(TokenFactory.createTermSeparator());
        } else {
            cell.add(BracketTokens.create(function[0], function[1]));
            cell.add(FunctionFactory.openBracket());
        }
        String next = peek();
        if ("(".equals(next) || "\\left".equals(next)) {
            readBracketed(cell);
        } else {
            int bars = openBars;
            boolean first = true;
            while (peek() != null && (openBars > bars || !ARGUMENT_ENDS.contains(peek())
                    || (first && "|".equals(peek())))) {
                readItem(cell);
                first = false;
            }
        }
        cell.add(FunctionFactory.closeBracket());
        if (power != null) {
            cell.add(OperatorFactory2.createPower());
            cell.add(FunctionFactory.openBracket());
            cell.addAll(power);
            cell.add(FunctionFactory.closeBracket());
        }
    }

    /** The inside of the bracket group that follows; its own two brackets are left out. */
    private void readBracketed(Cell cell) {
        boolean bar = false;
        if (take().equals("\\left")) {
            String delimiter = take();
            bar = Arrays.asList("|", "\\vert", "\\lvert").contains(delimiter);
            if (bar) {
                cell.add(BracketTokens.create("abs", "Abs"));
                cell.add(FunctionFactory.openBracket());
            }
        }
        int depth = 0;
        while (true) {
            String next = peek();
            if (next == null) throw new IllegalArgumentException("Missing ) in " + text);
            boolean closing = next.equals(")") || next.equals("\\right");
            if (closing && depth == 0) {
                if (take().equals("\\right")) {
                    take();
                    if (bar) cell.add(FunctionFactory.closeBracket());
                }
                return;
            }
            if (closing) depth--;
            if (next.equals("(") || next.equals("\\left")) depth++;
            readItem(cell);
        }
    }

    /** \operatorname{sin} and the like name a function; other text is read as math. */
    private void readNamed(Cell cell) {
        int start = pos;
        String name = "{".equals(peek()) ? readGroupText() : take();
        String[] function = FUNCTIONS.get("\\" + name.trim());
        if (function != null) {
            readFunction(cell, function);
        } else {
            pos = start;
            cell.addAll(readArgument());
        }
    }

    private String readGroupText() {
        expect("{");
        int end = text.indexOf('}', pos);
        if (end < 0) throw new IllegalArgumentException("Missing } in " + text);
        String name = text.substring(pos, end);
        pos = end + 1;
        return name;
    }
}
