/*
 * Declares a final class with one volatile failure field and three methods that return null, one
 * of them, createError, private to the class.
 */
package casio.d.i.rate;

import java.security.KeyManagementException;
import java.time.DateTimeException;
import java.time.OffsetTime;
import java.time.YearMonth;

final class Reporter {

	/**
	 * Volatile, so a value written by one thread is visible to later reads on other threads.
	 */
	volatile NumberFormatException lastFailure;

	final StringBuilder buildMessage(ClassCircularityError error) {
		return null;
	}

	protected YearMonth lookupPeriod(Class clazz, Exception e) {
		return null;
	}

	private KeyManagementException createError(OffsetTime when, NegativeArraySizeException negExc, DateTimeException timeExc, IllegalArgumentException iae) {
		return null;
	}

}
