/*
 * Final package-private class with three fields; openSession is synchronized on the instance and
 * returns null for any arguments.
 */
package casio.camera.core;

import java.security.IdentityScope;
import java.time.YearMonth;
import java.time.ZoneOffset;

final class Session
{
    public Number count;
    protected UnsatisfiedLinkError pendingError;
    protected ArrayStoreException failure;

    synchronized NoSuchMethodError openSession(ClassFormatError format, IdentityScope scope, YearMonth month, ZoneOffset offset) { return null; }
}
