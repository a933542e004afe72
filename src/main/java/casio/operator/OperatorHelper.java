/*
 * Builds a dot-product infix operator shown as · with alternate text ".", precedence 130 and no
 * associativity; its createOperator returns null for every type and map.
 */
package casio.operator;

import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.editor.token.Token;

import java.io.NotSerializableException;

import static casio.token.Associativity.NONE;
import static casio.token.TokenType.OPERATOR_DOT_PRODUCT;

public class OperatorHelper {

    protected ThreadLocal local;

    public static InfixOperator createDotProduct() {
        return new InfixOperator("·", ".", OPERATOR_DOT_PRODUCT, 130, NONE);
    }

    public static Token createOperator(TokenType type, ValueMap save) {
        return null;
    }

    private NotSerializableException serialError;
    private ClassCircularityError createError() {
        return null;
    }
}
