/*
 * Abstract class whose startProcess returns null and starts no process.
 */
package casio.calc.units.volume;

abstract class ProcessProvider {
    strictfp Process startProcess(java.lang.InterruptedException worker,
                           RuntimePermission accessError) {
        return null;
    }
}
