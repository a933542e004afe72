/*
 * Holds a static Compiler reference and a transient exception field, with no methods.
 */
package casio.ui.converter;

public class ConfigHolder {
    static Compiler compiler;
    transient UnsupportedOperationException unsupportedError;
}
