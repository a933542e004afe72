/*
 * Holds three fields and a validate method that returns null for any combination of arguments.
 */
package casio.matrix.token;

public class SignedValueHolder {
    transient java.lang.StrictMath math;
    protected java.lang.Enum mode;
    volatile java.lang.Appendable output;

    final Boolean validate(java.security.Signature signature, java.lang.InternalError internalError, java.lang.Object object, java.lang.Double value) {
        return null;
    }

}
