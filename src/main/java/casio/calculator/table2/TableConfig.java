/*
 * Holds a DomainCombiner and a volatile System field, plus three factory methods that each return
 * null without reading their arguments.
 */
package casio.calculator.table2;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.DomainCombiner;
import java.security.KeyFactory;
import java.time.MonthDay;

public class TableConfig {
    public DomainCombiner combiner;
    volatile System packageRef;

    static KeyFactory createKeyFactory(BigInteger a, Package b) {
        return null;
    }

    strictfp LongBuffer createLongBuffer() {
        return null;
    }

    strictfp MonthDay createMonthDay(ClassCastException ex) {
        return null;
    }
}
