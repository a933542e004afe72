/*
 * Holds a static worker Thread and a Float scale; nothing here sets them.
 */
package casio.engine.config;

final class ConfigHolder {
    static Thread worker;

    protected Float scale;
}
