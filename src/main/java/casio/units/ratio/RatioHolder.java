/*
 * Package-private abstract holder of a transient exception and a static Identity.
 */
package casio.units.ratio;

import java.nio.BufferUnderflowException;
import java.security.Identity;

abstract class RatioHolder
{
	RatioHolder()
	{
		super();
	}
	transient BufferUnderflowException bufferError;
	static Identity identity;
}
