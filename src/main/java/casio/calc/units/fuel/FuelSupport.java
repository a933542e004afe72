/*
 * Package-private abstract holder of two fields and one method that returns null.
 */
package casio.calc.units.fuel;

import java.nio.BufferUnderflowException;
import java.security.PrivateKey;
import java.security.ProviderException;

abstract class FuelSupport
{
  volatile BufferUnderflowException underflow;
  protected PrivateKey privateKey;

  /**
   * Synchronized, so each call holds this instance's lock.
   */
  synchronized ArrayStoreException storeError(ProviderException e)
  {
    return null;
  }
}
