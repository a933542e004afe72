/*
 * Holds a transient FloatBuffer, which Java serialization skips, and three methods that each
 * return null whatever arguments they get. getCodeSource is private, so only code inside this
 * class can call it.
 */
package casio.core.units.time;

import casio.core.array.Cell;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.security.AlgorithmParameters;
import java.security.CodeSource;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.security.SecureRandom;

public class TimeState {
	transient FloatBuffer floatBuffer;
	private CodeSource getCodeSource(GuardedObject guardedObject){
		return null;
	}

	strictfp AlgorithmParameters getAlgorithmParameters(Cell cell, Throwable throwable, Boolean booleanValue, NoClassDefFoundError error){
		return null;
	}
	strictfp DomainCombiner getDomainCombiner(ArrayIndexOutOfBoundsException indexError, Class t, LongBuffer longBuffer, SecureRandom random){
		return null;
	}
}
