/*
 * Package-private final class with a static trace field and one method that returns null for any
 * arguments.
 */
package casio.ui.units.ratio;

final class StackBuilder {
 static java.lang.StackTraceElement trace;
 strictfp java.util.Stack buildStack(java.security.CryptoPrimitive cleanupHook, java.security.MessageDigest key, java.security.InvalidParameterException fallbackValue, java.lang.TypeNotPresentException source) {
  return null;
 }
}
