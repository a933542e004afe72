/*
 * Supplies currency rates parsed from the cached JSON file and replaces that file with freshly
 * fetched data. load builds the rates map from the cache's top-level objects and then adds USD at
 * rate 1. refresh runs on its own thread: it calls fetchRates, writes the result to the shared
 * cache file, then calls load again. fetchRates tries the web feed first and falls back to a file
 * in Firebase Storage, blocking until that download finishes. The last refresh time is kept in
 * preferences for the expiry check in CurrencyProvider.
 */
package casio.ui.converter.currency;

import android.content.Context;

import casio.core.array.json.JsonArray;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;
import casio.converter.util.support.PreferenceHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public class FloatRatesProvider extends CurrencyProvider {
    private static final String LAST_REFRESH_KEY = "last_time_refresh_currency";

    @Override
    public void load() {
        try {
            // The map is created before parsing and filled only after the loop, so if the JSON
            // fails to parse it stays non-null and empty, and getRate on this instance will not
            // call load again.
            this.rates = new HashMap();
            String json = CurrencyConverter.readCache();
            ArrayList arrayList = new ArrayList();
            JsonObject jsonObject = new JsonObject(json);
            JsonArray names = jsonObject.names();
            for (int i = 0; i < names.length(); i++) {
                // Each top-level value is read as an object with code, rate, date, numericCode and
                // alphaCode; the map key is its code field, not the JSON name.
                JsonObject entry = jsonObject.getJsonObject(names.getString(i));
                String code = entry.getString("code");
                String rate = entry.getString("rate");
                CurrencyRate currencyRate = new CurrencyRate(code, rate);
                currencyRate.setDate(entry.getString("date"));
                currencyRate.setNumericCode(entry.getString("numericCode"));
                currencyRate.setAlphaCode(entry.getString("alphaCode"));
                arrayList.add(currencyRate);
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CurrencyRate currencyRate2 = (CurrencyRate) it.next();
                // Entries that share a code keep the one put last.
                this.rates.put(currencyRate2.getCode(), currencyRate2);
            }
            // Put after the cached entries, so whenever parsing succeeds USD is present at rate 1
            // as the base the other rates are given against, overriding any cached USD rate.
            CurrencyRate currencyRate3 = new CurrencyRate("USD", "1");
            this.rates.put(currencyRate3.getCode(), currencyRate3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a new thread because the fetch blocks on the network. It writes the fetched JSON to
     * the cache, reloads and records the refresh time that refreshIfExpired reads. If the fetch
     * fails, the cache, rates and time are left as they were.
     */
    @Override
    public void refresh(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject fetched = FloatRatesProvider.this.fetchRates();
                    // The cache is written before load so load parses the new data, and the time
                    // is stored only after both succeed.
                    org.apache.commons.io.FileUtils.writeStringToFile(CurrencyConverter.cacheFile, fetched.toString());
                    FloatRatesProvider.this.load();
                    android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putLong(LAST_REFRESH_KEY, System.currentTimeMillis()).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // Falls back to the copy in Firebase Storage when the rates service cannot be read.
    JsonObject fetchRates() throws IOException, InterruptedException, JsonException {
        try {
            // Any exception here, including a parse error, moves on to the storage fallback; the
            // stream is closed in finally either way.
            InputStream stream = new URL("https://www.floatrates.com/daily/usd.json").openStream();
            try {
                JsonObject jsonObject = new JsonObject(readAll(new BufferedReader(new InputStreamReader(stream, Charset.forName("UTF-8")))));
                return jsonObject;
            } finally {
                stream.close();
            }
        } catch (Exception fetchError) {
            // A single-count latch and a one-slot array let the listener callbacks hand the parsed
            // object back to this waiting thread.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final JsonObject[] result = new JsonObject[1];
            final File tempFile = File.createTempFile("currency", "json");
            // The listeners are added without an executor, so the Tasks API delivers them on the
            // main thread; await below would never return if this ran there, and refresh calls it
            // from its own worker thread.
            FirebaseStorage.getInstance().getReference().child("unit_converter").child("currency.json").getFile(tempFile).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                    FileReader reader = null;
                    try {
                        reader = new FileReader(tempFile);
                        // onComplete fires after a failed download too; result stays null unless
                        // the temp file parses.
                        result[0] = new JsonObject(readAll(reader));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonException e2) {
                        e2.printStackTrace();
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }
                        // The temp file is deleted whatever the outcome.
                        tempFile.delete();
                    }
                    countDownLatch.countDown();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exc) {
                    // Both listeners count down on a failed download; with a count of 1 the second
                    // call has no effect, so await returns after the first.
                    countDownLatch.countDown();
                }
            });
            countDownLatch.await();
            // When the fallback also yields nothing, the original fetch error is rethrown rather
            // than a storage error.
            if (result[0] == null) {
                throw fetchError;
            }
            return result[0];
        }
    }

    /**
     * Collects characters one at a time until the reader reports end of input with -1; it does not
     * close the reader.
     */
    private String readAll(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int read = reader.read();
            if (read == -1) {
                return sb.toString();
            }
            sb.append((char) read);
        }
    }

    protected Writer getOutputWriter() {
        return null;
    }

    @Override
    public long getLastRefreshTime(Context context) {
        // Reads the same key that refresh writes after a successful fetch.
        return PreferenceHelper.getLong(context, LAST_REFRESH_KEY);
    }
}
