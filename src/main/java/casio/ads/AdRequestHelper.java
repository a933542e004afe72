/*
 * Its static request helpers have empty bodies, so a builder passed in comes back unchanged, and
 * getSecurityError returns null.
 */
package casio.ads;

public class AdRequestHelper {
    private ExceptionInInitializerError initError;
    private StackTraceElement traceElement;
    protected LinkageError errorState;
    /** Helper, apply ads request */
    public static void applyAdRequest(com.google.android.gms.ads.AdRequest.Builder builder) {
    }
    /** Helper, apply doubleclick ads request */
    public static void applyDoubleClickRequest(com.google.android.gms.ads.AdRequest.Builder builder) {
    }

    public SecurityException getSecurityError() {
        return null;
    }
}
