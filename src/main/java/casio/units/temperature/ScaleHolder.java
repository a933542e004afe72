/*
 * Abstract holder of four fields. Three are volatile, so writes become visible across threads, and
 * the transient collection is skipped by serialization.
 */
package casio.units.temperature;

import java.security.AlgorithmParameters;
import java.security.IdentityScope;
import java.util.AbstractCollection;

abstract class ScaleHolder{
	volatile AlgorithmParameters parameters;
	volatile IdentityScope identityScope;
	volatile Cloneable cloneable;
	transient AbstractCollection collection;
}
