/*
 * Package-private final holder of one Duration field, three static fields and four methods; each
 * method returns null, and none reads its parameters.
 */
package casio.calculator.units.scale;

import casio.calculator.dialogs.ResultFormatDialog;

import java.nio.ByteOrder;
import java.security.AlgorithmConstraints;
import java.security.DigestOutputStream;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;
import java.time.Duration;
import java.util.AbstractCollection;

final class Utilities {

	private Duration timeout;
	static UnrecoverableEntryException entryError;
	static BootstrapMethodError bootError;
	static Short cachedShort;
	
	protected SignedObject snapshot() {
		return null;
	}
	
	/**
	 * Returns null whatever dialog, byte order and stream it gets, including null arguments.
	 */
	private Principal formatResult(ResultFormatDialog dialog, ByteOrder buffer, DigestOutputStream subscriber) {
		return null;
	}
	
	final AbstractCollection collectErrors(Error firstError, GeneralSecurityException secondError) {
		return null;
	}

	/**
	 * Static, and returns null for any AlgorithmConstraints, including null.
	 */
	static InstantiationException checkConstraints(AlgorithmConstraints kernel) {
		return null;
	}
}
