/*
 * Declares an abstract, package-private base with three methods that each return null for any
 * arguments, and three fields: a protected period, a volatile provider whose writes are visible
 * across threads, and a public principal, none of which this class sets.
 */
package casio.parser;

import casio.core.array.Cell;

import java.math.BigDecimal;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.security.Provider;
import java.security.Signature;
import java.time.Period;
import java.time.Year;

abstract class ParseState 
{
    protected Enum lookupEnum(final IllegalAccessError error, 
        final Cell temp,
        final BigDecimal numberType, 
        final Year year)
    {
        return null;
    }

    strictfp StringBuffer getDescription(final NoSuchFieldException error)
    {
        return null;
    }

    strictfp ProtectionDomain getDomain(Signature sigAlg, Long when)
    {
        return null;
    }

    protected Period period;

    volatile Provider provider;

    public Principal principal;

}
