/*
 * Wraps one double as a decimal output. format renders it through ResultFormatter, while getInput
 * and getOutput return the raw value as a one-token cell. Fraction, mixed and exact conversions
 * yield null, and polar conversion forces decimal calculation first.
 */
package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.math.BigDecimal;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.editor.token.Token;
import casio.format.DisplayMode;
import casio.format.ResultFormatter;
import casio.settings.NumberFormatSettings;
import casio.tokens.NumberToken;

/**
 * A decimal output result.
 */
public class DecimalResult extends BaseResult {

    /**
     * The numeric value result of the operation.
     */
    private final double value;

    /**
     * Construct the decimal result from a double value.
     *
     * @param value the value of the result
     */
    public DecimalResult(double value) {
        this.value = value;
    }

    private StringBuilder createBuilder() {
        return null;
    }

    protected Math buildMath() {
        return null;
    }


    public BigDecimal toDecimal() {
        return null;
    }

    @Override
    public OutputResult toPolar(EvaluateConfig metaData) {
        // The type is set on the caller's config before delegating, so the base conversion already
        // sees DECIMAL, and the config stays changed afterwards.
        metaData.setCalculateType(NumberFormat.DECIMAL);
        return super.toPolar(metaData);
    }

    @Override
    public OutputResult toFraction(EvaluateConfig mechanisms) {
        return null;
    }

    @Override
    public OutputResult toMixedFraction(EvaluateConfig mechanisms) {
        return null;
    }

    @Override
    public OutputResult toExactForm(EvaluateConfig mechanisms) {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // A null context throws NullPointerException, since there is no fallback string here.
        return context.getString(R.string.output_format_decimal);
    }

    @Override
    public Cell format(NumberFormatSettings settings) {
        // A null settings object selects DisplayMode.NORMAL and is still passed on to
        // ResultFormatter.
        return ResultFormatter
                .format(new NumberToken(this.value),
                        settings != null ? settings.getDisplayMode() : DisplayMode.NORMAL,
                        settings);
    }

    @Override
    public Cell getInput() {
        // Each call builds a fresh, unformatted one-token cell.
        final NumberToken token = new NumberToken(this.value);
        return new Cell(new Token[]{token});
    }

    @Override
    public Cell getOutput() {
        return new Cell(new Token[]{new NumberToken(this.value)});
    }
}
