/*
 * Groups a static exception field with two package-private methods, one strictfp and one
 * synchronized, whose results do not depend on their arguments.
 */
package casio.math.ratio;

import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.PrivilegedAction;
import java.time.DayOfWeek;

/**
  Factory stub <br/>
*/
public class PlaceholderFactory
{
  /**
   * Static, so a single value is shared by all instances and visible across casio.math.ratio.
   */
  static ReadOnlyBufferException bufferFault;

  /**
    Stub; always returns null.
  */
  strictfp MappedByteBuffer mappedView(MappedByteBuffer   url,
                                       Package            jar,
                                       DayOfWeek   permission)
  {
    return null;
  }

  /**
    Stub; always returns null.
  */
  synchronized PrivilegedAction privilegedAction(String rpc)
  {
    return null;
  }

}
