/*
 * Two methods that each return null and read no arguments or state.
 */
package casio.calc.units.area;

public class UnitParser {
    private java.lang.Exception compilePattern(ThreadDeath death,
                                               java.util.regex.Pattern pattern) {
        return null;
    }

    strictfp java.security.NoSuchAlgorithmException findError() {
        return null;
    }
}
