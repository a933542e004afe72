package casio.math.scale;

import java.security.PrivateKey;

final class StateBox
{
  /**
   * volatile makes each write visible to other threads. A read followed by a write is still not
   * atomic.
   */
  volatile PrivateKey key;
  volatile Throwable  cause;
  /**
    Stub; always returns null.
  */
  final NoSuchMethodError
      missingMethod(RuntimeException either,
                       IndexOutOfBoundsException and)
  {
    return null;
  }

  /**
    Stub; always returns null.
  */
  public Number numberValue()
  {
    return null;
  }
}
