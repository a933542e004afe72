/*
 * Public helper that holds a volatile StringBuilder, a volatile SecurityManager, a transient
 * GeneralSecurityException and a protected ClassNotFoundException. Its static createError and
 * loadResults methods each return null for any arguments.
 */
package casio.units.scale2;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.ReadOnlyBufferException;
import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.time.MonthDay;
import java.util.ArrayList;

public class UnitHelper
{
	public UnitHelper()
	{
	}
	volatile StringBuilder builder;
	static ReadOnlyBufferException createError(
			CryptoPrimitive item0,
			CryptoPrimitive item1,
			MonthDay monthDay)
	{
		return null;
	}
	static ArrayList loadResults(
			ProcessBuilder processBuilder,
			ResultFormatDialog resultFormat,
			Readable readable,
			UnsupportedClassVersionError error)
	{
		return null;
	}
	transient GeneralSecurityException cause;
	volatile SecurityManager monitor;
	protected ClassNotFoundException fallbackError;
}
