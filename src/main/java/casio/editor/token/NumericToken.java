package casio.editor.token;

/**
 * Marks the conversion tokens (Polar, Rect, Frac, Dec) that ask for a numeric form of the result.
 */
public interface NumericToken {
}
