/*
 * Builds cells token by token from the keypad's factories, evaluates them with
 * MathEvaluator.create under an EvaluateConfig, and compares the display text of the output.
 * exact() is the default config, which yields fractions and roots; tests add decimal, degree or
 * complex mode on top of it. The error tests expect the exception type that create throws for a
 * dangling operator, an extra bracket, division by zero and a non-real value. The display-mode and
 * base-N tests call ResultFormatter and OperatorTable directly.
 */
package casio.engine.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import casio.core.array.Cell;
import casio.e.a.result.DecimalResult;
import casio.e.a.result.FractionResult;
import casio.e.a.result.OutputResult;
import casio.editor.token.Token;
import casio.engine.config.AngleUnit;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.engine.error.token.NumberException;
import casio.engine.error.token.UnbalancedBracketException;
import casio.engine.eval.error.MathException;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.FunctionFactory;
import casio.engine.token.function.BitOperator;
import casio.expr.node.BuiltinFunctions;
import casio.expr.support.ExpressionBuilder;
import casio.calculator.validate.ExpressionFormatter;
import casio.format.DisplayMode;
import casio.format.ResultFormatter;
import casio.operator.Operator;
import casio.operator.OperatorFactory2;
import casio.operators.NumberBase;
import casio.operators.OperatorTable;
import casio.token.factory.TokenFactory;
import casio.tokens.NumberToken;

import org.junit.Test;

/**
 * The main calculator's evaluation, on cells built by the keypad's token factories.
 */
public class MathEvaluatorTest {

    private static Token d(int digit) {
        // Digits 5, 7 and 9 fall through to the default and give 8, so the tests use only 0–4, 6
        // and 8.
        switch (digit) {
            case 0: return casio.tokens.TokenFactory.digitZero();
            case 1: return casio.tokens.TokenFactory.digitOne();
            case 2: return casio.tokens.TokenFactory.digitTwo();
            case 3: return casio.tokens.TokenFactory.digitThree();
            case 4: return casio.tokens.TokenFactory.digitFour();
            case 6: return casio.tokens.TokenFactory.digitSix();
            default: return casio.tokens.TokenFactory.digitEight();
        }
    }

    private static EvaluateConfig exact() {
        return EvaluateConfig.newDefault();
    }

    /** The cell as the display shows it: functions by their shown name, operators by symbol. */
    private static String text(Cell cell) {
        StringBuilder builder = new StringBuilder();
        for (Token token : cell) {
            // Bit operators use their display text and other tokens their symbol; an operator with
            // an empty symbol falls back to its operator string.
            String s = token instanceof BitOperator ? token.getDisplayText() : token.getSymbol();
            if (s.isEmpty() && token instanceof Operator) s = ((Operator) token).getOperatorString();
            builder.append(s);
        }
        return builder.toString();
    }

    private static String eval(Cell cell, EvaluateConfig config) {
        return text(MathEvaluator.create(cell, config).getOutput());
    }

    @Test
    public void operatorsFollowPrecedence() {
        Cell cell = new Cell(d(2), OperatorFactory2.createPlus(), d(3), OperatorFactory2.createMultiply(), d(4));
        // Multiplication binds first: 2 + 12 = 14, not 5·4 = 20.
        assertEquals("14", eval(cell, exact()));
    }

    @Test
    public void divisionGivesExactFractionAndItsDecimal() {
        // Worked: 1/3 + 1/6 = 2/6 + 1/6 = 1/2, whose decimal is 0.5 either through toDecimal or
        // under the DECIMAL config.
        Cell cell = new Cell(d(1), OperatorFactory2.createDiv(), d(3), OperatorFactory2.createPlus(),
                d(1), OperatorFactory2.createDiv(), d(6));
        OutputResult result = MathEvaluator.create(cell, exact());
        assertTrue(result instanceof FractionResult);
        assertEquals("1/2", text(result.getOutput()));
        assertEquals("0.5", text(result.toDecimal(exact()).getOutput()));
        assertEquals("0.5", eval(cell, exact().setCalculateType(NumberFormat.DECIMAL)));
    }

    @Test
    public void trigonometryReadsTheAngleUnit() {
        Cell sin30 = new Cell(BracketTokens.create("Sin"), FunctionFactory.openBracket(), d(3), d(0),
                FunctionFactory.closeBracket());
        // In degrees, sin 30 = 1/2 and arcsin(1/2) = 30.
        assertEquals("1/2", eval(sin30, exact().setAngleUnit(AngleUnit.DEGREE)));
        Cell arcSin = new Cell(BracketTokens.create("ArcSin"), FunctionFactory.openBracket(), d(1),
                OperatorFactory2.createDiv(), d(2), FunctionFactory.closeBracket());
        assertEquals("30", eval(arcSin, exact().setAngleUnit(AngleUnit.DEGREE)));
    }

    @Test
    public void rootsStayExactWithTheirDecimal() {
        Cell cell = new Cell(BracketTokens.create("\u221a", "Sqrt"), FunctionFactory.openBracket(), d(8),
                FunctionFactory.closeBracket());
        OutputResult result = MathEvaluator.create(cell, exact());
        // √8 = √(4·2) = 2√2, about 2.8284271247461903.
        assertEquals("2\u221a(2)", text(result.getOutput()));
        assertEquals("2.8284271247461903", text(result.toDecimal(exact()).getOutput()));
    }

    @Test
    public void powerTakesItsBracketedExponent() {
        Cell cell = new Cell(d(2), OperatorFactory2.createPower(), FunctionFactory.openBracket(), d(1), d(0),
                FunctionFactory.closeBracket());
        // The bracketed digits 1 and 0 form the exponent: 2^10 = 1024.
        assertEquals("1024", eval(cell, exact()));
    }

    @Test
    public void touchingOperandsAreMultiplied() {
        Cell cell = new Cell(d(2), FunctionFactory.openBracket(), d(3), OperatorFactory2.createPlus(), d(1),
                FunctionFactory.closeBracket(), OperatorFactory2.createPercent());
        // The 2 touching the bracket multiplies it: 2·(3+1) = 8, and 8% = 8/100 = 2/25.
        assertEquals("2/25", eval(cell, exact()));
    }

    @Test
    public void memoryVariablesGiveTheirValue() {
        // A is set to 4 before the cell is built, so 3A + 1 = 3·4 + 1 = 13.
        BuiltinFunctions.getVariable("A").assign(new Cell(d(4)));
        Cell cell = new Cell(d(3), BuiltinFunctions.variableA(), OperatorFactory2.createPlus(), d(1));
        assertEquals("13", eval(cell, exact()));
    }

    @Test
    public void savedCellsEvaluateAlike() {
        Cell cell = new Cell(BracketTokens.create("Sin"), FunctionFactory.openBracket());
        cell.addAll(ExpressionBuilder.buildSequence(new Cell(d(6), d(0)), new Cell(d(2))));
        cell.add(FunctionFactory.closeBracket());
        // Formatting the cell to JSON and parsing it back must give a cell that evaluates like the
        // one built, 1/2 in degrees.
        Cell restored = ExpressionFormatter.parseJson(ExpressionFormatter.formatCell(cell));
        assertEquals("1/2", eval(restored, exact().setAngleUnit(AngleUnit.DEGREE)));
    }

    @Test(expected = NumberException.class)
    public void operatorWithoutOperandIsASyntaxError() {
        MathEvaluator.create(new Cell(d(2), OperatorFactory2.createPlus()), exact());
    }

    @Test
    public void bracketsLeftOpenAreClosedAtTheEnd() {
        Cell cell = new Cell(d(2), OperatorFactory2.createMultiply(), BracketTokens.create("Sin"), FunctionFactory.openBracket(),
                d(3), d(0));
        // The open Sin bracket is closed at the end of the cell: 2 × sin 30 = 2 · 1/2 = 1.
        assertEquals("1", eval(cell, exact().setAngleUnit(AngleUnit.DEGREE)));
    }

    @Test(expected = UnbalancedBracketException.class)
    public void extraClosingBracketIsABracketError() {
        MathEvaluator.create(new Cell(d(2), FunctionFactory.closeBracket()), exact());
    }

    @Test(expected = MathException.class)
    public void divisionByZeroIsAMathError() {
        MathEvaluator.create(new Cell(d(1), OperatorFactory2.createDiv(), d(0)), exact());
    }

    @Test
    public void nonRealValuesNeedComplexMode() {
        Cell cell = new Cell(BracketTokens.create("Sqrt"), FunctionFactory.openBracket(), OperatorFactory2.createNegative(),
                d(4), FunctionFactory.closeBracket());
        // √(−4) is 2i in complex mode; the same cell without complex mode must throw
        // MathException.
        assertEquals("2i", eval(cell, exact().setComplexMode(true)));
        try {
            MathEvaluator.create(cell, exact());
            fail("a non-real value outside complex mode is a math error");
        } catch (MathException expected) {
        }
    }

    @Test
    public void numbersFollowTheDisplayMode() {
        Cell third = new Cell(d(1), OperatorFactory2.createDiv(), d(3));
        DecimalResult decimal = (DecimalResult) MathEvaluator.create(third, exact().setCalculateType(NumberFormat.DECIMAL));
        NumberToken value = (NumberToken) decimal.getOutput().get(0);
        // 1/3 under FIXED shows as 0.333, and 12345 under SCI shows as 1.23×10^(4).
        assertEquals("0.333", text(ResultFormatter.format(value, DisplayMode.FIXED, 0, 3, 0)));
        assertEquals("1.23\u00d710^(4)", text(ResultFormatter.format(new NumberToken(12345), DisplayMode.SCI, 2, 0, 0)));
    }

    @Test
    public void baseNEvaluatesBitOperatorsAtTheBitWidth() {
        Cell cell = new Cell(casio.tokens.TokenFactory.digitF(), casio.tokens.TokenFactory.digitF(),
                TokenFactory.createAndOperator(), d(0), casio.tokens.TokenFactory.digitF());
        // In hex at 8 bits, FF AND 0F = 0F, shown as "F".
        NumberToken result = new OperatorTable().evaluateTyped(cell, NumberBase.HEXADECIMAL, NumberBase.HEXADECIMAL,
                OperatorTable.BitWidth.BIT_8);
        assertEquals("F", result.getSymbol());
    }
}
