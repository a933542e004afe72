/*
 * Abstract holder of security-related fields and four methods that each return null. Three methods
 * are synchronized on the instance, and lastFailure is volatile so that writes to it are visible
 * across threads.
 */
package casio.calc.units.volume;

abstract class SecurityContext {
    volatile java.lang.ArrayIndexOutOfBoundsException lastFailure;
    public casio.base.FunctionsHelpDialog registry;
    public java.security.Principal principal;
    protected java.security.DomainCombiner combiner = null;

    synchronized StringBuilder describe() {
        return null;
    }

    synchronized java.security.AccessControlException checkAccess(
            java.lang.Number n,
            java.security.Principal domain) {
        return null;
    }

    /**
     * Returns null, not an empty list.
     */
    protected java.util.AbstractList availableLocales(
            java.util.Locale thread) {
        return null;
    }

    synchronized java.nio.CharBuffer buffer() {
        return null;
    }
}
