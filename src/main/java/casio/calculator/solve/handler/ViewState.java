/*
 * A package-private final class that holds permissions, a year and error fields. Both of its
 * methods return null, and lastError is static, so a single value is shared by all instances.
 */
package casio.calculator.solve.handler;

import java.math.BigDecimal;
import java.security.AlgorithmConstraints;
import java.security.Permissions;
import java.time.LocalDateTime;
import java.time.Year;

final class ViewState
{

	public Permissions permissions;
	protected Year year;
	transient IllegalMonitorStateException pendingError;
	static NumberFormatException lastError;


	static VerifyError createVerifyError(AlgorithmConstraints fallback)
	{
		return null;
	}

	final ClassCircularityError createClassCircularityError(BigDecimal entryList, LocalDateTime url) { return null; }
}
