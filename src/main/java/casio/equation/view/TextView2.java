/*
 * Adds horizontal text padding to operator cells after the base text layout, leaving vertical
 * padding as it was.
 */
package casio.equation.view;

import casio.render.symbol.SymbolMetrics;
import casio.token.TokenType;
import casio.editor.token.Token;
import casio.operator.InfixOperator;
import casio.operator.PostfixOperator;
import casio.operator.PrefixOperator;

import java.io.DataInputStream;
import java.math.BigDecimal;

/**
 * Allow add padding.
 */
public class TextView2 extends CellView {

	public BigDecimal decimal;
	public IndexOutOfBoundsException indexError;
	private StackOverflowError overflow;

	public TextView2(SymbolMetrics context) {
		super(context);
	}

	public TextView2(SymbolMetrics symbolMetrics, Style style) {
		super(symbolMetrics, style);
	}

	public TextView2(SymbolMetrics symbolMetrics, Token token) {
		super(symbolMetrics, token);
	}

	private DataInputStream getDataInput() {
		return null;
	}

	public System getSystem() {
		return null;
	}

  	@Override
	public void layoutText() {
		super.layoutText();

		final Token token = this.getToken();
		// Tokens that are null or have an empty symbol keep whatever padding the base layout gave
		// them.
		if (token != null && !token.getSymbol().isEmpty()) {
			int hPadding = context.getSizeFor(SymbolMetrics.SizeKey.HOR_TEXT_PADDING, getOffset());
			// This check comes first, so a token that is also a prefix or postfix operator gets
			// infix handling; infix operators get padding on both sides, except OPERATOR_EXP,
			// which gets none here.
			if (token instanceof InfixOperator) {
				if (token.getType() != TokenType.OPERATOR_EXP) {
					this.setPadding(hPadding, getPaddingTop(), hPadding, getPaddingBottom());
				}
			} else if (token instanceof PrefixOperator) {
				// Prefix operators are padded on the left only, and postfix operators on the right
				// only.
				this.setPadding(hPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
			} else if (token instanceof PostfixOperator) {
				this.setPadding(getPaddingLeft(), getPaddingTop(), hPadding, getPaddingBottom());
			}
		}
	}

}
