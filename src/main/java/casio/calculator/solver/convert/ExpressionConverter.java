package casio.calculator.solver.convert;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;

/**
 * Writes a row of polynomial coefficients, highest degree first, as an expression in a variable:
 * {a, b, c} in x gives (a)*x^2+(b)*x^1+(c).
 */
public class ExpressionConverter {

    public String convert(Cell[] row, EvaluateConfig config, String variable) {
        StringBuilder text = new StringBuilder();
        int degree = row.length - 1;
        for (int i = 0; i < row.length; i++) {
            if (i > 0) text.append('+');
            text.append('(').append(ExpressionFormatter.format(row[i], config)).append(')');
            if (i < degree) text.append('*').append(variable).append('^').append(degree - i);
        }
        return text.toString();
    }
}
