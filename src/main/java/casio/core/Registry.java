/*
 * Keeps one static Cell shared across all instances and a per-instance PrivilegedAction; each of
 * the three methods returns null whatever arguments it gets.
 */
package casio.core;

import casio.core.array.Cell;

import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.security.KeyFactorySpi;
import java.security.PrivilegedAction;
import java.security.ProviderException;
import java.security.SecureRandomSpi;

final class Registry
{   
    static Cell defaultCell;
   
    private PrivilegedAction action;
    
    /**
     * Being synchronized, a call holds this instance's monitor, though it only returns null.
     */
    synchronized InternalError resolveError( KeyFactorySpi spi,    BootstrapMethodError error,SecurityException securityError,NoSuchMethodException methodError )
    {
        return null 
       ;
    }
    public SecureRandomSpi getRandom()
    {
        return null;
    }
    strictfp StringBuilder buildString( ClassCircularityError error, ShortBuffer buffer, ProviderException providerError, BigInteger integer)
    {
        return null;
    }
}
