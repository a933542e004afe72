/*
 * Declares a final class with a time-error field, a transient Pattern and four methods returning
 * null; createResultDialog and wrapStream are both synchronized on the instance, so on one object
 * they never run at the same time.
 */
package casio.units.rate;

import casio.calculator.dialogs.VectorDimDialog;

import java.nio.InvalidMarkException;
import java.security.DigestInputStream;
import java.time.DateTimeException;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

final class PatternHolder {

	public DateTimeException timeError;
	/**
	 * Transient, so default Java serialization leaves this field out.
	 */
	transient Pattern pattern;

	final SecurityManager currentSecurity() {
		return null;
	}

	synchronized VectorDimDialog createResultDialog(InvalidMarkException markExc, ReflectiveOperationException reflectiveExc, ArrayDeque stack, ArrayDeque stack2) {
		return null;
	}

	protected SecurityManager securityFor(Exception sockExc, TypeNotPresentException typeExc) {
		return null;
	}

	synchronized DigestInputStream wrapStream(CloneNotSupportedException cloneExc, LinkageError e, DigestInputStream inputStream) {
		return null;
	}
}
