package com.latex.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.engine.eval.MathEvaluator;
import casio.engine.token.function.BitOperator;
import casio.operator.Operator;

import org.junit.Test;

/**
 * The LaTeX that a scan returns, read into the calculator's tokens and evaluated by the engine.
 */
public class LatexParserTest {

    /** The result as the display shows it. */
    private static String eval(String latex) {
        Cell cell = new LatexParser().parse(latex);
        StringBuilder builder = new StringBuilder();
        for (Token token : MathEvaluator.create(cell, EvaluateConfig.newDefault()).getOutput()) {
            String s = token instanceof BitOperator ? token.getDisplayText() : token.getSymbol();
            if (s.isEmpty() && token instanceof Operator) s = ((Operator) token).getOperatorString();
            builder.append(s);
        }
        return builder.toString();
    }

    @Test
    public void fractionPlusRootIsFiveHalves() {
        assertEquals("5/2", eval("\\frac{1}{2}+\\sqrt{4}"));
    }

    @Test
    public void powersRootsBarsAndFunctionsKeepTheirMeaning() {
        assertEquals("11", eval("\\left|-3\\right|+2^{3}"));
        assertEquals("2", eval("\\sqrt[3]{8}"));
        assertEquals("3", eval("\\log_{2} 8"));
        assertEquals("8", eval("2 \\times 3+\\frac42"));
        // a function without brackets takes the term that follows, a power after its name the value
        assertEquals("4", eval("\\ln e^{4}"));
        assertEquals("1", eval("\\sin^{2}(0)+\\cos^{2}(0)"));
        assertEquals("0", eval("\\sin^{-1}(0)"));
        // a function of an absolute value takes the whole bar group
        assertEquals("1", eval("\\ln|-e|"));
        assertEquals("1", eval("\\left|\\ln\\left|-e\\right|\\right|"));
    }

    @Test
    public void latexWithoutACalculatorFormIsRefused() {
        String[] unsupported = {"\\int_{0}^{1} x d x", "x_{1}+1", "\\frac{1}{2", "\\begin{array}{l}1\\end{array}"};
        for (String latex : unsupported) {
            try {
                new LatexParser().parse(latex);
                fail(latex);
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
    }
}
