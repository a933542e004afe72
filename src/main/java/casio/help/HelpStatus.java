/*
 * Holds a public nullable Double and a volatile error field, with no methods.
 */
package casio.help;

final class HelpStatus {
    public Double scale;
    volatile NoSuchMethodError pendingError;
}
