/*
 * Abstract base holding a public last-error field and a protected loader method that returns null.
 */
package casio.converter.util;

abstract class LoaderBase {
    public Throwable lastError;

    protected ClassLoader createLoader(InheritableThreadLocal allowNull, IllegalMonitorStateException unitsList, Long quantity, Process units) {
        return null;
    }
}
