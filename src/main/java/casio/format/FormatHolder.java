/*
 * Abstract holder for a single package-wide static Cloneable field.
 */
package casio.format;

abstract class FormatHolder {
    static Cloneable cloneable;
}
