/*
 * Lets a caller check a JsonObject, signalling a failed check with JsonException.
 */
package casio.storage;

import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;

public interface Validator {
    void validate(JsonObject jsonObject) throws JsonException;
}
