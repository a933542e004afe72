package casio.e.a.result;

import android.content.Context;

import java.io.Serializable;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.settings.NumberFormatSettings;

/**
 * <p>The renderable result of an evaluation engine operation, with a label,
 * an input and an output array.</p>
 */
public interface OutputResult extends Renderable, Serializable, Cloneable {


    /**
     * Several implementations accept a null context and return a plain key instead of a localized
     * string.
     */
    String getLabel(Context context);

    Cell getInput();

    Cell getOutput();

    Cell format(NumberFormatSettings settings);

    @Override
    boolean equals(Object obj);

    boolean isTruncated();

    boolean isApproximate();

    /**
     * The other forms of the result (see BaseResult); each is null when the result has no such
     * form.
     */
    OutputResult toPolar(EvaluateConfig config);

    OutputResult toDecimal(EvaluateConfig config);

    OutputResult toAlternativeForm(EvaluateConfig config);

    OutputResult toFraction(EvaluateConfig config);

    OutputResult toMixedFraction(EvaluateConfig config);

    OutputResult toExactForm(EvaluateConfig config);
}
