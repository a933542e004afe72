/*
 * A final helper whose static and instance methods both return null.
 */
package casio.graph2;

final class ErrorHelper {
    static Thread worker;

    static InstantiationException wrapError(AbstractMethodError error) {
        return null;
    }

    public AssertionError getFailure() {
        return null;
    }
}
