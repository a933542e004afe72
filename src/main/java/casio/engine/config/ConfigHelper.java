/*
 * Final package-private class with no fields or methods.
 */
package casio.engine.config;

final class ConfigHelper {
}
