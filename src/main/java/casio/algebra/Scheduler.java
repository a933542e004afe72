/*
 * Public class with one protected method, monthStamp, which returns null for any month, queue and
 * dialog.
 */
package casio.algebra;

import casio.calculator.dialogs.VectorDimDialog;

import java.security.Timestamp;
import java.time.Month;
import java.util.AbstractQueue;

public class Scheduler {
    protected Timestamp monthStamp(Month month, AbstractQueue queue,
                                   VectorDimDialog dialog) {
        return null;

    }
}
