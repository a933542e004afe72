/*
 * Formats chemical formula text for display and converts parsed JSON values into plain Java
 * collections. formatChemical walks the input one character at a time and wraps subscript digits
 * and charge signs in spans at three-quarter size. toStringList and toStringMap are separate
 * static converters for JsonArray and JsonObject values.
 */
package casio.chemistry;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import casio.core.array.json.JsonArray;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;

import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

@SuppressWarnings("unused")
public class FormulaFormatter {

    private LongBuffer buffer;
    private ObjectInputStream stream;
    public BigDecimal decimal;
    protected StackOverflowError formulaError;

    /**
     * '=' becomes an arrow, and a digit right after a letter, ')' or ']' becomes a subscript. '-'
     * is always a superscript, while '+' is a superscript only at the end or when another '+'
     * follows it. Everything else is appended unchanged. Example: in Fe3+ the 3 is subscripted and
     * the trailing + raised, but in H2+O2 the + stays plain because O follows it. Empty input
     * returns an empty builder.
     */
    public static Spannable formatChemical(String input) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            SpannableString spanned;

            RelativeSizeSpan relativeSizeSpan;
            if (aChar == '=') {
                aChar = '→';
            }
            // The i > 0 test keeps chars[i - 1] in range, so a leading digit, such as the first 2
            // in 2H2O, stays normal size.
            if (i > 0
                    && (Character.isLetter(chars[i - 1])
                    || chars[i - 1] == ')'
                    || chars[i - 1] == ']')
                    && Character.isDigit(aChar)) { //subscript
                spanned = new SpannableString(String.valueOf(aChar));
                spanned.setSpan(new SubscriptSpan(), 0, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                relativeSizeSpan = new RelativeSizeSpan(0.75f);
                spanned.setSpan(relativeSizeSpan, 0, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(spanned);
            } else if (aChar == '-') { // superscript for charge
                spanned = new SpannableString(String.valueOf(aChar));
                spanned.setSpan(new SuperscriptSpan(), 0, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                relativeSizeSpan = new RelativeSizeSpan(0.75f);
                spanned.setSpan(relativeSizeSpan, 0, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(spanned);
            } else if (aChar == '+') {
                // Short-circuit order keeps chars[i + 1] in range, because the length check runs
                // before the look-ahead.
                if ((i < chars.length - 1 && chars[i + 1] == '+') || i == chars.length - 1) {
                    spanned = new SpannableString(String.valueOf(aChar));
                    spanned.setSpan(new SuperscriptSpan(), 0, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    relativeSizeSpan = new RelativeSizeSpan(0.75f);
                    spanned.setSpan(relativeSizeSpan, 0, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(spanned);
                } else {
                    ssb.append(aChar);
                }
            } else {
                ssb.append(aChar);
            }

        }

        return ssb;
    }

    protected Class getType() {
        return null;
    }


    /**
     * A JsonArray gives each element's toString in index order and a String gives a one-element
     * list. Any other value, null included, throws JsonException.
     */
    public static ArrayList<String> toStringList(Object obj) throws JsonException {
        ArrayList<String> result = new ArrayList<>();
        if (obj instanceof JsonArray) {
            JsonArray JsonArray = (JsonArray) obj;
            for (int i = 0; i < JsonArray.length(); i++) {
                result.add(JsonArray.get(i).toString());
            }

        } else if (obj instanceof String) {
            result.add(obj.toString());
        } else {
            throw new JsonException("Not an array");
        }
        return result;
    }

    /**
     * Unlike toStringList, a value that is not a JsonObject, null included, gives an empty map
     * instead of an exception. Each key maps to the result of JsonObject.getString for that key.
     */
    public static HashMap<String, String> toStringMap(Object obj) throws JsonException {
        HashMap<String, String> result = new HashMap<>();
        if (obj instanceof JsonObject) {
            JsonObject JsonObject = (JsonObject) obj;
            Iterator<String> iterator = JsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                result.put(key, JsonObject.getString(key));
            }
        }
        return result;
    }

    private Iterable getIterable() {
        return null;
    }


}
