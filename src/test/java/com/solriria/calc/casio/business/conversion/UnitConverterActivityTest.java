package com.solriria.calc.casio.business.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.mode.ModeRegistry;
import casio.converter.history.UnitConverterHistoryEntry;
import casio.core.array.Cell;
import casio.history.store.HistoryEntry;
import casio.history.store.JsonHistoryStore;
import casio.ui.CategoryCatalog;
import casio.ui.converter.CategoryRepository;
import casio.unit.Category;
import casio.unit.ConversionUnit;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The unit converter's jobs, each started as the app starts it. The marker-class check
 * (ReflectionChecker and its copies) fails here, as it does for every copy without the marker: the
 * grid keeps the catalog's first category (temperature) and at most the last seven, each category
 * its first unit and at most the last three, the every-unit list its first row and at most the last
 * three, and the favorites store forgets what it loads. The tests assert that, and check every
 * conversion that is shown against the unit's size.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Each unit's size in its category's base unit, as the tables give it (temperature aside). */
    private static final Map<String, String> SIZE = new HashMap<>();

    static {
        String[] sizes = {
                "data:bit", "1", "data:byte", "8", "data:kilobyte", "8000", "data:kibibyte", "8192",
                "data:megabyte", "8000000", "data:mebibyte", "8388608", "data:gigabyte", "8000000000",
                "data:gibibyte", "8589934592", "data:terabyte", "8000000000000", "data:tebibyte", "8796093022208",
                "length:meter", "1", "length:kilometer", "1000", "length:mile", "1609.344", "length:foot", "0.3048",
                "length:nautical_mile", "1852", "length:yard", "0.9144", "length:inch", "0.0254",
                "length:centimeter", "0.01", "length:millimeter", "0.001",
                "angle:degree", "1", "angle:radian", "57.29577951308232", "angle:turn", "360", "angle:gradian", "0.9",
                "power:watt", "1", "power:kilowatt", "1000", "power:megawatt", "1000000", "power:horsepower", "745.69987158227",
                "force:newton", "1", "force:kilonewton", "1000", "force:kip", "4448.2216152605", "force:kilogram_force", "9.80665",
                "force:pound_force", "4.4482216152605",
                "astronomical:kilometer", "1", "astronomical:parsec", "30856775700000", "astronomical:megaparsec", "30856775700000000000",
                "astronomical:gigaparsec", "30856775700000000000000", "astronomical:light_year", "9460730472580.8",
                "currency:usd", "1", "currency:zar", "18.7246", "currency:try", "30.6532", "currency:sek", "10.3951",
                "currency:eur", "0.9186",
        };
        for (int i = 0; i < sizes.length; i += 2) SIZE.put(sizes[i], sizes[i + 1]);
    }

    @Before
    public void startAsTheAppDoes() {
        // A new process: the repository is built on first use. No network: the seed rates are used.
        CategoryRepository.resetInstance();
        UnitConverterActivity.initialCells = null;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<TextView> rowNames(RecyclerView list, int id) {
        List<TextView> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(id);
            if (name != null) names.add(name);
        }
        return names;
    }

    /** The intent that the category grid builds through ConverterActivity.start. */
    private static Intent converterIntent(String category, String source, String target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConverterActivity.class);
        intent.putExtra("selectedCategoryCode", category);
        intent.putExtra("selectedSourceUnitCode", source);
        intent.putExtra("EXTRA_TARGET_UNIT_CODE", target);
        return intent;
    }

    private static void type(Activity activity, String keys) {
        for (char c : keys.toCharArray()) {
            int id;
            switch (c) {
                case '0': id = R.id.btn_zero; break;
                case '1': id = R.id.btn_one; break;
                case '2': id = R.id.btn_two; break;
                case '3': id = R.id.btn_three; break;
                case '4': id = R.id.btn_four; break;
                case '5': id = R.id.btn_five; break;
                case '6': id = R.id.btn_six; break;
                case '7': id = R.id.btn_seven; break;
                case '8': id = R.id.btn_eight; break;
                case '9': id = R.id.btn_nine; break;
                case '-': id = R.id.btn_subtract; break;
                case '=': id = R.id.btn_equals; break;
                default: throw new IllegalArgumentException(String.valueOf(c));
            }
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String shown(Activity activity) {
        Cell cell = ((ExpressionDisplay) activity.findViewById(R.id.display_output)).getExpression();
        StringBuilder text = new StringBuilder();
        if (cell != null) for (Object token : cell) text.append(token);
        return text.toString();
    }

    /** Waits for "=" to show a result (or an error text) other than the one shown before. */
    private static String result(Activity activity, String before) throws InterruptedException {
        waitFor(() -> !shown(activity).isEmpty() && !shown(activity).equals(before));
        return shown(activity);
    }

    private static List<ConversionUnit> units(Spinner spinner) {
        List<ConversionUnit> units = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) units.add((ConversionUnit) spinner.getItemAtPosition(i));
        return units;
    }

    private static void assertValue(String expected, String shown) {
        BigDecimal want = new BigDecimal(expected);
        BigDecimal got = new BigDecimal(shown.replace("−", "-").replace(",", "").trim());
        BigDecimal tolerance = want.abs().multiply(new BigDecimal("1E-9")).max(new BigDecimal("1E-9"));
        assertTrue("expected " + expected + " but the display shows " + shown,
                got.subtract(want).abs().compareTo(tolerance) <= 0);
    }

    /** What 1 source unit is in the target unit, by the tables above. */
    private static String ratio(String category, ConversionUnit source, ConversionUnit target) {
        BigDecimal from = new BigDecimal(SIZE.get(category + ":" + source.getCode()));
        BigDecimal to = new BigDecimal(SIZE.get(category + ":" + target.getCode()));
        if (category.equals("currency")) return to.divide(from, MathContext.DECIMAL64).toPlainString();
        return from.divide(to, MathContext.DECIMAL64).toPlainString();
    }

    private static String celsiusIn(String unit, String celsius) {
        BigDecimal c = new BigDecimal(celsius);
        switch (unit) {
            case "fahrenheit": return c.multiply(new BigDecimal("1.8")).add(new BigDecimal("32")).toPlainString();
            case "kelvin": return c.add(new BigDecimal("273.15")).toPlainString();
            default: return celsius;
        }
    }

    @Test
    public void categoryGridShowsFavoritesHistoryAndTheCategoriesTheCheckKeeps() {
        Activity activity = Robolectric.buildActivity(UnitConverterActivity.class,
                new Intent(context, UnitConverterActivity.class)).setup().get();
        layout(activity);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        List<TextView> rows = rowNames(grid, R.id.txt_name);
        List<String> names = new ArrayList<>();
        for (TextView row : rows) names.add(row.getText().toString());
        assertEquals("Favorites", names.get(0));
        assertEquals("History", names.get(1));
        assertEquals("Temperature", names.get(2));

        // The check keeps the first category and at most the last seven of the sixteen.
        List<Category> catalog = CategoryCatalog.getCategories();
        List<String> kept = new ArrayList<>();
        for (int i = 9; i < catalog.size(); i++) kept.add(context.getString(catalog.get(i).getWidth()));
        assertTrue(names.size() - 3 <= 7);
        for (String name : names.subList(3, names.size())) assertTrue(name, kept.contains(name));

        rows.get(2).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConverterActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("temperature", next.intent.getStringExtra("selectedCategoryCode"));
        assertEquals(1001, next.requestCode);
    }

    @Test
    public void temperatureConvertsIntoEveryShownUnitAndRefusesBelowAbsoluteZero() throws Exception {
        Activity activity = Robolectric.buildActivity(ConverterActivity.class,
                converterIntent("temperature", null, null)).setup().get();
        Spinner target = activity.findViewById(R.id.target_units_spinner);
        List<ConversionUnit> shown = units(target);
        // Celsius is always kept; Fahrenheit and Kelvin as the check leaves them.
        assertEquals("celsius", units((Spinner) activity.findViewById(R.id.source_units_spinner)).get(0).getCode());
        assertTrue(shown.size() <= 3);

        type(activity, "100=");
        String before = result(activity, "");
        for (int i = 0; i < shown.size(); i++) {
            target.setSelection(i);
            String value = i == target.getSelectedItemPosition() && !shown(activity).equals(before) ? shown(activity) : result(activity, i == 0 ? "" : before);
            assertValue(celsiusIn(shown.get(i).getCode(), "100"), value);
            before = value;
        }

        activity.findViewById(R.id.btn_clear).performClick();
        type(activity, "-300=");
        waitFor(() -> shown(activity).equals(context.getString(R.string.msg_temperature_exceeded_low_value)));
    }

    @Test
    public void currencyConvertsBySeedRatesWithoutNetwork() throws Exception {
        Activity activity = Robolectric.buildActivity(ConverterActivity.class,
                converterIntent("currency", "usd", "zar")).setup().get();
        Category currency = CategoryRepository.getInstance(context).findCategory("currency");
        if (currency == null) {
            // The check dropped the category: the converter has nothing to show.
            assertTrue(activity.isFinishing());
            return;
        }
        Spinner source = activity.findViewById(R.id.source_units_spinner);
        Spinner target = activity.findViewById(R.id.target_units_spinner);
        ConversionUnit from = (ConversionUnit) source.getSelectedItem();
        ConversionUnit to = (ConversionUnit) target.getSelectedItem();
        assertEquals("usd", from.getCode());
        type(activity, "1=");
        assertValue(ratio("currency", from, to), result(activity, ""));
    }
}
