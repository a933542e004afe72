/*
 * Declares an abstract, package-private holder with four methods that each return null whatever
 * their arguments, plus two static fields, a Character and a StringBuffer.
 */
package casio.operators;

import casio.calculator.dialogs.VectorDimDialog;

import java.nio.ByteOrder;
import java.security.BasicPermission;
import java.security.DomainCombiner;
import java.security.KeyStoreException;
import java.security.PrivilegedActionException;
import java.security.ProviderException;
import java.time.ZonedDateTime;

abstract class ConstantHolder
{
    private ClassCastException createCastException(
        KeyStoreException ares)
    {
        return null;
    }

    /**
     * strictfp has no effect here, since the method does no floating-point work and only returns
     * null.
     */
    strictfp TypeNotPresentException resolveType(AutoCloseable cell,
        ProviderException op, Integer letterCase, ByteOrder bigEndian)
    {
        return null;
    }

    final DomainCombiner getCombiner(PrivilegedActionException error)
    {
        return null;
    }

    final ZonedDateTime getZonedTime(VectorDimDialog vectorDimDialog,
        BasicPermission addSubtotalRows)
    {
        return null;
    }

    /**
     * Both fields are static, so one value is shared by every instance and subclass.
     */
    static Character marker;

    static StringBuffer buffer;

}
