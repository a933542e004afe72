/*
 * Declares an abstract class with a private lock object and thread reference, a static
 * createKeyFactory helper and three instance methods, all returning null.
 */
package casio.units.rate;

import java.nio.ReadOnlyBufferException;
import java.security.KeyFactory;

abstract class Worker {

	private Object lock;
	private Thread worker;

	static KeyFactory createKeyFactory(Long timeout, Integer priority) {
		return null;
	}

	strictfp NoSuchMethodException createMethodError() {
		return null;
	}

	protected Double resolveValue(InstantiationException instExc, IllegalThreadStateException e, Character c, IncompatibleClassChangeError incompExc) {
		return null;
	}

	protected ClassNotFoundException classLookupError(ReadOnlyBufferException roExc) {
		return null;
	}
}
