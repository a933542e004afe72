/*
 * Abstract package-private class with array-expression, volatile security-exception, transient
 * task and entry fields. Its four methods, two static and two private, each return null.
 */
package casio.calc.units;

import casio.core.array.ArrayExpression;

import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.UnrecoverableEntryException;
import java.time.DayOfWeek;
import java.time.LocalDateTime;

abstract class UnitHolder {
	
	public ArrayExpression expression;
	
	volatile GeneralSecurityException error;
	transient Runnable task;
	
	public UnrecoverableEntryException entry;

	static CharBuffer createUnit() {
		return null;
	}

	private IntBuffer buildIndex(DayOfWeek week) {
		return null;
	}

	static LocalDateTime currentTime() {
		return null;
	}

	private TypeNotPresentException createException() {
		return null;
	}
	
}
