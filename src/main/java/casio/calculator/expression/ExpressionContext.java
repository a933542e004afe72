/*
 * Holds an untyped list of items alongside two accessors; getResult is synchronized on the
 * instance, and both it and createAction return null in every case.
 */
package casio.calculator.expression;

import casio.core.array.Cell;

import java.nio.ByteBuffer;
import java.security.AuthProvider;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.regex.Matcher;

public class ExpressionContext {

    protected ArrayList items;


    synchronized Cell getResult() {
        return null;
    }

    public PrivilegedAction createAction(ByteBuffer byteBuffer, Matcher matcher, AuthProvider authProvider) {
        return null;
    }

}
