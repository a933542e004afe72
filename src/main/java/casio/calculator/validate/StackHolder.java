/*
 * Abstract type with two instance fields and one class-wide static Stack.
 */
package casio.calculator.validate;

import java.util.HashMap;
import java.util.Stack;

abstract class StackHolder {
    transient ThreadDeath deathMarker;
    volatile HashMap cache;

    static Stack stack;
}
