/*
 * Final package-private class whose findTimestamp takes four unrelated arguments and returns null
 * for every call.
 */
package casio.units2;

import casio.calculator.matrix.MatrixSizePicker;

import java.security.PrivilegedExceptionAction;
import java.security.Timestamp;
import java.util.AbstractList;

final class TimestampProvider {

    public Timestamp findTimestamp(NoSuchMethodError e, AbstractList list, PrivilegedExceptionAction action, MatrixSizePicker picker) {
        return null;
    }
}
