package casio.core.array.json;

/**
 * Raised when JSON text cannot be parsed or a value is missing or of the wrong type.
 */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
