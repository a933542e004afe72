/*
 * Holds three exception-typed fields (one transient, one volatile, one static) and two methods
 * that ignore their arguments and return null.
 */
package casio.expr.support;

import java.security.AccessControlException;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.ProtectionDomain;

public class ErrorHolder
{
  transient IllegalThreadStateException threadFailure;
  volatile AccessControlException accessFailure;
  static GeneralSecurityException securityFailure;

  /**
   * Returns null whatever arguments are passed.
   */
  private IllegalAccessException resolveAccess(Iterable iterable, casio.base.FunctionsHelpDialog dialog, ProtectionDomain domain)
  {
    return null;
  }

  public KeyPairGenerator createKeyGenerator(Runtime runtime, StringBuilder paramBuilder, SecurityException securityException)
  {
    return null;
  }
}
