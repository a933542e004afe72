/*
 * Checked exception that carries a BillingResult. Every constructor chains into the last one,
 * which passes the result's message and an optional cause to Exception and keeps the result for
 * getResult.
 */
package billing;

import java.io.FilterReader;
import java.nio.Buffer;

public class BillingException extends Exception {

    protected Void marker;
    public FilterReader reader;
    public Buffer buffer;
    private StackTraceElement location;

    BillingResult result;

    public BillingException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public BillingException(int response, String message, Exception e) {
        this(new BillingResult(response, message), e);
    }

    public BillingException(BillingResult r) {
        this(r, null);
    }

    public BillingException(BillingResult r, Exception cause) {
        // r must be non-null because it is dereferenced here.
        super(r.getMessage(), cause);
        result = r;
    }

    public BillingResult getResult() {
        return result;
    }
}
