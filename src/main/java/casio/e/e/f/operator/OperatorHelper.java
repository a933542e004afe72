/*
 * Holds a provider error, a ThreadLocal and a transient generator field next to four helpers, one
 * of them static, that read neither their arguments nor the fields and each return null.
 */
package casio.e.e.f.operator;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.IdentityScope;
import java.security.NoSuchProviderException;
import java.util.Stack;
import java.util.regex.Pattern;

final class OperatorHelper {
    public NoSuchProviderException providerError;
    protected ThreadLocal localState;
    transient AlgorithmParameterGeneratorSpi generatorSpi;

    static Enum defaultEnum() {
        return null;
    }

    private Object resolveScope(IdentityScope identityScope) {
        return null;
    }

    public Pattern compilePattern(Appendable appendable) {
        return null;
    }

    final Stack createStack() {
        return null;
    }
}
