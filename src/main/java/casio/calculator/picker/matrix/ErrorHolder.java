/*
 * Abstract holder of two error fields: one per instance, one static.
 */
package casio.calculator.picker.matrix;

abstract class ErrorHolder {
    protected InternalError lastFailure;
    static UnsupportedOperationException cachedError;
}
