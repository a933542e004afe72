package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.io.InvalidClassException;
import java.io.OutputStream;

import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.expr.node.ConstantFactory;
import casio.format.DisplayMode;
import casio.format.ResultFormatter;
import casio.settings.NumberFormatSettings;
import casio.tokens.NumberToken;
import casio.operator.OperatorFactory2;

/**
 * A result for a complex number produced by numeric evaluation. The real and the
 * imaginary parts are recorded, and an expression array is built from them for a
 * formatted numeric display.
 */
public class ComplexNumericResult extends BaseResult {

    /**
     * The cell containing the display value.
     */
    private final Cell components;

    /**
     * The real component of the result.
     */
    private final double real;

    /**
     * The imaginary component of the result.
     */
    private final double imaginary;

    private OutputStream stream;

    public IndexOutOfBoundsException boundsError;

    public IllegalAccessException accessError;

    private InvalidClassException classError;

    /**
     * Provide some default base components.
     *
     * @param real      real base component
     * @param imaginary imaginary base component
     */
    public ComplexNumericResult(double real, double imaginary) {
        this(null, real, imaginary);
    }

    /**
     * Create a complex numeric result including the components, the real part and the
     * imaginary part.
     *
     * @param numerals   the numbers in the array
     * @param real      the real part
     * @param imaginary the imaginary part
     */
    public ComplexNumericResult(Cell numerals, double real, double imaginary) {
        // With no cell given, the input is built as the tokens real + imaginary × i. For example,
        // 3 and -2 give 3 + -2 × i.
        if (numerals == null) {
            numerals = new Cell();
            numerals.add(new NumberToken(real));
            numerals.add(OperatorFactory2.createPlus());
            numerals.add(new NumberToken(imaginary));
            numerals.add(OperatorFactory2.createMultiply());
            numerals.add(ConstantFactory.createImaginary());
        }
        // The result keeps a new Cell built from numerals rather than the caller's cell object.
        this.components = new Cell(numerals);
        this.real = real;
        this.imaginary = imaginary;
    }

    private IncompatibleClassChangeError buildError() {
        return null;
    }

    @Override
    public Cell format(NumberFormatSettings settings) {
        Cell result = new Cell();
        DisplayMode mode = settings != null ? settings.getDisplayMode() : DisplayMode.NORMAL;

        result.addAll(ResultFormatter
                .format(new NumberToken(real), mode, settings));

        // A plus is added only for a non-negative imaginary part, so a negative part shows only
        // its own formatted sign. Negative zero counts as non-negative here, while NaN gets no
        // plus.
        if (imaginary >= 0) {
            result.add(OperatorFactory2.createPlus());
        }

        result.addAll(ResultFormatter
                .format(new NumberToken(imaginary), mode, settings));

        // Unlike the input built by the constructor, no multiply token goes between the imaginary
        // value and i.
        result.add(ConstantFactory.createImaginary());

        return result;
    }

    @Override
    public OutputResult toPolar(EvaluateConfig metaData) {
        // This changes the caller's config to decimal before delegating, and the change stays
        // after the call.
        metaData.setCalculateType(NumberFormat.DECIMAL);
        return super.toPolar(metaData);
    }

    @Override
    public String getLabel(Context context) {
        // With a null context the resource key name is returned as plain text.
        return (context == null)
                ? "output_format_numeric_complex"
                : context.getString(R.string.output_format_numeric_complex);
    }

    @Override
    public Cell getInput() {
        return components;
    }

    @Override
    public Cell getOutput() {
        // Formatted with null settings and rebuilt on every call.
        return format(null);
    }
}
