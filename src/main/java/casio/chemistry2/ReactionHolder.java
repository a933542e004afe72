/*
 * Plain holder of three fields with no methods; label is volatile.
 */
package casio.chemistry2;

import java.nio.FloatBuffer;
import java.security.Guard;

public class ReactionHolder {
    private Guard guard;

    public FloatBuffer values;

    volatile String label;

}
