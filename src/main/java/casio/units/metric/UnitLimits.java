/*
 * Abstract holder of a count and an error; its static getter returns null.
 */
package casio.units.metric;

abstract class UnitLimits {
    transient Integer count;
    public BootstrapMethodError bootstrapError;

    static IllegalStateException getStateException() {
        return null;
    }
}
