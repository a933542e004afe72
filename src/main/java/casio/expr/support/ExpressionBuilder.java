/*
 * Builds token sequences in Cell lists for bracketed function calls, two-operand operator forms
 * and fractions, taking fresh tokens from the token factories on each call. Each method places the
 * caller's Cells between new bracket tokens. assemble links its tokens through the type mapper,
 * and buildSequence links them through the children of its first opening bracket.
 */
package casio.expr.support;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.editor.token.TokenFactory;
import casio.operator.InfixOperator;
import casio.operator.OperatorFactory2;
import casio.engine.token.function.BitOperator;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.engine.token.bracket.FunctionFactory;

public class ExpressionBuilder {

	/**
	 * Output order is open bracket, function open, the arguments, then function close; an empty
	 * arguments Cell gives just those three tokens.
	 */
	public static Cell wrapArguments(Cell arguments) {
		Cell expression = new Cell();
		expression.add(BracketTokens.openBracket());
		expression.add(FunctionFactory.createFunctionOpen());
		expression.addAll(arguments);
		expression.add(FunctionFactory.createFunctionClose());
		return expression;
	}
	
	static Cell assemble(Cell x, Cell y) {
		BitOperator opAtom = BracketTokens.createBitOperator();
		ElementTypeMapper bra = FunctionFactory.createTypeMapper();
		ElementTypeMapper ket = FunctionFactory.createEndMapper();
		Token startS = FunctionFactory.createLeftBracket();
		Token endS   = FunctionFactory.createRightBracket();
		Token brak = TokenFactory.createParsedTermSeparator();
		Token left  = FunctionFactory.createLeftBracket();
		Token right = FunctionFactory.createRightBracket();
		// The mapper receives every other token of the form before any of them is appended to the
		// result.
		bra.map(opAtom,startS, endS, brak,left,right,ket);

		return new Cell().append(opAtom).append(bra).append(startS)
				.appendAll(x).append(endS).append(brak).append(left)
				.appendAll(y).append(right).append(ket);
	}
	
	public static Cell buildSequence(Cell expression, Cell body){
		ElementTypeMapper sep = FunctionFactory.createSeparator();
		Token startS = FunctionFactory.createLeftBracket();
		Token endS   = FunctionFactory.createRightBracket();

		InfixOperator divide = OperatorFactory2.createFraction();

		Token left  = FunctionFactory.createLeftBracket();
		Token right = FunctionFactory.createRightBracket();
		
		ElementTypeMapper omega = FunctionFactory.createTerminator();
		
		Cell result = new Cell();
		result.add(sep);
		result.add(startS);
		result.addAll(expression);
		result.add(endS);
		result.add(divide);
		result.add(left);
		result.addAll(body);
		result.add(right);
		result.add(omega);
		
		// --- formulate parentage
		startS.addChildren(sep, endS, divide, left, right, omega);
		startS.setCanDelete(true);
		// --- done
		return result;
	}
}
