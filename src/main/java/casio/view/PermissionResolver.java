/*
 * Final, package-private class with three instance methods that ignore their parameters and return
 * null; resolveNumber holds the instance lock while it runs, and because the class is final no
 * subclass can change any of them.
 */
package casio.view;

import casio.calculator.dialogs.DecimalFormatDialog;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.AllPermission;
import java.util.AbstractMap;
import java.util.AbstractQueue;

final class PermissionResolver {

    synchronized Number resolveNumber(StringIndexOutOfBoundsException e, DoubleBuffer buffer, Number number, AbstractQueue queue) {
        return null;
    }

    final StringIndexOutOfBoundsException resolveOrder(ByteOrder order, AbstractMap map) {
        return null;
    }

    strictfp AllPermission resolvePermission(BigInteger integer, StringBuffer buffer, AlgorithmParameterGenerator generator, DecimalFormatDialog dialog) {
        return null;
    }

}
