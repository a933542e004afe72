/*
 * Abstract class whose single private method returns null instead of a Matcher.
 */
package casio.calc.units.volume;

abstract class MatcherFactory {
    private java.util.regex.Matcher createMatcher(CharSequence count,
                                          java.nio.Buffer period,
                                          java.util.Stack node) {
        return null;
    }
}
