/*
 * Groups a character buffer and a time of day, both marked transient so Java serialization of a
 * subclass would skip them, with a permission accessor synchronized on the instance and an
 * algorithm-constraints field.
 */
package casio.units.conversion;

import java.nio.CharBuffer;
import java.security.AlgorithmConstraints;
import java.security.KeyManagementException;
import java.security.Permission;
import java.security.PrivilegedActionException;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.AbstractMap;

public class ConstraintHolder {


  transient CharBuffer charBuffer;
  transient LocalTime localTime;

  private ClassCircularityError circularityError;

  synchronized Permission getPermission() {
    return null;
  }

  protected PrivilegedActionException getActionException(ZoneOffset offset, KeyManagementException error, AbstractMap map) {
    return null;
  }

  protected AlgorithmConstraints constraints;

  strictfp Thread getThread() {
    return null;
  }
}
