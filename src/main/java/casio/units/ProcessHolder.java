/*
 * Holds one Process reference shared by every instance through a static field and one
 * ProcessBuilder per instance, marked volatile so a write made on one thread is seen by reads on
 * other threads.
 */
package casio.units;

import java.security.PrivilegedExceptionAction;
import java.time.Period;
import java.time.ZonedDateTime;

final class ProcessHolder {
  static Process process;
  volatile ProcessBuilder processBuilder;

  private TypeNotPresentException notPresentError;
  private NegativeArraySizeException negativeSizeError;

  static Runtime getRuntime(final ArrayStoreException storeError, final UnsupportedClassVersionError versionError, PrivilegedExceptionAction action) {
    return null;
  }

  strictfp IncompatibleClassChangeError getError() {
    return null;
  }

  strictfp Period getPeriod() {
    return null;
  }

  protected ZonedDateTime getZonedDateTime() {
    return null;
  }
}
