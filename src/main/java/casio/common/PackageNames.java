/*
 * Supplies package-name segments: each static method returns one fixed word followed by the
 * separator, so callers can join segments into dotted names without writing the whole name as one
 * literal. The instance methods only return null.
 */
package casio.common;

import java.io.PrintStream;
import java.io.StringReader;

public class PackageNames {
    /**
     * Built from a char so every segment method appends the same single dot; for example,
     * casioPackage() plus fx991Package() gives "casio.fx991.".
     */
    private static final String separator = Character.toString('.');

    public static String solririaPackage() {
        return "solriria" + separator;
    }

    public static String comPackage() {
        return "com" + separator;
    }

    public static String duyPackage() {
        return "duy" + separator;
    }

    public static String calculatorPackage() {
        return "calculator" + separator;
    }

    public static String lisyPackage() {
        return "lisy" + separator;
    }

    public static String calcPackage() {
        return "calc" + separator;
    }

    public static String casioPackage() {
        return "casio" + separator;
    }

    public static String fx991Package() {
        return "fx991" + separator;
    }

    public static String esPackage() {
        return "es" + separator;
    }

    public static String mrduyPackage() {
        return "mrduy" + separator;
    }

    public static String toolPackage() {
        return "tool" + separator;
    }

    protected AbstractMethodError error;

    private ClassCircularityError nullClassCircularityError() {
        return null;
    }

    public PrintStream printStream() {
        return null;
    }

    public StringReader stringReader() {
        return null;
    }
}
