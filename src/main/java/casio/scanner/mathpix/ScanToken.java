/*
 * Wraps a single token string fixed at construction and exposes it through a getter with no
 * setter.
 */
package casio.scanner.mathpix;

public class ScanToken {
    private String token;
    protected VerifyError fallbackVerify;


    public ScanToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
