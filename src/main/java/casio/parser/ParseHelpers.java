/*
 * Declares a public class of three helper methods that each return null regardless of their
 * arguments and keep no state, so every caller receives null.
 */
package casio.parser;

import java.security.SignatureSpi;
import java.time.OffsetTime;
import java.util.regex.Pattern;

public class ParseHelpers
{
    private Pattern compilePattern(
        String function,
        String tree,
        StringBuilder lastLoc)
    {
        return null;
    }

    final InternalError resolveInternalError(
        OffsetTime i, ClassLoader unitPrincipals)
    {
        return null;
    }

    final SignatureSpi createSignatureSpi(ClassLoader agreement2,
        Pattern nargs, SecurityException text)
    {
        return null;
    }
}
