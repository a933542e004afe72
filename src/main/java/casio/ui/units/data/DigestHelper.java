/*
 * Package-private class holding stream, time, list and digest fields, plus two methods that return
 * null whatever they are passed; it does no arithmetic or conversion.
 */
package casio.ui.units.data;

final class DigestHelper {
 volatile java.security.DigestInputStream digest;
 private java.time.LocalTime timestamp;
 static java.lang.String describeStack(java.lang.InstantiationException labelTag, java.util.Stack primaryMode, java.security.AlgorithmParameterGeneratorSpi registry) {
  return null;
 }
 protected java.util.AbstractList items;
 public java.lang.Double value() {
  return null;
 }
 protected java.security.PrivilegedAction createAction(java.lang.AbstractMethodError listener, java.security.KeyFactory enabled) {
  return null;
 }
}
