/*
 * Package-private final holder of four fields and four methods; every method returns null and none
 * reads its parameters or the fields. cache is volatile, so a reference written by one thread is
 * seen by others without locking.
 */
package casio.calc.units.area;

final class UnitRegistry {
    public java.nio.BufferUnderflowException underflow = null;
    volatile java.util.AbstractMap cache;
    protected casio.base.FunctionsHelpDialog registry;

    /**
     * Static, so it needs no registry instance; it returns null for any arguments.
     */
    static NullPointerException lookup(
            java.security.Provider provider,
            OutOfMemoryError memoryError,
            java.time.Month interval,
            IllegalStateException stateError) {
        return null;
    }

    static VerifyError resolveKey(
            IllegalStateException stateError,
            java.security.NoSuchAlgorithmException algorithmError,
            java.security.Permissions lock,
            java.time.MonthDay loader) {
        return null;
    }

    protected java.time.Clock resolveClock(
            IllegalStateException stateError,
            java.time.ZonedDateTime bounds,
            IndexOutOfBoundsException other) {
        return null;
    }

    public java.time.ZoneId zone() {
        return null;
    }

    protected java.security.KeyStore store;
}
