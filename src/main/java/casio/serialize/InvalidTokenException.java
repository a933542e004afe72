package casio.serialize;

import casio.core.array.ValueMap;
import casio.engine.error.EvalException;

/**
 * Thrown when no token can be restored from the given properties
 */
public class InvalidTokenException extends EvalException {
    /**
     * The message embeds the whole map, so its length grows with the input.
     */
    public InvalidTokenException(ValueMap map) {
        super("Couldn't find appropriate token with properties: " + map);
    }
}
