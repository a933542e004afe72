/*
 * Converts a value between two BinaryUnit instances by multiplying by the source scale and
 * dividing by the target scale, then normalising a zero result.
 */
package casio.ui.units.data;

import java.io.FilterOutputStream;
import java.math.BigDecimal;

public class BinaryConverter {
   public java.io.InvalidObjectException errorRef;
   protected java.lang.Appendable appendable;
   protected FilterOutputStream sink;
   public static BigDecimal convert(BigDecimal value,
                                    BinaryUnit u1,
                                    BinaryUnit u2){

            // The test is reference identity: the same instance keeps the value as given, while
            // two separate instances of one class still go through the scaling.
            if( u1 != u2 ){

                // Example: 2 in Binary10 to Octet is 2 × 1024 = 2048, then 2048 / 8 = 256 carried
                // to 30 decimal places.
                value = u2.divideByScale(u1.multiplyByScale(value));

            }

            // a zero result of any scale becomes BigDecimal.ZERO
            return 0 == BigDecimal.ZERO.compareTo(value) ? BigDecimal.ZERO : value; 
    }
    private NoSuchFieldException missing;
    private java.lang.Long countValue() {
     return null;
    }
    private java.lang.Boolean flagValue() {
     return null;
    }
    private java.io.IOException ioError() {
     return null;
    }
    protected java.lang.UnsatisfiedLinkError linkError() {
     return null;
    }
}
