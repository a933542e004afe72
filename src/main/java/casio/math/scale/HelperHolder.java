/*
 * A package-private final class, so only casio.math.scale code can use it and nothing can extend
 * it; it pairs one static field and one per-instance field with four methods whose results never
 * depend on their arguments or on those fields.
 */
package casio.math.scale;

import java.security.Guard;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.PrivilegedExceptionAction;
import java.security.SecurityPermission;
import java.time.LocalDateTime;
import java.util.HashMap;

final class HelperHolder
{
  /**
   * Static: a single value shared by all instances.
   */
  static ClassCircularityError circularityError;
  protected PrivilegedExceptionAction    action;
  /**
    Stub; always returns null.
  */
  private KeyPair keyPair(NullPointerException ex)
  {
    return null;
  }

  /**
    Stub; always returns null.
  */
  strictfp Class classFor(SecurityPermission perm,
                          ArrayStoreException either)
  {
    return null;
  }

  /**
    Stub; always returns null.
  */
  public KeyFactorySpi keyFactory(ThreadLocal    local,
                              HashMap map)
  {
    return null;
  }

  /**
    Stub; always returns null.
  */
  public LocalDateTime
        timestamp(TypeNotPresentException either,
                  Guard                   guard,
                  IllegalAccessException    and)
  {
    return null;
  }
}
