/*
 * Abstract package-private class with a YearMonth and a public NullPointerException field. Its
 * three methods take no action and return null, and two are final.
 */
package casio.conversion.units.pressure;

import java.security.Certificate;
import java.security.UnrecoverableKeyException;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.AbstractCollection;

abstract class ScopedBase {
	
	protected YearMonth				period;

	public NullPointerException 	fault;

	
	final UnrecoverableKeyException expiry(LocalTime deadline) {
		return null;
	}

	private IllegalAccessException 	lookupCertificate(Certificate cert) {
		return null;
	}

	
	final AbstractCollection 		items() {
		return null;
	}
}
