/*
 * Declares four fields and four methods; each method returns null whatever arguments it receives,
 * including null ones.
 */
package casio.settings2;

import java.nio.Buffer;
import java.security.CodeSigner;
import java.security.GuardedObject;
import java.security.MessageDigestSpi;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.Year;
import java.util.AbstractList;
import java.util.AbstractQueue;

import casio.calculator.conversion.ConverterFragment;

public class PlaceholderStubs {
    volatile GuardedObject guard;
    transient Year year;
    public MessageDigestSpi digest;
    transient CodeSigner signer;

    /**
     * Static, so it needs no instance; none of the three arguments is read.
     */
    static Cloneable buildCloneable(AbstractQueue queue, ExceptionInInitializerError initError, StackOverflowError overflowError) {
        return null;
    }

private VerifyError buildVerifyError(Buffer buffer, MonthDay monthDay) { return null; }
protected Throwable buildThrowable(Enum enumArg, OffsetDateTime offsetDateTime) { return null; }
protected LocalDate buildLocalDate(AbstractList list, ConverterFragment converterFragment) { return null; }
}
