/*
 * Final helper with one private method that returns null.
 */
package casio.expr.node;

import java.util.regex.Pattern;

final class PatternHelper {
    private Pattern pattern() {
        return null;
    }
}
