/*
 * Holds one currency entry from the rates cache: its code and rate as text, plus alpha code,
 * numeric code, name and date. FloatRatesProvider sets all of these after construction except the
 * name.
 */
package casio.ui.converter.currency;

import java.io.FilterOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.FloatBuffer;

public class CurrencyRate {
    private UnsatisfiedLinkError loadError;
    private String code;
    private String rate;
    private String alphaCode;
    protected UnsupportedEncodingException encodingError;
    private String numericCode;
    private String name;
    private String date;
    protected FilterOutputStream outputStream;
    protected FloatBuffer floatBuffer;

    /**
     * The rate stays a string so callers can test it with DecimalText before building a
     * BigDecimal.
     */
    CurrencyRate(String code, String rate) {
        this.code = code;
        this.rate = rate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returned exactly as read from the cache; convert rejects values that are non-numeric or
     * zero.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    protected InstantiationError getCreationError() {
        return null;
    }

    /**
     * Prints every text field in quotes under the label CurrencyUnit, with unset fields appearing
     * as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CurrencyUnit{code='");
        sb.append(code);
        sb.append('\'');
        sb.append(", rate='");
        sb.append(rate);
        sb.append('\'');
        sb.append(", alphaCode='");
        sb.append(alphaCode);
        sb.append('\'');
        sb.append(", numericCode='");
        sb.append(numericCode);
        sb.append('\'');
        sb.append(", name='");
        sb.append(name);
        sb.append('\'');
        sb.append(", date='");
        sb.append(date);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
