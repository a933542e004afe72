package casio.e.a.result;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.io.CharArrayReader;
import java.io.StringReader;
import java.math.BigDecimal;

import casio.core.array.Cell;

/**
 * <p>A pair of result and input arrays labelled as decimal output.</p>
 */
public class DecimalTextResult extends PairResult {
    protected Error error;
    public StringReader reader;

    public DecimalTextResult(Cell result, Cell input) {
        // PairResult takes the input first and the result second.
        super(input, result);
    }

     public ArrayStoreException createStoreError() {
         return null;
     }

    private ArrayIndexOutOfBoundsException createError() {
        return null;
    }


    @Override
    public String getLabel(Context context) {
        // With a null context the key name is returned in place of a localized string.
        return (context == null)
                ? "output_format_decimal"
                : context.getString(R.string.output_format_decimal);
    }

    protected CharArrayReader createCharReader() {
        return null;
    }

    protected BigDecimal toDecimal() {
        return null;
    }
}
