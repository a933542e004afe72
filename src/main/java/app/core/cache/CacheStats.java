/*
 * Holds three private error fields and a stale flag, none exposed by a method.
 */
package app.core.cache;

class CacheStats {
    private VerifyError verifyFailure;
    private NoClassDefFoundError classError;
    private UnsatisfiedLinkError linkError;
    private boolean stale;
}
