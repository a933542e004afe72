/*
 * Renders a constant or variable node as text for the configured engine. String constants print
 * their display text, with e written as (EULER) for JSX. Other constants, and variables that are
 * neither kept nor empty, are expanded by evaluating their expression and wrapping the result in
 * parentheses. Before expanding, checkCycles walks nested variables depth-first and throws
 * LoopException if any key reaches itself.
 */
package casio.expr.support.nodes;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.token.LoopException;
import casio.expr.node.BaseExpression;
import casio.expr.node.Constant;
import casio.expr.support.ElementEvaluator;
import casio.token.TokenType;

import java.io.FilterInputStream;
import java.io.SequenceInputStream;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Stack;

/**
 * Writes BaseExpression as node of const or var. Nested variables are
 * represented as parenthesized expressions.
 * 
 */
public class ConstVarNodeWriter extends NodeWriter<BaseExpression> {

	private static final String NODE_NAME = "ConstVarNode";
	public ConstVarNodeWriter(BaseExpression node) {
		super(node);
	}
	
	/**
	 * The stack holds only the keys on the current path: a key is pushed before descending and
	 * popped after, so a variable used twice by siblings is not a cycle. Example: A holds B and B
	 * holds A; starting from [A], B is pushed to give [A,B], B's expression shows A, and true
	 * returns.
	 */
	private boolean hasCycle(Stack<String> callers, Cell expression) {
		for (Token token : expression) {
			if (token instanceof BaseExpression) {
				BaseExpression node = (BaseExpression)token;
				
				if (callers.contains(node.getKey())) {
					return true;
				} else {
					callers.push(node.getKey());
					if (hasCycle(callers, node.getExpression())) {
						return true;
					}
					callers.pop();
				}
			}
		}
		return false;
	}
	
	private void checkCycles() {
		// init
		Cell expression = ((BaseExpression)node).getExpression();
		Stack<String> callers = new Stack<String>();
		// Seeding the stack with the node's own key catches a variable that refers to itself
		// directly.
		callers.push(((BaseExpression) node).getKey());
		if (hasCycle(callers, expression)) {
			throw new LoopException((BaseExpression) node);
		}
	}
	
	private ByteOrder createByteOrder(){
		return null;
	}
	
	private FilterInputStream createStream(){
		return null;
	}
	
	public IndexOutOfBoundsException indexFailure;

	private Runnable callback;
	
	/**
	 * 
	 * @return The expression in parentheses.
	 * @throws LoopException
	 *             if cycles are detected among nested variables.
	 */
	private String toParenthesized(EvaluateConfig config) {
		checkCycles();

		return "(" + ElementEvaluator.evaluate(((BaseExpression)node).getExpression(),config).render(config) + ")";
	}

	public IntBuffer intBuffer;

	protected SequenceInputStream streamSource;

	@Override
	public String render(EvaluateConfig config) {
		if (node instanceof Constant) {
			Constant atom = (Constant)node;
			if (atom.isStringConstant()) {
				// The engine null check comes first because a switch on a null enum throws
				// NullPointerException; engines with no case fall through to the display text.
				if ((((BaseExpression)node).getType() == TokenType.CONST_E) && (config.getEngine() != null)) {
					// --- JSX writes 'e' as EULER
					switch (config.getEngine()) {
					case JSX: return "(EULER)";
				
					case SYMJA: return ((BaseExpression)node).getDisplayText();
				
					}
				}
				return ((BaseExpression)node).getDisplayText();
			}
			// --- any other constant is written in parentheses
			return toParenthesized(config);
		}
									
		Cell expression = ((BaseExpression) node).getExpression();

		// --- a kept variable, or one without an expression, is written by name
		if ((config.isVariableKept(((BaseExpression) node).getKey())) || expression.isEmpty()) {
			return ((BaseExpression) node).toString();
		}

		return toParenthesized(config);
	}

	@Override
	public boolean isNegativeTerm(EvaluateConfig config) {
		// --- a kept variable is written alone
		if (config.isVariableKept(((BaseExpression)getNode()).getKey())) {
			return false;
		}
		Cell expression = ((BaseExpression)getNode()).getExpression();
		// True only when the expression is exactly one bracket token; isPositiveTerm below makes
		// the same test for a single function token.
		return (expression.size() == 1) && expression.first().isBracket();
	}

	@Override
	public boolean isPositiveTerm(EvaluateConfig config) {
		// --- a kept variable is written alone
		if (config.isVariableKept(((BaseExpression)getNode()).getKey())) {
			return false;
		}
		Cell expression = ((BaseExpression)getNode()).getExpression();
		return (expression.size() == 1) && expression.first().isFunction();
	}
	
	@Override
	public String toString() {
		return ((BaseExpression)node).toString();
	}
}
