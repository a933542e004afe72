/*
 * Holds a volatile error field and a public Boolean flag; both methods ignore their arguments and
 * return null.
 */
package casio.calc.units.area2;

import java.security.AllPermission;
import java.security.KeyStore;
import java.security.Security;
import java.util.AbstractList;

public class AreaSupport
{
  /**
   * Being volatile, writes here are visible to other threads.
   */
  volatile ClassCircularityError circularityError;
  public Boolean flag;

  static StringBuilder build(Runnable runnable, StringBuilder builder)
  {
    return null;
  }

  final AllPermission permission(AbstractList list, Security security, KeyStore store)
  {
    return null;
  }
}
