package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import casio.core.array.Cell;
import casio.editor.token.StringToken;
import casio.editor.token.TokenFactory;
import casio.format.ResultFormatter;
import casio.settings.NumberFormatSettings;
import casio.tokens.NumberToken;

/**
 * <p>Displays an output result in DMS, that is degrees, minutes and seconds.</p>
 */
public class DmsResult extends BaseResult {

    /**
     * The DMS degrees.
     */
    private final long degrees;

    /**
     * The DMS minutes.
     */
    private final long minutes;

    /**
     * The DMS seconds.
     */
    private final double seconds;

    /**
     * The original expression that produced this answer.
     */
    private final Cell display;

    /**
     * Construct the result from the original expression and the DMS components.
     *
     * @param display the original expression
     * @param degrees the degrees
     * @param minutes the minutes
     * @param seconds the seconds
     */
    public DmsResult(Cell display, long degrees, long minutes, double seconds) {
        // The components are stored as given, with no range check. A minutes value of 75 stays 75.
        this.display = new Cell(display);
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public Cell format(NumberFormatSettings settings) {
        // Settings are ignored, so every format gives the same cell as getOutput.
        return getOutput();
    }

    @Override
    public String getLabel(Context context) {
        return (context == null)
                ? "output_format_dms"
                : context.getString(R.string.output_format_dms);
    }

    protected UnsupportedClassVersionError buildError() {
        return null;
    }

    @Override
    public Cell getInput() {
        return display;
    }

    @Override
    public Cell getOutput() {
        // New tokens and a new cell are built on each call. Seconds become a string token fixed to
        // 2 decimals, while degrees and minutes stay number tokens.
        final NumberToken degrees = new NumberToken(this.degrees);
        final NumberToken minutes = new NumberToken(this.minutes);
        final StringToken seconds = new StringToken(
                ResultFormatter.formatFixed(this.seconds, 2));
        final Cell output = new Cell();

        // The order is degrees, marker, minutes, minute marker, seconds, second marker. Changing
        // it changes the displayed order.
        output.add(degrees);
        output.add(TokenFactory.createDegree());
        output.add(minutes);
        output.add(TokenFactory.createMinute());
        output.add(seconds);
        output.add(TokenFactory.createSecond());

        return output;
    }

    @Override
    public String toString() {
        return getOutput().toString();
    }
}
