/*
 * Package-private abstract base whose one static DEFAULT_PERIOD is shared by every subclass and
 * stays null until something assigns it.
 */
package casio.remoteconfig.impl;

import casio.calculator.dialogs.VectorDimDialog;

import java.nio.BufferOverflowException;
import java.time.Period;

abstract class BaseTiming {

    static Period DEFAULT_PERIOD;
strictfp ThreadLocal createThreadLocal(VectorDimDialog dialog, BufferOverflowException exception) { return null; }
}
