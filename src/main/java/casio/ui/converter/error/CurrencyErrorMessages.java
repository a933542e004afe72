/*
 * Turns a CurrencyException code into a localized message string.
 */
package casio.ui.converter.error;

import android.content.Context;

import com.solriria.calc.casio.business.R;

public class CurrencyErrorMessages {
    public static String getMessage(CurrencyException currencyException, Context context) {
        // Codes -101, -201 and -3 each get their own string; every other code, including the -1
        // that convert throws for a non-numeric rate, gets the cannot-convert message.
        return context.getString(CurrencyException.ErrorCodes.NO_CURRENCY == currencyException.getCode() ? R.string.msg_no_currency : CurrencyException.ErrorCodes.ROMAN_EXCEEDED == currencyException.getCode() ? R.string.msg_roman_numerals_exceed_length : CurrencyException.ErrorCodes.TEMPERATURE_LOW == currencyException.getCode() ? R.string.msg_temperature_exceeded_low_value : R.string.msg_cannot_convert);
    }
}
