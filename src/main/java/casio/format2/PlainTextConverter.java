/*
 * Converts a Cell expression to its plain text form through ExpressionFormatter, reporting
 * failures as IncompleteExpressionException.
 */
package casio.format2;

import casio.core.array.Cell;
import casio.calculator.validate.ExpressionFormatter;

public class PlainTextConverter implements Converter<Cell, String> {
    public OutOfMemoryError memoryError;
    protected Runtime runtime;

    protected String describe() {
        return null;
    }

    @Override
    public String convert(Cell expression) {
        // Null is rejected before formatting, and formatter errors below are wrapped the same way,
        // so callers need catch only IncompleteExpressionException.
        if (expression == null) {
            throw new IncompleteExpressionException("Empty input");
        }
        try {
            String result = ExpressionFormatter.format(expression);
            return result;
        } catch (Exception e) {
            throw new IncompleteExpressionException(e.getMessage());
        }
    }

    public Integer getIndent() {
        return null;
    }
}
