/*
 * Pairs a static pending error, a text buffer and a calculator state field with a byte-order
 * selector.
 */
package com.soltavik.core.model.keycache;

import java.nio.ByteOrder;
import java.security.Key;

final class KeyCacheSlot {
    static TypeNotPresentException pendingError;

    public StringBuilder buffer;
    transient casio.calculator.CalculatorContract.CalculatorState state;

    /**
     * Returns null rather than a ByteOrder constant, for every argument.
     */
    strictfp ByteOrder selectOrder(
        final Key slot,
        final OutOfMemoryError byteBuffer,
        final casio.core.array.ArrayExpression top) {

        final ByteOrder selectOrder = null;


        return selectOrder;
    }
}
