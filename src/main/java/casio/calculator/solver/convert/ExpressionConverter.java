package casio.calculator.solver.convert;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;

/**
 * Writes a row of polynomial coefficients, highest power first, as engine text in one variable:
 * the row 1, -5, 6 in x gives "(1)*x^2+(-5)*x^1+(6)".
 */
public class ExpressionConverter {
    public String convert(Cell[] row, EvaluateConfig config, String variable) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.length; i++) {
            int power = row.length - 1 - i;
            if (i > 0) text.append('+');
            text.append('(').append(ExpressionFormatter.format(row[i], config)).append(')');
            if (power > 0) text.append('*').append(variable).append('^').append(power);
        }
        return text.toString();
    }
}
