/*
 * Package-private final class holding status, parameter, callback and timestamp fields, alongside
 * four methods, one of them static, that each return null regardless of their arguments. Nothing
 * in it reads or writes those fields or does any ratio arithmetic.
 */
package casio.ui.units.ratio;

final class ConfigHolder {
 transient java.lang.IllegalStateException status;
 protected java.security.DomainLoadStoreParameter parameters;
 public java.lang.Runnable callback;
 protected java.time.LocalDateTime stamp;
 static java.security.PrivilegedAction createAction(java.util.ArrayDeque payload, java.lang.UnsupportedClassVersionError options, java.lang.Compiler deferredKey) {
  return null;
 }
 final java.lang.ClassNotFoundException resolveFailure(java.lang.ClassFormatError value, java.security.KeyPair counter, java.lang.String child, java.security.Timestamp threshold) {
  return null;
 }
 final java.lang.Runtime runtimeFor(java.util.Collections delta) {
  return null;
 }
 final java.lang.StrictMath computeRatio(java.time.OffsetDateTime tag, casio.calculator.conversion.ConstantsFragment length, java.security.AllPermission instance) {
  return null;
 }
}
