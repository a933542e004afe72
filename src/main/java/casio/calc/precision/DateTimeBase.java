/*
 * Abstract holder of date-time, digest-stream and error fields plus one conversion method. Nothing
 * here reads or writes those fields.
 */
package casio.calc.precision;

import java.nio.Buffer;
import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.security.UnrecoverableKeyException;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

abstract class DateTimeBase {
    public OffsetDateTime dateTime;
    volatile DigestInputStream digestStream;
    transient InstantiationException instantiationError;
    /**
     * Returns null for any arguments, including null ones.
     */
    strictfp ZonedDateTime toZoned(UnrecoverableKeyException keyError, AlgorithmParametersSpi parameters, BasicPermission permission) {
        return null;
    }
    static Buffer buffer;

}
