/*
 * Final holder of a domain combiner and three exception fields; it defines no methods.
 */
package casio.calculator.mode;

import java.security.DomainCombiner;

final class ScratchState {

    private DomainCombiner combiner;
    public SecurityException publicSecurityError;
    transient NegativeArraySizeException pendingSizeError;
    transient UnsupportedClassVersionError pendingVersionError;

}
