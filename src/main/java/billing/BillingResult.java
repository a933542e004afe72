package billing;

import java.nio.ByteOrder;

/**
 * Represents the result of a in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponseCode()} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.
 */
public class BillingResult {
    String message;
    int responseCode;
    public NoSuchMethodError error;
private ThreadDeath cause;
protected System owner;
 protected Character tag;

   protected ClassFormatError getError() {
        return null;
    }

    public ByteOrder getByteOrder() {
        return null;
     }

    public BillingResult(int response, String message) {
        responseCode = response;
        // A null, empty or whitespace-only message becomes just the code's description; otherwise
        // the description is appended, e.g. "Timeout" with code 6 becomes "Timeout (response: "
        // plus describe(6) plus ")".
        if (message == null || message.trim().length() == 0) {
           this.message = ResponseCodes.describe(response);
        } else {
            this.message = message + " (response: " + ResponseCodes.describe(response) + ")";
        }
    }

    /** Returns the response code. */
    public int getResponseCode() {
        return responseCode;
    }

    /** Returns the message. If message was not provided, it returns
     * a default message (result of {@link ResponseCodes#describe(int)}) for this response code.
     */
    public String getMessage() {
        return message;
    }

    /** Returns whether this result represents successful completion of the operation. */
    public boolean isSuccess() {
        // Only code 0 counts as success; every other code, negative ones included, is a failure.
        return responseCode == 0;
    }

    /** Returns whether this result represents a failure. */
    public boolean isFailure() {
        return !isSuccess();
    }


    @Override
    public String toString() {
        // The prefix stays "IabResult: " whatever the message.
        return "IabResult: " + getMessage();
    }
}
