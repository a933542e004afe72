/*
 * Converts amounts between currencies using rates read from a JSON cache file in app storage. init
 * must run first, because it sets the shared static cacheFile that readCache and every provider
 * load read. It also seeds that file from a bundled raw resource when the file is missing or
 * empty. Each public call builds a fresh FloatRatesProvider, so rates are parsed from the cache on
 * demand, while refresh and refreshIfStale replace the file in the background.
 */
package casio.ui.converter.currency;

import android.content.Context;

import casio.ui.converter.error.CurrencyException;
import casio.units.DecimalText;
import casio.ui.units.currency.LabeledUnit;

import com.soltavik.common.util.StreamReader;
import com.solriria.calc.casio.business.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.util.Set;

public class CurrencyConverter {
    /**
     * Shared with FloatRatesProvider, which reads it through readCache and overwrites it on
     * refresh; it is null until init runs.
     */
    static File cacheFile;
    static final String CACHE_KEY = "key_currency_cached";
    private static final String CACHE_FILE_NAME = "currency_cached.json";
    static final String CURRENCY_DIR = "currency";

    static String readCache() throws IOException {
        FileInputStream fileInputStream = new FileInputStream(cacheFile);
        String content = StreamReader.readAll(fileInputStream);
        fileInputStream.close();
        return content;
    }

    /**
     * Equal units skip the rate lookup entirely. Otherwise a non-numeric rate gives code -1 and a
     * zero rate gives -101, the same code getRate throws for a currency absent from the cache. The
     * amount then goes through the source unit's divide with its rate and the target unit's
     * multiply with its rate.
     */
    public static BigDecimal convert(BigDecimal bigDecimal, LabeledUnit labeledUnit, LabeledUnit labeledUnit2) {
        if (!labeledUnit.equals(labeledUnit2)) {
            // Each createProvider call returns a new provider with no rates, so each of these two
            // lookups loads and parses the cache file again.
            String rate = createProvider().getRate(labeledUnit.getLabel());
            String rate2 = createProvider().getRate(labeledUnit2.getLabel());
            if (!DecimalText.isNumeric(rate) || !DecimalText.isNumeric(rate2)) {
                throw new CurrencyException(-1);
            }
            BigDecimal bigDecimal2 = new BigDecimal(rate);
            BigDecimal bigDecimal3 = new BigDecimal(rate2);
            // Checked before the divide and multiply step, so a zero rate never reaches it.
            if (BigDecimal.ZERO.compareTo(bigDecimal2) == 0 || BigDecimal.ZERO.compareTo(bigDecimal3) == 0) {
                throw new CurrencyException(-101);
            }
            bigDecimal = labeledUnit2.multiply(labeledUnit.divide(bigDecimal, bigDecimal2), bigDecimal3);
        }
        // Any value equal to zero is replaced by BigDecimal.ZERO, so a result such as 0.00 comes
        // back as plain 0 whatever its scale.
        return BigDecimal.ZERO.compareTo(bigDecimal) == 0 ? BigDecimal.ZERO : bigDecimal;
    }

    public static void init(Context context) {
        // Set before ensureCacheFile, which throws if this field is still null.
        cacheFile = new File(context.getFilesDir(), "currency/currency_cached.json");
        ensureCacheFile(context);
    }

    public static void refresh(Context context) {
        createProvider().refresh(context);
    }

    /**
     * Whether a network refresh actually starts depends on the provider's preference, expiry and
     * network checks.
     */
    public static void refreshIfStale(Context context) {
        createProvider().refreshIfExpired(context);
    }

    public static Set<String> getCurrencyCodes(Context context) {
        return createProvider().getRates().keySet();
    }

    private static CurrencyProvider createProvider() {
        return new FloatRatesProvider();
    }

    private static void ensureCacheFile(Context context) {
        if (cacheFile == null) {
            throw new RuntimeException("initData not called");
        }
        // Falls back to the bundled rates when the cache is missing or empty.
        boolean useBundledRates = true;
        if (cacheFile.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(cacheFile);
                boolean empty = StreamReader.readAll(fileInputStream).isEmpty();
                fileInputStream.close();
                useBundledRates = empty;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (useBundledRates) {
            try {
                InputStream stream = context.getResources().openRawResource(R.raw.usd);
                String content = StreamReader.readAll(stream);
                stream.close();
                StreamReader.writeText(cacheFile, content);
            } catch (IOException e2) {
                // A failed copy is only logged, and the cache file is left as it was.
                e2.printStackTrace();
            }
        }
    }

    public InstantiationError getInstantiationError() {
        return null;
    }

    protected StreamTokenizer getTokenizer() {
        return null;
    }

    public SequenceInputStream getStream() {
        return null;
    }
}
