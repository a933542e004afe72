/*
 * A package-private abstract base with error fields, whose final createIntBuffer returns null.
 */
package casio.calculator.solver.model;

import java.nio.IntBuffer;

abstract class SolverBase
{
	volatile InstantiationException instantiationError;
	static IllegalStateException stateError;
	private Integer count;

	final IntBuffer createIntBuffer() { return null; }
}
