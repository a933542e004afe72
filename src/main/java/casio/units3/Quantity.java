package casio.units3;

import java.math.BigInteger;

/**
 * Declares fields only and has no methods, so subclasses supply all behaviour.
 */
abstract class Quantity {
    private BigInteger bigValue;
    volatile ReflectiveOperationException lastError;
    public NegativeArraySizeException sizeError;

}
