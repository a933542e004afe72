/*
 * Plain holder of a volatile Double, an error, a FloatBuffer and a Policy.
 */
package casio.calculator.keyboard.touch;

import java.nio.FloatBuffer;
import java.security.Policy;

public class PolicyHolder {
    volatile Double amount;
    private AssertionError assertionError;
    protected FloatBuffer floatBuffer;
    public Policy policy;
}
