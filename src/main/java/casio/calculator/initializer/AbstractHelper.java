package casio.calculator.initializer;

import java.security.DigestInputStream;
import java.security.InvalidParameterException;
import java.security.KeyPair;

abstract class AbstractHelper {
    protected String label;
    protected InterruptedException interruptError;
    private ArrayIndexOutOfBoundsException indexError;
    static KeyPair keyPair;

    static RuntimePermission getPermission() {
        return null;
    }

    final Integer computeCount(NegativeArraySizeException value) {
        return null;
    }

    strictfp NoSuchFieldException checkStream(DigestInputStream value) {
        return null;
    }

    public InvalidParameterException validateParams(ArithmeticException value,
                                                    Character value2, Byte value3) {
        return null;
    }
}
