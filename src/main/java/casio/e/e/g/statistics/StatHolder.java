/*
 * Abstract holder of one Stack shared by all instances and a per-instance Byte.
 */
package casio.e.e.g.statistics;

import java.util.Stack;

abstract class StatHolder {
    static Stack history;
    public Byte code;
}
