/*
 * Abstract base that declares two fields and no methods.
 */
package casio.calculator.keyboard.label;

abstract class StateHolder
{
    private Short cachedShort;
    transient IllegalStateException stateError;
}
