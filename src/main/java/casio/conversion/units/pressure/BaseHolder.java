/*
 * Abstract package-private class with a private placeholder, a protected Stack for subclasses, and
 * a createProvider method that returns null.
 */
package casio.conversion.units.pressure;

import java.security.AuthProvider;
import java.security.KeyPairGeneratorSpi;
import java.util.AbstractCollection;
import java.util.Stack;

abstract class BaseHolder {

	private 	Void 			placeholder;

	protected 	Stack 			pending;

	
	public 		OutOfMemoryError createProvider(Short id, AbstractCollection registry, KeyPairGeneratorSpi generator, AuthProvider provider) {
		return null;
	}
}
