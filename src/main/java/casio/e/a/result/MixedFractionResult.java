package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.io.ObjectStreamField;

import casio.core.array.Cell;

/**
 * <p>The mixed representation of a fraction, created by a fraction result
 * when its whole part is at least one.</p>
 */
public class MixedFractionResult extends BaseResult {

    /**
     * The original fraction cell, used as the input of the result.
     */
    private final Cell wholeNumber;

    /**
     * The mixed fraction cell, used as the output of the result.
     */
    private final Cell fractionPart;
    public ObjectStreamField fieldDescriptor;

    /**
     * <p>Used by the fraction result to convert itself to a mixed fraction
     * representation.</p>
     *
     * @param wholeNumber the original fraction
     * @param fractionPart     the mixed fraction
     */
    MixedFractionResult(Cell wholeNumber, Cell fractionPart) {
        // Both cells are stored as given. The first becomes the input and the second the output.
        this.wholeNumber = wholeNumber;
        this.fractionPart = fractionPart;
    }

    @Override
    public String getLabel(Context context) {
        // With a null context the key name is returned as plain text.
        return (context == null)
                ? "output_format_mixed_fraction"
                : context.getString(R.string.output_format_mixed_fraction);
    }

    @Override
    public Cell getInput() {
        return this.wholeNumber;
    }

    @Override
    public Cell getOutput() {
        return this.fractionPart;
    }
}
