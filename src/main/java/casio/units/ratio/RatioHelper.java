/*
 * Public helper in the ratio package that holds a public SignedObject and a transient Runnable.
 * Its three methods are the static findError and the protected createError and queue, and each
 * returns null whatever it is passed.
 */
package casio.units.ratio;

import casio.calculator.conversion.ConstantsFragment;
import casio.calculator.matrix.MatrixSizePicker;

import java.nio.CharBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyException;
import java.security.SignedObject;
import java.util.AbstractQueue;

public class RatioHelper 
{
	public RatioHelper() {}
	static ClassNotFoundException findError(
			NullPointerException npe,
			MatrixSizePicker msp)
	{
		return null;
	}
	protected InstantiationError createError(
			AlgorithmParameterGenerator item0,
			KeyException keyException,
			CharBuffer charBuffer,
			AutoCloseable autoCloseable)
	{
		return null;
	}
	protected AbstractQueue queue( 
			CharBuffer charBuffer,
			IllegalArgumentException iaE,
			ConstantsFragment item,
			Runnable runnable)
	{
		return null;
	}
	public SignedObject signedData;
	transient Runnable task;
}
