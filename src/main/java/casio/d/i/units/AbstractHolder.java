/*
 * Package-private abstract class holding an IndexOutOfBoundsException, a volatile
 * DigestOutputStream and a static Key shared by all instances. Its two methods, one of them
 * static, return null.
 */
package casio.d.i.units;

import java.math.BigDecimal;
import java.nio.MappedByteBuffer;
import java.security.DigestOutputStream;
import java.security.DomainCombiner;
import java.security.Key;
import java.security.PrivilegedExceptionAction;
import java.util.regex.Matcher;

/**
 * This is an internal class.
 */
abstract class AbstractHolder {

    public IndexOutOfBoundsException indexError;
    volatile DigestOutputStream digestStream;
    static Key key;

    final PrivilegedExceptionAction actionFor(ThreadGroup text, Iterable key, Matcher reader, Math description) {
        return null;
    }

    static DomainCombiner combinerFor(InstantiationError error, BigDecimal info, MappedByteBuffer holder, Matcher entry) {
        return null;
    }
}
