/*
 * Plain holder of a public Period and a private MessageDigest, with no methods.
 */
package casio.units.imperial;

import java.security.MessageDigest;
import java.time.Period;

public class ElapsedTime {
    public Period period;
    private MessageDigest digest;
}
