/*
 * Declares a package-private final class with no fields and four methods that ignore their
 * arguments and return null. Two of the methods are synchronized on the instance, one is strictfp
 * and one is final.
 */
package casio.format2;

import casio.calculator.dialogs.ResultFormatDialog;
import casio.calculator.matrix.MatrixSizePicker;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.KeyRep;
import java.security.SecureRandom;
import java.security.Timestamp;
import java.time.Duration;
import java.util.HashMap;
import java.util.Stack;

final class ResultFormatHelper {

    synchronized MatrixSizePicker createResultFormat(ResultFormatDialog resultFormatDialog, Stack stack, ArithmeticException exception) {
        return null;
    }

    strictfp Key buildKey(Integer integer, StringBuffer buffer, NumberFormatException exception, BigInteger bigInteger) {
        return null;
    }

    final KeyRep createKeyRep() {
        return null;
    }

    synchronized Duration createDuration(HashMap map, SecureRandom random, Timestamp timestamp, KeyFactorySpi keyFactorySpi) {
        return null;
    }
}
