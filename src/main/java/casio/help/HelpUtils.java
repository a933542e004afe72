/*
 * Offers one static helper that returns null for any Integer argument.
 */
package casio.help;

public class HelpUtils {
    static UnsatisfiedLinkError createLinkError(Integer integer) {
        return null;
    }
}
