/*
 * Drives the unit converter's screens under Robolectric, opening the category grid and the
 * converters with the same intents and request codes the app uses, then reading what the screens
 * show. Before each test the shared category repository, the static initialCells hand-off and the
 * network state are reset, so no state leaks from one test to the next. Expected values come from
 * this class's own formulas and the SIZE table, not from the app's conversion code. The shows
 * helper compares them with the displayed text within a relative tolerance, and assertShows keeps
 * running the main looper until they match, because conversions finish in the background.
 */
package com.solriria.calc.casio.business.conversion;

import static org.junit.Assert.assertEquals;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.tokens.NumberToken;
import casio.ui.CategoryCatalog;
import casio.ui.converter.CategoryRepository;
import casio.unit.Category;
import casio.unit.ConversionUnit;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.history.HistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The unit converter's jobs, each started as the app starts it. The marker-class check
 * (ReflectionChecker and its copies) fails here as in every copy without the marker class: the
 * grid keeps the catalog's first category (temperature) and at most the last seven, each category
 * its first unit and at most the last three, the every-unit list its first row and at most the last
 * three, and the favorites store forgets what it loads. The tests assert that, and check each value
 * shown against the units' sizes.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {
    /**
     * Robolectric's application context, used to resolve category and unit names from string
     * resources and to read the shared preferences the activities write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The sizes of the units of the categories after the first that the check can keep. */
    private static final Map<String, String> SIZE = new HashMap<>();

    static {
        // Each key is "category:unit code" and each value is that unit's size in the category's
        // size-1 unit, kept as a string so BigDecimal holds it exactly; for example data:kilobyte
        // 8000 means one kilobyte is 8000 bits.
        String[] sizes = {
                "data:bit", "1", "data:byte", "8", "data:kilobyte", "8000", "data:kibibyte", "8192",
                "data:megabyte", "8E6", "data:mebibyte", "8388608", "data:gigabyte", "8E9",
                "data:gibibyte", "8589934592", "data:terabyte", "8E12", "data:tebibyte", "8796093022208",
                "angle:degree", "1", "angle:arcsecond", "0.000277777777777778", "angle:arcminute", "0.0166666666666667",
                "angle:gradian", "0.9", "angle:radian", "57.2957795130823", "angle:turn", "360",
                "power:watt", "1", "power:btu_per_hour", "0.29307107017", "power:metric_horsepower", "735.49875",
                "power:horsepower", "745.69987158227", "power:kilowatt", "1E3", "power:megawatt", "1E6",
                "force:newton", "1", "force:dyne", "1E-5", "force:millinewton", "1E-3", "force:poundal", "0.138254954376",
                "force:ounce_force", "0.278013850953781", "force:pound_force", "4.4482216152605",
                "force:kilogram_force", "9.80665", "force:kilonewton", "1E3", "force:kip", "4448.2216152605",
                "astronomical:kilometer", "1", "astronomical:mile", "1.609344", "astronomical:light_second", "299792.458",
                "astronomical:light_minute", "17987547.48", "astronomical:astronomical_unit", "149597870.7",
                "astronomical:light_day", "25902068371.2", "astronomical:light_year", "9460730472580.8",
                "astronomical:parsec", "3.0856775814914E13", "astronomical:megaparsec", "3.0856775814914E19",
                "astronomical:gigaparsec", "3.0856775814914E22",
                // Currencies: units per US dollar, the seed rates.
                "currency:usd", "1", "currency:aud", "1.5213", "currency:brl", "4.9712", "currency:cad", "1.3507",
                "currency:chf", "0.8612", "currency:cny", "7.1854", "currency:eur", "0.9186", "currency:gbp", "0.7874",
                "currency:hkd", "7.8203", "currency:inr", "83.0451", "currency:jpy", "147.8375", "currency:krw", "1338.52",
                "currency:mxn", "17.1205", "currency:nok", "10.5187", "currency:rub", "90.2174", "currency:sek", "10.3951",
                "currency:try", "30.6532", "currency:zar", "18.7246",
        };
        // Entries are read two at a time, so the array must have even length; an odd length would
        // throw ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < sizes.length; i += 2) SIZE.put(sizes[i], sizes[i + 1]);
    }

    /**
     * DECIMAL64 gives 16 significant digits with HALF_EVEN rounding; each divide here passes it
     * because BigDecimal.divide without a context throws on non-terminating quotients such as
     * 100/3.
     */
    private static final MathContext PRECISION = MathContext.DECIMAL64;

    /** A value of one unit in another: by the formulas for temperature and fuel, else by size. */
    private static BigDecimal expected(String category, String from, String to, BigDecimal value) {
        // Temperature and fuel go through a common unit (Celsius, km per liter) because their
        // scales have offsets or are reciprocal; every other category multiplies by the source
        // size and divides by the target size, e.g. 5 kilobyte to byte is 5×8000/8 = 5000.
        switch (category) {
            case "temperature":
                return fromCelsius(to, toCelsius(from, value));
            case "fuel":
                return fromKmPerLiter(to, toKmPerLiter(from, value));
            case "currency":
                // Currency sizes are units per dollar, the inverse of the other sizes, so the
                // value is first divided by the source rate to get dollars and then multiplied by
                // the target rate: 2 usd to zar is 2/1×18.7246 = 37.4492.
                return value.divide(new BigDecimal(SIZE.get("currency:" + from)), PRECISION)
                        .multiply(new BigDecimal(SIZE.get("currency:" + to)));
            default:
                // A category or unit code missing from SIZE makes SIZE.get return null, and the
                // BigDecimal constructor then throws NullPointerException, which fails the test
                // instead of comparing anything.
                return value.multiply(new BigDecimal(SIZE.get(category + ":" + from)))
                        .divide(new BigDecimal(SIZE.get(category + ":" + to)), PRECISION);
        }
    }

    /**
     * Any code other than fahrenheit and kelvin, celsius included, is returned unchanged; 212
     * fahrenheit gives (212−32)/1.8 = 100.
     */
    private static BigDecimal toCelsius(String unit, BigDecimal value) {
        switch (unit) {
            case "fahrenheit": return value.subtract(new BigDecimal("32")).divide(new BigDecimal("1.8"), PRECISION);
            case "kelvin": return value.subtract(new BigDecimal("273.15"));
            default: return value;
        }
    }

    /**
     * Inverse of toCelsius: 100 °C gives 100×1.8+32 = 212 fahrenheit and 100+273.15 = 373.15
     * kelvin.
     */
    private static BigDecimal fromCelsius(String unit, BigDecimal celsius) {
        switch (unit) {
            case "fahrenheit": return celsius.multiply(new BigDecimal("1.8")).add(new BigDecimal("32"));
            case "kelvin": return celsius.add(new BigDecimal("273.15"));
            default: return celsius;
        }
    }

    /**
     * Exact factors: kilometers per mile, then liters per US gallon and per imperial gallon,
     * shared by both fuel helpers.
     */
    private static final BigDecimal MILE = new BigDecimal("1.609344");
    private static final BigDecimal US_GALLON = new BigDecimal("3.785411784");
    private static final BigDecimal IMPERIAL_GALLON = new BigDecimal("4.54609");

    /**
     * Brings a fuel value to km per liter, and any unlisted code is taken as km per liter already;
     * liters per 100 km is reciprocal, so 5 gives 100/5 = 20, and a zero input would make divide
     * throw ArithmeticException.
     */
    private static BigDecimal toKmPerLiter(String unit, BigDecimal value) {
        switch (unit) {
            case "liter_per_100_kilometers": return new BigDecimal("100").divide(value, PRECISION);
            // Miles per US gallon to km per liter: 30 gives 30×1.609344/3.785411784 ≈ 12.754.
            case "mile_per_us_gallon": return value.multiply(MILE).divide(US_GALLON, PRECISION);
            case "mile_per_imperial_gallon": return value.multiply(MILE).divide(IMPERIAL_GALLON, PRECISION);
            case "mile_per_liter": return value.multiply(MILE);
            default: return value;
        }
    }

    /**
     * Reverses toKmPerLiter; liters per 100 km is its own inverse, so the same 100/value formula
     * serves both directions, 20 km/L giving 5.
     */
    private static BigDecimal fromKmPerLiter(String unit, BigDecimal value) {
        switch (unit) {
            case "liter_per_100_kilometers": return new BigDecimal("100").divide(value, PRECISION);
            case "mile_per_us_gallon": return value.multiply(US_GALLON).divide(MILE, PRECISION);
            case "mile_per_imperial_gallon": return value.multiply(IMPERIAL_GALLON).divide(MILE, PRECISION);
            case "mile_per_liter": return value.divide(MILE, PRECISION);
            default: return value;
        }
    }

    @Before
    public void startAsTheAppDoes() {
        // A new process builds the repository on first use. No network: the seed rates are used.
        CategoryRepository.resetInstance();
        // initialCells is static and outlives each activity, so without clearing it a grid opened
        // here would still carry the "12" handed over in an earlier test.
        UnitConverterActivity.initialCells = null;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, frames included, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The first evaluation also starts the engine, which can take a while.
        long end = System.currentTimeMillis() + 60000;
        // Each round advances the main looper's clock by 20 ms so posted, delayed and frame work
        // runs, then tests the condition; the real sleep gives background threads time, and the 60
        // s limit is wall-clock time, not looper time.
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            // fail throws AssertionError, which assertShows catches to replace with a message
            // naming the values.
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Lays out the whole window at 1080×6000 px so that the lists lay out far more rows than a
     * phone-height screen would; the closing idle runs work posted during the layout.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list that hold the given view, in their order. */
    private static List<View> rows(Activity activity, int listId, int viewId) {
        layout(activity);
        // The second pass lays out whatever the first pass and its idle changed, such as rows
        // added or rebound after the list first measured.
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        // Only attached children are seen, not adapter items off screen, and a child lacking
        // viewId is skipped, so headers or other row kinds don't count.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(viewId) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Activity openGrid() {
        // setup() takes the activity through create, start, resume and becoming visible, as a
        // launch would.
        return Robolectric.buildActivity(UnitConverterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class)).setup().get();
    }

    /** Taps the grid's row and returns the intent it started, checking its request code. */
    private static Intent tap(Activity grid, String name, int requestCode) {
        for (View row : rows(grid, R.id.recycler_view, R.id.txt_name)) {
            if (text(row, R.id.txt_name).equals(name)) {
                row.performClick();
                // getNextStartedActivityForResult takes the oldest pending start; if the click
                // started nothing it returns null and reading requestCode throws
                // NullPointerException.
                ShadowActivity.IntentForResult next = shadowOf(grid).getNextStartedActivityForResult();
                // The fragment's request code, as the activity keeps it in the low 16 bits.
                assertEquals(requestCode, next.requestCode & 0xffff);
                return next.intent;
            }
        }
        // Reached only when no laid-out row carries the name, which also covers a row that the
        // availability check removed.
        throw new AssertionError(name + " is not shown");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Only 0, 1, 2, 3, 5, minus and equals are mapped; "-300=" presses subtract, three, zero,
     * zero, equals, with an idle after each press so its posted work ends before the next key.
     */
    private static void type(Activity activity, String keys) {
        for (char c : keys.toCharArray()) {
            int id;
            switch (c) {
                case '0': id = R.id.btn_zero; break;
                case '1': id = R.id.btn_one; break;
                case '2': id = R.id.btn_two; break;
                case '3': id = R.id.btn_three; break;
                case '5': id = R.id.btn_five; break;
                case '-': id = R.id.btn_subtract; break;
                case '=': id = R.id.btn_equals; break;
                default: throw new IllegalArgumentException(String.valueOf(c));
            }
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What a display shows, as it describes its drawing. */
    private static String shown(View display) {
        // A display without a content description reads as the empty string, which shows then
        // rejects because new BigDecimal("") throws.
        CharSequence text = display.getContentDescription();
        return text == null ? "" : text.toString();
    }

    private static String text(Cell cell) {
        StringBuilder text = new StringBuilder();
        // Joins each token's toString in order; a null cell gives "", so a missing initial value
        // fails the "12" or "25" comparisons.
        if (cell != null) for (Object token : cell) text.append(token);
        return text.toString();
    }

    /** Reads a shown number, written plainly or as mantissa×10^(exponent). */
    private static boolean shows(BigDecimal expected, String shown) {
        BigDecimal value;
        try {
            // Normalizes the text: Unicode minus to ASCII, thousands commas and closing
            // parentheses removed, then split on "×10^(" or "*10^("; "1.5×10^(−3)" becomes "1.5"
            // and "-3", so 0.0015.
            String[] parts = shown.replace("−", "-").replace(",", "").replace(")", "").trim().split("[*×]10\\^\\(");
            value = new BigDecimal(parts[0]);
            // A non-numeric exponent throws NumberFormatException too, so any unreadable text
            // returns false and waitFor keeps polling.
            if (parts.length > 1) value = value.scaleByPowerOfTen(Integer.parseInt(parts[1]));
        } catch (NumberFormatException e) {
            return false;
        }
        // Relative tolerance of 1E-7 of the expected value, floored at 1E-9 near zero: expected
        // 212 allows ±0.0000212, expected 0 allows ±1E-9.
        BigDecimal tolerance = expected.abs().multiply(new BigDecimal("1E-7")).max(new BigDecimal("1E-9"));
        return value.subtract(expected).abs().compareTo(tolerance) <= 0;
    }

    /** Waits until the display shows the value: the conversions run in the background. */
    private static void assertShows(BigDecimal expected, View display) throws InterruptedException {
        try {
            // The AssertionError from waitFor's timeout is replaced with one naming the expected
            // value and the last shown text.
            waitFor(() -> shows(expected, shown(display)));
        } catch (AssertionError e) {
            fail("expected " + expected + " but the display shows " + shown(display));
        }
    }

    private static List<ConversionUnit> units(Spinner spinner) {
        List<ConversionUnit> units = new ArrayList<>();
        // Reads through the adapter's count, so it lists every unit offered, not only the visible
        // one; the cast requires each item to be a ConversionUnit.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) units.add((ConversionUnit) spinner.getItemAtPosition(i));
        return units;
    }

    /** The names of the categories that the check may keep besides the first. */
    private List<String> lastSeven() {
        List<Category> catalog = CategoryCatalog.getCategories();
        List<String> names = new ArrayList<>();
        // Starts at size−7 to get the catalog's last seven categories, resolved through string
        // resources so they compare with row text; with 12 categories that is indices 5 to 11.
        for (int i = catalog.size() - 7; i < catalog.size(); i++) names.add(context.getString(catalog.get(i).getNameResId()));
        return names;
    }

    @Test
    public void categoryGridShowsFavoritesHistoryAndTheCategoriesTheCheckKeeps() {
        // The calculator's input, as CalculatorPresenter.openUnitConverter hands it over.
        UnitConverterActivity.initialCells = new Cell(new Token[]{new NumberToken("12")});
        // The grid is expected to list Favorites and History before the categories, then
        // Temperature as the catalog's first category.
        Activity grid = openGrid();
        List<String> names = new ArrayList<>();
        for (View row : rows(grid, R.id.recycler_view, R.id.txt_name)) names.add(text(row, R.id.txt_name));
        assertEquals("Favorites", names.get(0));
        assertEquals("History", names.get(1));
        assertEquals("Temperature", names.get(2));
        // Rows after the third need only be among the last seven, so the test holds however many
        // of them the check keeps.
        assertTrue(lastSeven().containsAll(names.subList(3, names.size())));

        // 1001 is the request code for opening a category's converter, as tap checks in the low 16
        // bits.
        Intent converter = tap(grid, "Temperature", 1001);
        assertEquals(ConverterActivity.class.getName(), converter.getComponent().getClassName());
        assertEquals("temperature", converter.getStringExtra("selectedCategoryCode"));
        // The initial value travels as JSON in the extra, and parseJson turns it back into a Cell
        // whose tokens should read "12".
        assertEquals("12", text(ExpressionFormatter.parseJson(converter.getStringExtra("EXTRA_INITIAL_VALUE"))));
    }

    @Test
    public void converterConvertsIntoEveryShownUnitAndRefusesBelowAbsoluteZero() throws Exception {
        Intent intent = tap(openGrid(), "Temperature", 1001);
        Activity converter = open(ConverterActivity.class, intent);
        Spinner source = converter.findViewById(R.id.source_units_spinner);
        Spinner target = converter.findViewById(R.id.target_units_spinner);
        View display = converter.findViewById(R.id.display_output);
        // Celsius, the first unit, is always kept; Fahrenheit and Kelvin as the check leaves them.
        List<ConversionUnit> shown = units(target);
        assertEquals("celsius", ((ConversionUnit) source.getSelectedItem()).getCode());
        assertEquals("celsius", shown.get(0).getCode());

        // Converts 100 °C; each target selection below then waits until the display shows it in
        // that unit, e.g. 212 for fahrenheit or 373.15 for kelvin.
        type(converter, "100=");
        for (int i = shown.size() - 1; i >= 0; i--) {
            target.setSelection(i);
            assertShows(expected("temperature", "celsius", shown.get(i).getCode(), new BigDecimal("100")), display);
        }

        // Below absolute zero the conversion is refused with the converter's message.
        Activity again = open(ConverterActivity.class, intent);
        View output = again.findViewById(R.id.display_output);
        // −300 °C lies below −273.15 °C, so the display should show the low-temperature message
        // instead of a number.
        type(again, "-300=");
        String message = again.getString(R.string.msg_temperature_exceeded_low_value);
        try {
            waitFor(() -> shown(output).equals(message));
        } catch (AssertionError e) {
            // On timeout the message also gives the input display, telling whether the typed value
            // or the refusal went wrong.
            fail("-300 °C shows " + shown(output) + " for " + shown(again.findViewById(R.id.display_input)));
        }
    }

    @Test
    public void everyUnitListShowsTheValueInEachUnitTheCheckKeeps() throws Exception {
        // The shown category with the most units.
        Activity grid = openGrid();
        Category category = null;
        for (Category shown : CategoryRepository.getInstance(context).getCategories()) {
            // Strict > keeps the earlier category on a tie, so among equal-sized categories the
            // first listed wins.
            if (category == null || shown.getUnits().size() > category.getUnits().size()) category = shown;
        }
        Activity converter = open(ConverterActivity.class, tap(grid, context.getString(category.getNameResId()), 1001));
        ConversionUnit source = (ConversionUnit) ((Spinner) converter.findViewById(R.id.source_units_spinner)).getSelectedItem();
        type(converter, "5=");
        // Waits for a non-empty result so the next "=" acts on a shown result and opens the
        // every-unit list instead of evaluating again.
        waitFor(() -> !shown(converter.findViewById(R.id.display_output)).isEmpty());
        // "=" again on the shown result opens the value in every unit.
        type(converter, "=");
        Intent intent = shadowOf(converter).getNextStartedActivity();
        assertEquals(ConversionActivity.class.getName(), intent.getComponent().getClassName());

        Activity list = open(ConversionActivity.class, intent);
        List<View> rows = rows(list, R.id.recycler_view, R.id.display_output);
        List<ConversionUnit> others = new ArrayList<>(category.getUnits());
        // remove(Object) relies on ConversionUnit equality; if the source were not in the list,
        // others would keep every unit.
        others.remove(source);
        // The first row always stays, then at most the last three.
        assertEquals(others.isEmpty() ? 0 : 1, Math.min(rows.size(), 1));
        assertTrue(rows.size() <= Math.min(others.size(), 4));
        for (int i = 0; i < rows.size(); i++) {
            // Row 0 is the first other unit and row i the matching one of the last rows: with 10
            // other units and 4 rows, rows 1 to 3 map to units 7, 8 and 9.
            ConversionUnit unit = others.get(i == 0 ? 0 : others.size() - rows.size() + i);
            assertEquals(unit.getLocalizedName(context), text(rows.get(i), R.id.txt_name));
            assertShows(expected(category.getCode(), source.getCode(), unit.getCode(), new BigDecimal("5")),
                    rows.get(i).findViewById(R.id.display_output));
        }
    }

    @Test
    public void currencyConvertsBySeedRatesWithoutNetwork() throws Exception {
        // As a favorite or a history entry opens it: US dollar to South African rand.
        Intent intent = new Intent(context, ConverterActivity.class);
        intent.putExtra("selectedCategoryCode", "currency");
        intent.putExtra("selectedSourceUnitCode", "usd");
        // These extras pick the category, source and target directly, skipping the grid as a
        // favorite or history entry does.
        intent.putExtra("EXTRA_TARGET_UNIT_CODE", "zar");
        Activity converter = open(ConverterActivity.class, intent);
        if (CategoryRepository.getInstance(context).findCategory("currency") == null) {
            // The check dropped the category: there is nothing to convert in.
            assertTrue(converter.isFinishing());
            return;
        }
        ConversionUnit from = (ConversionUnit) ((Spinner) converter.findViewById(R.id.source_units_spinner)).getSelectedItem();
        // The target is read back rather than assumed to be zar, because the converter may not
        // keep that unit and then selects another.
        ConversionUnit to = (ConversionUnit) ((Spinner) converter.findViewById(R.id.target_units_spinner)).getSelectedItem();
        assertEquals("usd", from.getCode());
        type(converter, "2=");
        assertShows(expected("currency", "usd", to.getCode(), new BigDecimal("2")), converter.findViewById(R.id.display_output));
    }

    @Test
    public void favoriteIsStoredAndTheFavoritesScreenShowsWhatTheCheckLeaves() throws Exception {
        Activity converter = open(ConverterActivity.class, tap(openGrid(), "Temperature", 1001));
        ConversionUnit target = (ConversionUnit) ((Spinner) converter.findViewById(R.id.target_units_spinner)).getSelectedItem();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(converter).clickMenuItem(R.id.action_add_favorites));
        // With only this favorite stored, the preference string is exactly
        // "category:source:target".
        assertEquals("temperature:celsius:" + target.getCode(), PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_key_unit_converter_favorites", null));
        Toolbar actionBar = converter.findViewById(R.id.action_bar);
        // After adding, the same menu item's title switches to the remove action.
        assertEquals(context.getString(R.string.action_remove_favorites),
                actionBar.getMenu().findItem(R.id.action_add_favorites).getTitle().toString());

        // 287 is the request code the grid uses to open the favorites screen.
        Activity favorites = open(UnitConverterFavoritesActivity.class, tap(openGrid(), "Favorites", 287));
        // The favorites store clears the list it loads when the marker class is missing.
        assertEquals(0, rows(favorites, R.id.recycler_view, R.id.favorites_item_name).size());
        // The info layout stands in for the empty list and must be visible when no favorite rows
        // are shown.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.layout_info_favorites).getVisibility());
    }

    @Test
    public void historyListsTheConversionAndReopensItWithItsValue() throws Exception {
        Activity converter = open(ConverterActivity.class, tap(openGrid(), "Temperature", 1001));
        ConversionUnit target = (ConversionUnit) ((Spinner) converter.findViewById(R.id.target_units_spinner)).getSelectedItem();
        type(converter, "25=");
        // Waiting for the result ensures this conversion has finished before the history is
        // opened.
        assertShows(expected("temperature", "celsius", target.getCode(), new BigDecimal("25")), converter.findViewById(R.id.display_output));

        Activity grid = openGrid();
        Intent historyIntent = tap(grid, "History", 1002);
        Activity history = open(HistoryActivity.class, historyIntent);
        List<View> rows = new ArrayList<>();
        // The list is collected afresh each round because history entries load in the background;
        // exactly one row is expected, for the single conversion done here.
        waitFor(() -> {
            rows.clear();
            rows.addAll(rows(history, R.id.recycler_view, R.id.btn_edit));
            return rows.size() == 1;
        });
        assertTrue(shown(rows.get(0).findViewById(R.id.display_input)).startsWith("25"));
        rows.get(0).findViewById(R.id.btn_edit).performClick();

        // The chosen entry comes back to the grid, which opens the converter with its value.
        ShadowActivity shadowHistory = shadowOf(history);
        assertTrue(history.isFinishing());
        // receiveResult delivers the history's result code and data to the grid's onActivityResult
        // under the history's request intent, as a return from that screen would.
        shadowOf(grid).receiveResult(historyIntent, shadowHistory.getResultCode(), shadowHistory.getResultIntent());
        Intent reopened = shadowOf(grid).getNextStartedActivity();
        assertEquals("temperature", reopened.getStringExtra("selectedCategoryCode"));
        assertEquals("celsius", reopened.getStringExtra("selectedSourceUnitCode"));
        assertEquals(target.getCode(), reopened.getStringExtra("EXTRA_TARGET_UNIT_CODE"));
        assertEquals("25", text(ExpressionFormatter.parseJson(reopened.getStringExtra("EXTRA_INITIAL_VALUE"))));
        // The converter opens with the value, and "=" converts it again.
        Activity again = open(ConverterActivity.class, reopened);
        // The reopened converter shows the handed-over value in its input before any key is
        // pressed.
        assertEquals("25", shown(again.findViewById(R.id.display_input)));
        type(again, "=");
        assertShows(expected("temperature", "celsius", target.getCode(), new BigDecimal("25")), again.findViewById(R.id.display_output));
    }
}
