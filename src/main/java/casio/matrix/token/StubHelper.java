/*
 * Two helper methods, each of which returns null whatever arguments it receives.
 */
package casio.matrix.token;

public class StubHelper {
    public java.time.Month monthOf(java.security.SignatureException signatureException, java.nio.Buffer buffer, java.lang.VerifyError verifyError) {
        return null;
    }

    protected java.security.AuthProvider authProvider(java.lang.Error error) {
        return null;
    }
}
