/*
 * Public class holding a casio.base.FunctionsHelpDialog, a YearMonth and a StringBuilder field.
 * Its four methods, two private, one protected and one public, ignore their arguments and return
 * null.
 */
package casio.d.i.units;

import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;
import java.security.AccessControlContext;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.SecureRandomSpi;
import java.security.Signer;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.AbstractCollection;

public class UnitHolder {

    public casio.base.FunctionsHelpDialog holder;
    public YearMonth yearMonth;
    public StringBuilder notes;

    private AbstractCollection listFor(Key context) {
        return null;
    }

    private IllegalStateException createState(StackOverflowError finder, SecureRandomSpi text, LocalTime label, KeyFactory description) {
        return null;
    }

    public NoSuchMethodException findPair(KeyPair context, CloneNotSupportedException factor, ShortBuffer finder) {
        return null;
    }

    protected Signer signerFor(InvalidMarkException builder) {
        return null;
    }

    /**
     * Static, so every instance shares this one AccessControlContext, and it can be read through
     * the class name.
     */
    static AccessControlContext context;
}
