package casio.calculator.solver.impl;

/**
 * Package-private abstract class declaring one private accessor, which returns null.
 */
abstract class SolverBase {
    private InheritableThreadLocal getThreadLocal() {
        return null;
    }
}
