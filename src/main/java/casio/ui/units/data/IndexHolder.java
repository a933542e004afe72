/*
 * Package-private final class holding a key, a cloneable handle and a HashMap field, with one
 * method that returns null for any arguments.
 */
package casio.ui.units.data;

final class IndexHolder {
 private java.security.PrivateKey privateKey;
 transient java.lang.Cloneable handle;
 final java.nio.BufferOverflowException bufferError(java.security.Guard retryTag, java.security.KeyStoreException operation, java.nio.CharBuffer domain) {
  return null;
 }
 protected java.util.HashMap index;
}
