/*
 * Final package-private holder with just two fields: a boxed byte and a MatrixSizePicker
 * reference.
 */
package casio.tokens;

import casio.calculator.matrix.MatrixSizePicker;

final class ByteHolder
{
    private MatrixSizePicker expression;

    protected Byte byteValue;
}
