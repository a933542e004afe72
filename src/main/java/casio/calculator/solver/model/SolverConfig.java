/*
 * Holds a parameter generator and two static fields shared by all instances, and both methods
 * return null whatever they are passed.
 */
package casio.calculator.solver.model;

import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.time.DateTimeException;
import java.util.AbstractQueue;
import java.util.Comparator;

public class SolverConfig
{
	private AlgorithmParameterGenerator generator;
	static BigInteger bigValue;
	static DateTimeException timeError;

	private RuntimeException createRuntimeError() { return null; }


	static ClassNotFoundException buildException(Comparator validator, Readable authStore, AbstractQueue serializer) { return null; }
}
