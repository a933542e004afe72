/*
 * Walks each category of the converter catalog and checks that its name, icon and reference unit
 * resolve, and that each unit has its texts and an engine. It then spot-checks conversions,
 * comparing them with expected values at twelve significant digits. The second test initialises
 * the currency converter, converts over its built-in rates and checks that a code without a rate
 * is refused.
 */
package casio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;

import casio.ui.converter.currency.CurrencyConverter;
import casio.ui.converter.error.CurrencyException;
import casio.ui.units.currency.LabeledUnit;
import casio.unit.Category;
import casio.unit.ConversionUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The units of the converter's catalog on the first commit's engines, whatever the marker check
 * leaves of them on screen, and the currency conversion over the seed rates.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryCatalogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Finds the category by its code and then asks it for the unit; an unknown category fails the
     * test with the category code, while an unknown unit is left to findUnit.
     */
    private static ConversionUnit unit(String category, String code) {
        for (Category c : CategoryCatalog.getCategories()) {
            if (c.getCode().equals(category)) return c.findUnit(code);
        }
        throw new AssertionError(category);
    }

    private static void assertConverts(String expected, String value, String category, String from, String to) {
        // The value goes from the source unit's engine into the target unit's engine, so both
        // units need one.
        BigDecimal result = unit(category, from).getEngine().convertTo(new BigDecimal(value), unit(category, to).getEngine());
        MathContext digits = new MathContext(12);
        // Both sides are rounded to 12 significant digits and compared with compareTo, which
        // ignores scale, so 1000 and 1000.000 are equal; the message names the pair that failed.
        assertEquals(from + " -> " + to, 0, new BigDecimal(expected).round(digits).compareTo(result.round(digits)));
    }

    private static LabeledUnit currency(String code) {
        // Only the label is set, and the converter takes the currency code from it.
        LabeledUnit unit = new LabeledUnit();
        unit.setLabel(code);
        return unit;
    }

    @Test
    public void everyUnitHasItsTextsAndEngineAndConvertsBySize() {
        for (Category category : CategoryCatalog.getCategories()) {
            assertFalse(context.getString(category.getNameResId()).isEmpty());
            // The value of getPrecision is loaded as a drawable, so it must be a valid drawable
            // resource id.
            assertNotNull(context.getResources().getDrawable(category.getPrecision()));
            // The description must be the code of a unit in its own category.
            assertNotNull(category.getCode(), category.findUnit(category.getDescription()));
            for (ConversionUnit unit : category.getUnits()) {
                assertFalse(context.getString(unit.getNameResId()).isEmpty());
                assertFalse(unit.getLocalizedSymbol(context).isEmpty());
                assertNotNull(unit.getCode(), unit.getEngine());
            }
        }
        assertConverts("1000", "1", "length", "kilometer", "meter");
        // 5 miles at 1.609344 km per mile is 8.04672 km.
        assertConverts("8.04672", "5", "length", "mile", "kilometer");
        assertConverts("273.15", "0", "temperature", "celsius", "kelvin");
        assertConverts("10.7639104167", "1", "area", "square_meter", "square_foot");
        assertConverts("3.785411784", "1", "volume", "us_gallon", "liter");
        assertConverts("2.20462262185", "1", "mass", "kilogram", "pound");
        assertConverts("1.5", "90", "time", "minute", "hour");
        assertConverts("3.6", "1", "speed", "meter_per_second", "kilometer_per_hour");
        assertConverts("101.325", "1", "pressure", "atmosphere", "kilopascal");
        assertConverts("1", "3600", "energy", "kilojoule", "kilowatt_hour");
        // A gibibyte is 2^30 = 1073741824 bytes, which is 1.073741824 gigabytes of 10^9 bytes
        // each.
        assertConverts("1.073741824", "1", "data", "gibibyte", "gigabyte");
        // The fuel units are not linear: km/L against L/100 km and miles per gallon.
        assertConverts("10", "10", "fuel", "kilometer_per_liter", "liter_per_100_kilometers");
        // 10 km/L is 10 × 3.785411784 / 1.609344 ≈ 23.52146 miles per US gallon; the next line
        // uses the 4.54609 L imperial gallon and gets about 28.24809.
        assertConverts("23.5214583333", "10", "fuel", "kilometer_per_liter", "mile_per_us_gallon");
        assertConverts("28.2480936332", "10", "fuel", "kilometer_per_liter", "mile_per_imperial_gallon");
        assertConverts("57.2957795131", "1", "angle", "radian", "degree");
        assertConverts("1.34102208960", "1", "power", "kilowatt", "horsepower");
        assertConverts("1000", "1", "force", "kip", "pound_force");
        assertConverts("9460730472580.8", "1", "astronomical", "light_year", "kilometer");
    }

    @Test
    public void currencyConvertsBySeedRatesAndRefusesAnUnknownCode() {
        // init gives the converter the context that it loads the seed rates from, before any
        // conversion below.
        CurrencyConverter.init(context);
        BigDecimal yen = CurrencyConverter.convert(new BigDecimal("2"), currency("EUR"), currency("JPY"));
        assertEquals(0, new BigDecimal("321.875680383").compareTo(yen.round(new MathContext(12))));
        // USD is the base of the rates, fixed at 1.
        assertEquals(0, new BigDecimal("18.7246").compareTo(CurrencyConverter.convert(BigDecimal.ONE, currency("USD"), currency("ZAR"))));
        // XYZ is absent from the code list, and convert throws NO_CURRENCY for it rather than
        // returning a value.
        assertFalse(CurrencyConverter.getCurrencyCodes(context).contains("XYZ"));
        try {
            CurrencyConverter.convert(BigDecimal.ONE, currency("USD"), currency("XYZ"));
            fail("a currency without a rate must be refused");
        } catch (CurrencyException e) {
            assertEquals(CurrencyException.ErrorCodes.NO_CURRENCY, e.getCode());
        }
    }
}
