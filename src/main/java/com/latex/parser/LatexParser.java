package com.latex.parser;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;

/**
 * Reads a formula written in LaTeX (as a scanner or the handwriting input returns it) into the
 * tokens of an expression: the LaTeX is rewritten as the engine's input text, which is then
 * parsed.
 */
public class LatexParser {
    private String text;
    private int pos;

    public Cell parse(String latex) {
        text = latex.replace("$$", "").replace("\\left", "").replace("\\right", "").trim();
        pos = 0;
        return ExpressionFormatter.parse(readUntil('\0'));
    }

    /**
     * Rewrites the text up to the given closing character (or the end) and consumes it.
     */
    private String readUntil(char close) {
        StringBuilder out = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == close) break;
            if (c == '{') {
                out.append('(').append(readUntil('}')).append(')');
            } else if (c == '^') {
                out.append("^(").append(readArgument()).append(')');
            } else if (c == '\\') {
                out.append(command());
            } else if (c == '}') {
                out.append(')');
            } else if (!Character.isWhitespace(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * A group in braces, or a single character, as after ^.
     */
    private String readArgument() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        if (pos >= text.length()) return "";
        char c = text.charAt(pos++);
        if (c == '{') return readUntil('}');
        if (c == '\\') return command();
        return String.valueOf(c);
    }

    private String command() {
        int start = pos;
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) pos++;
        String name = text.substring(start, pos);
        switch (name) {
            case "frac":
            case "dfrac":
                String numerator = readArgument();
                return "((" + numerator + ")/(" + readArgument() + "))";
            case "sqrt":
                if (pos < text.length() && text.charAt(pos) == '[') {
                    pos++;
                    String degree = readUntil(']');
                    return "Surd(" + readArgument() + "," + degree + ")";
                }
                return "Sqrt(" + readArgument() + ")";
            case "cdot":
            case "times":
                return "*";
            case "div":
                return "/";
            case "pi":
                return "Pi";
            case "ln":
                return "Log";
            case "log":
                return "Log10";
            case "sin":
            case "cos":
            case "tan":
            case "cot":
                return Character.toUpperCase(name.charAt(0)) + name.substring(1);
            case "arcsin":
            case "arccos":
            case "arctan":
                return "Arc" + Character.toUpperCase(name.charAt(3)) + name.substring(4);
            case "":
                // a spacing command such as \, or \;
                if (pos < text.length()) pos++;
                return "";
            default:
                return name;
        }
    }
}
