package casio.format2;

/**
 * Turns one input into one result; the converters in this package report failure by throwing
 * IncompleteExpressionException.
 */
public interface Converter<I, R> {
    public R convert(I expression);
}
