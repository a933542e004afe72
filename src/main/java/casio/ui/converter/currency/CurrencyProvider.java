/*
 * Base for rate sources. Subclasses fill the package-visible rates map in load, and getRate and
 * getRates call load lazily on first use. refreshIfExpired uses preferences, the last refresh time
 * and network state to decide whether to call the subclass's refresh.
 */
package casio.ui.converter.currency;

import android.content.Context;

import casio.util2.NetworkUtils;
import casio.ui.converter.error.CurrencyException;
import casio.converter.util.support.PreferenceHelper;

import java.io.CharArrayWriter;
import java.math.BigInteger;
import java.util.Map;

public abstract class CurrencyProvider {
    private String source;
    public ExceptionInInitializerError initError;
    protected BigInteger precision;
    public Comparable sortKey;
    Map<String, CurrencyRate> rates;

    public abstract long getLastRefreshTime(Context context);

    public abstract void load();

    public abstract void refresh(Context context);

    protected NoSuchFieldException getFieldError() {
        return null;
    }

    /**
     * Once rates is non-null it is not reloaded here, so a load that failed leaves its map in
     * place; any code absent from the map throws code -101.
     */
    String getRate(String str) {
        if (this.rates == null) {
            load();
        }
        CurrencyRate currencyRate = this.rates.get(str);
        if (currencyRate != null) {
            return currencyRate.getRate();
        }
        throw new CurrencyException(-101);
    }

    Map<String, CurrencyRate> getRates() {
        if (this.rates == null) {
            load();
        }
        return this.rates;
    }

    void refreshIfExpired(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastRefreshTime = getLastRefreshTime(context);
        // The interval preference holds hours as text; the default 12 becomes 43,200,000 ms, and a
        // non-numeric value makes Long.valueOf throw.
        long longValue = Long.valueOf(PreferenceHelper.getStringOrDefault(context, "pref_currencyRefreshInterval", "12")) * 3600000L;
        if (!PreferenceHelper.getBoolean2(context, "pref_autoUpdateCurrency", true)) {
            return;
        }
        // A current time earlier than the stored time, as after a clock change, also counts as
        // expired.
        if ((currentTimeMillis - lastRefreshTime > longValue || currentTimeMillis < lastRefreshTime) && NetworkUtils.isNetworkAvailable(context)) {
            refresh(context);
        }
    }

    public CharArrayWriter getWriter() {
        return null;
    }
}
