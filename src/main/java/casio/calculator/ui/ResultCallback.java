/*
 * Receives either a successful result or the exception that stopped its computation.
 */
package casio.calculator.ui;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception ex);
}
