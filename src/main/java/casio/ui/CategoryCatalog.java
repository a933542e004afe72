/*
 * Builds the unit converter's whole catalog as a new list of Category objects, each with its
 * ConversionUnit children. getCategories adds one category at a time through category(), which
 * numbers each unit by its argument position and links it back to its category. The units
 * themselves come from unit(), which records a code, two string resources, a converter class and
 * an optional factor string. After the last category is added, each category's position in the
 * list becomes its logical order. Apart from the two class constants, nothing is kept between
 * calls, so every call returns objects that no other caller holds.
 */
package casio.ui;

import casio.calc.ratio.RatioScale;
import casio.calc.units.fuel.FuelEconomyUnit;
import casio.converter.pages.BasicPage;
import casio.core.units.time.TimeUnit2;
import casio.ui.conversion.UnitConverterFragment;
import casio.ui.currency.CurrencyConverterFragment;
import casio.ui.units.currency.LabeledUnit;
import casio.ui.units.data.BinaryUnit;
import casio.ui.units.distance.ScaledUnit;
import casio.unit.Category;
import casio.unit.ConversionUnit;
import casio.units.UnitConverter;
import casio.units.rate.RateUnit;
import casio.units.scale2.UnitBase;
import casio.units.temperature.Celsius;
import casio.units.temperature.Fahrenheit;
import casio.units.temperature.Kelvin;
import casio.units2.VolumeConverter;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

/**
 * The unit converter's categories and units, read by CategoryRepository. Each call builds new
 * objects, because the repository trims and sorts the lists in place.
 * Category fields as the screens read them: width = name string, precision = icon drawable,
 * sortOrder = group header string, order = logical position, description = default target unit.
 * A unit with a factor gets it through UnitConverter.setFactor (its size in the category's base
 * unit); the others carry their size in their own class. The fuel classes are named after other
 * units than the ones they compute, so each fuel unit is matched to the class by the value it gives.
 */
public class CategoryCatalog {
    /**
     * Written with its full package name because the simple name ScaledUnit already refers to the
     * imported casio.ui.units.distance.ScaledUnit, which the astronomical category uses. Every
     * length unit shares this one class and differs only in its factor string.
     */
    private static final Class<? extends UnitConverter> LENGTH = casio.calculator.units.length.ScaledUnit.class;
    /**
     * One converter class shared by the area, mass, pressure, energy, angle and power categories,
     * where every unit is told apart only by its factor string.
     */
    private static final Class<? extends UnitConverter> FACTOR = RateUnit.class;

    /**
     * Returns a new list on each call. Every category's default target (the fifth argument of
     * category()) names a unit code listed in that same category, for example "fahrenheit" for
     * temperature and "eur" for currency. Any edit must keep that match. Unit codes are unique
     * only within a category: "kilometer" and "mile" appear in both length and astronomical, so a
     * code alone does not identify a unit.
     */
    public static ArrayList<Category> getCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        // Temperature units pass no factor, so their class alone decides how each converts. Kelvin
        // comes last, so it gets logical order 2.
        categories.add(category("temperature", R.string.ctg_temperature, R.drawable.ic_ctg_temperature, R.string.ctg_group_common, "fahrenheit", BasicPage.class,
                unit("celsius", R.string.temperature_celsius, R.string.temperature_celsius_symbol, Celsius.class),
                unit("fahrenheit", R.string.temperature_fahrenheit, R.string.temperature_fahrenheit_symbol, Fahrenheit.class),
                unit("kelvin", R.string.temperature_kelvin, R.string.temperature_kelvin_symbol, Kelvin.class)));
        // Meter has factor "1", so it is the base unit of this category and every other factor is
        // that unit's length in meters. Worked example: a foot (0.3048) divided by an inch
        // (0.0254) gives 12, and a mile (1609.344) divided by a yard (0.9144) gives 1760.
        categories.add(category("length", R.string.ctg_length, R.drawable.ic_ctg_length, R.string.ctg_group_common, "kilometer", BasicPage.class,
                unit("meter", R.string.length_meter, R.string.length_meter_symbol, LENGTH, "1"),
                unit("millimeter", R.string.length_millimeter, R.string.length_millimeter_symbol, LENGTH, "0.001"),
                unit("centimeter", R.string.length_centimeter, R.string.length_centimeter_symbol, LENGTH, "0.01"),
                unit("inch", R.string.length_inch, R.string.length_inch_symbol, LENGTH, "0.0254"),
                unit("foot", R.string.length_foot, R.string.length_foot_symbol, LENGTH, "0.3048"),
                unit("yard", R.string.length_yard, R.string.length_yard_symbol, LENGTH, "0.9144"),
                unit("kilometer", R.string.length_kilometer, R.string.length_kilometer_symbol, LENGTH, "1000"),
                unit("mile", R.string.length_mile, R.string.length_mile_symbol, LENGTH, "1609.344"),
                unit("nautical_mile", R.string.length_nautical_mile, R.string.length_nautical_mile_symbol, LENGTH, "1852")));
        // The base unit is the square meter. Each imperial factor is the square of the matching
        // length factor: 0.3048 × 0.3048 = 0.09290304 for the square foot, and 1609.344 squared =
        // 2589988.110336 for the square mile.
        categories.add(category("area", R.string.ctg_area, R.drawable.ic_ctg_area, R.string.ctg_group_common, "square_foot", BasicPage.class,
                unit("square_meter", R.string.area_square_meter, R.string.area_square_meter_symbol, FACTOR, "1"),
                unit("square_centimeter", R.string.area_square_centimeter, R.string.area_square_centimeter_symbol, FACTOR, "0.0001"),
                unit("square_inch", R.string.area_square_inch, R.string.area_square_inch_symbol, FACTOR, "0.00064516"),
                unit("square_foot", R.string.area_square_foot, R.string.area_square_foot_symbol, FACTOR, "0.09290304"),
                unit("square_yard", R.string.area_square_yard, R.string.area_square_yard_symbol, FACTOR, "0.83612736"),
                unit("acre", R.string.area_acre, R.string.area_acre_symbol, FACTOR, "4046.8564224"),
                unit("hectare", R.string.area_hectare, R.string.area_hectare_symbol, FACTOR, "10000"),
                unit("square_kilometer", R.string.area_square_kilometer, R.string.area_square_kilometer_symbol, FACTOR, "1000000"),
                unit("square_mile", R.string.area_square_mile, R.string.area_square_mile_symbol, FACTOR, "2589988.110336")));
        // Volume units call the four-argument unit(), so their factor is null and each
        // VolumeConverter nested class carries the size.
        categories.add(category("volume", R.string.ctg_volume, R.drawable.ic_ctg_volume, R.string.ctg_group_common, "us_gallon", BasicPage.class,
                unit("liter", R.string.volume_liter, R.string.volume_liter_symbol, VolumeConverter.Liter.class),
                unit("milliliter", R.string.volume_milliliter, R.string.volume_milliliter_symbol, VolumeConverter.Milliliter.class),
                unit("us_fluid_ounce", R.string.volume_us_fluid_ounce, R.string.volume_us_fluid_ounce_symbol, VolumeConverter.UsFluidOunce.class),
                unit("us_pint", R.string.volume_us_pint, R.string.volume_us_pint_symbol, VolumeConverter.UsPint.class),
                unit("imperial_pint", R.string.volume_imperial_pint, R.string.volume_imperial_pint_symbol, VolumeConverter.ImperialPint.class),
                unit("us_gallon", R.string.volume_us_gallon, R.string.volume_us_gallon_symbol, VolumeConverter.UsGallon.class),
                unit("imperial_gallon", R.string.volume_imperial_gallon, R.string.volume_imperial_gallon_symbol, VolumeConverter.ImperialGallon.class),
                unit("cubic_foot", R.string.volume_cubic_foot, R.string.volume_cubic_foot_symbol, VolumeConverter.CubicFoot.class),
                unit("cubic_meter", R.string.volume_cubic_meter, R.string.volume_cubic_meter_symbol, VolumeConverter.IdentityScale.class)));
        // The base unit is the kilogram, and the factors hold to each other as whole ratios: 16
        // ounces × 0.028349523125 = 0.45359237 (one pound), 14 pounds = 6.35029318 (one stone),
        // and 2000 pounds = 907.18474 (one short ton).
        categories.add(category("mass", R.string.ctg_mass, R.drawable.ic_ctg_mass, R.string.ctg_group_common, "pound", BasicPage.class,
                unit("kilogram", R.string.mass_kilogram, R.string.mass_kilogram_symbol, FACTOR, "1"),
                unit("milligram", R.string.mass_milligram, R.string.mass_milligram_symbol, FACTOR, "0.000001"),
                unit("gram", R.string.mass_gram, R.string.mass_gram_symbol, FACTOR, "0.001"),
                unit("ounce", R.string.mass_ounce, R.string.mass_ounce_symbol, FACTOR, "0.028349523125"),
                unit("pound", R.string.mass_pound, R.string.mass_pound_symbol, FACTOR, "0.45359237"),
                unit("stone", R.string.mass_stone, R.string.mass_stone_symbol, FACTOR, "6.35029318"),
                unit("short_ton", R.string.mass_short_ton, R.string.mass_short_ton_symbol, FACTOR, "907.18474"),
                unit("tonne", R.string.mass_tonne, R.string.mass_tonne_symbol, FACTOR, "1000")));
        // Time units carry no factor string, so a size change belongs in the TimeUnit2 classes,
        // not here.
        categories.add(category("time", R.string.ctg_time, R.drawable.ic_ctg_time, R.string.ctg_group_common, "minute", BasicPage.class,
                unit("second", R.string.time_second, R.string.time_second_symbol, TimeUnit2.Second.class),
                unit("millisecond", R.string.time_millisecond, R.string.time_millisecond_symbol, TimeUnit2.Millisecond.class),
                unit("minute", R.string.time_minute, R.string.time_minute_symbol, TimeUnit2.Minute.class),
                unit("hour", R.string.time_hour, R.string.time_hour_symbol, TimeUnit2.Hour.class),
                unit("day", R.string.time_day, R.string.time_day_symbol, TimeUnit2.Day.class),
                unit("week", R.string.time_week, R.string.time_week_symbol, TimeUnit2.Week.class),
                unit("year", R.string.time_year, R.string.time_year_symbol, TimeUnit2.Year2.class)));
        // Speed units carry no factor string either. Kilometer_per_hour, the default target, is
        // the second unit, with logical order 1.
        categories.add(category("speed", R.string.ctg_speed, R.drawable.ic_ctg_speed, R.string.ctg_group_common, "kilometer_per_hour", BasicPage.class,
                unit("meter_per_second", R.string.speed_meter_per_second, R.string.speed_meter_per_second_symbol, RatioScale.BasePerSecond.class),
                unit("kilometer_per_hour", R.string.speed_kilometer_per_hour, R.string.speed_kilometer_per_hour_symbol, RatioScale.KiloPerHour.class),
                unit("foot_per_second", R.string.speed_foot_per_second, R.string.speed_foot_per_second_symbol, RatioScale.FootPerSecond.class),
                unit("mile_per_hour", R.string.speed_mile_per_hour, R.string.speed_mile_per_hour_symbol, RatioScale.MilePerHour.class),
                unit("knot", R.string.speed_knot, R.string.speed_knot_symbol, RatioScale.Knot.class),
                unit("mach", R.string.speed_mach, R.string.speed_mach_symbol, RatioScale.Mach.class),
                unit("kilometer_per_second", R.string.speed_kilometer_per_second, R.string.speed_kilometer_per_second_symbol, RatioScale.KiloPerSecond.class)));
        // From this category through astronomical, the group header resource is ctg_group_science
        // instead of ctg_group_common. Since the logical order follows this list, each group stays
        // contiguous in the written order. The base unit is the pascal: a bar is 100000 and an
        // atmosphere is 101325 pascals.
        categories.add(category("pressure", R.string.ctg_pressure, R.drawable.ic_ctg_pressure, R.string.ctg_group_science, "bar", BasicPage.class,
                unit("pascal", R.string.pressure_pascal, R.string.pressure_pascal_symbol, FACTOR, "1"),
                unit("hectopascal", R.string.pressure_hectopascal, R.string.pressure_hectopascal_symbol, FACTOR, "100"),
                unit("millimeter_of_mercury", R.string.pressure_millimeter_of_mercury, R.string.pressure_millimeter_of_mercury_symbol, FACTOR, "133.322387415"),
                unit("kilopascal", R.string.pressure_kilopascal, R.string.pressure_kilopascal_symbol, FACTOR, "1000"),
                unit("psi", R.string.pressure_psi, R.string.pressure_psi_symbol, FACTOR, "6894.757293168361"),
                unit("bar", R.string.pressure_bar, R.string.pressure_bar_symbol, FACTOR, "100000"),
                unit("atmosphere", R.string.pressure_atmosphere, R.string.pressure_atmosphere_symbol, FACTOR, "101325"),
                unit("megapascal", R.string.pressure_megapascal, R.string.pressure_megapascal_symbol, FACTOR, "1000000")));
        // The base unit is the joule. Derived entries follow from it: watt_hour 3600 (one watt for
        // 3600 seconds), kilowatt_hour 1000 × 3600 = 3600000, and kilocalorie 1000 × 4.184 = 4184.
        // Factors are passed as strings, so long values such as the electronvolt's reach setFactor
        // with every written digit.
        categories.add(category("energy", R.string.ctg_energy, R.drawable.ic_ctg_energy, R.string.ctg_group_science, "kilocalorie", BasicPage.class,
                unit("joule", R.string.energy_joule, R.string.energy_joule_symbol, FACTOR, "1"),
                unit("electronvolt", R.string.energy_electronvolt, R.string.energy_electronvolt_symbol, FACTOR, "0.0000000000000000001602176634"),
                unit("calorie", R.string.energy_calorie, R.string.energy_calorie_symbol, FACTOR, "4.184"),
                unit("kilojoule", R.string.energy_kilojoule, R.string.energy_kilojoule_symbol, FACTOR, "1000"),
                unit("btu", R.string.energy_btu, R.string.energy_btu_symbol, FACTOR, "1055.05585262"),
                unit("watt_hour", R.string.energy_watt_hour, R.string.energy_watt_hour_symbol, FACTOR, "3600"),
                unit("kilocalorie", R.string.energy_kilocalorie, R.string.energy_kilocalorie_symbol, FACTOR, "4184"),
                unit("kilowatt_hour", R.string.energy_kilowatt_hour, R.string.energy_kilowatt_hour_symbol, FACTOR, "3600000")));
        // Data units alternate a decimal size with its binary counterpart (kilobyte then kibibyte,
        // and so on up to tebibyte). Each size comes from its BinaryUnit class rather than from a
        // factor string.
        categories.add(category("data", R.string.ctg_data, R.drawable.ic_ctg_data, R.string.ctg_group_science, "megabyte", BasicPage.class,
                unit("bit", R.string.data_bit, R.string.data_bit_symbol, BinaryUnit.Unity.class),
                unit("byte", R.string.data_byte, R.string.data_byte_symbol, BinaryUnit.Octet.class),
                unit("kilobyte", R.string.data_kilobyte, R.string.data_kilobyte_symbol, BinaryUnit.Binary3Kilo.class),
                unit("kibibyte", R.string.data_kibibyte, R.string.data_kibibyte_symbol, BinaryUnit.Binary13.class),
                unit("megabyte", R.string.data_megabyte, R.string.data_megabyte_symbol, BinaryUnit.Binary3Mega.class),
                unit("mebibyte", R.string.data_mebibyte, R.string.data_mebibyte_symbol, BinaryUnit.Binary23.class),
                unit("gigabyte", R.string.data_gigabyte, R.string.data_gigabyte_symbol, BinaryUnit.Binary3Giga.class),
                unit("gibibyte", R.string.data_gibibyte, R.string.data_gibibyte_symbol, BinaryUnit.Binary33.class),
                unit("terabyte", R.string.data_terabyte, R.string.data_terabyte_symbol, BinaryUnit.Binary3Tera.class),
                unit("tebibyte", R.string.data_tebibyte, R.string.data_tebibyte_symbol, BinaryUnit.Binary43.class)));
        // None of these units has a factor string. The default target liter_per_100_kilometers
        // must stay equal to the code of the second unit.
        categories.add(category("fuel", R.string.ctg_fuel, R.drawable.ic_ctg_fuel, R.string.ctg_group_science, "liter_per_100_kilometers", BasicPage.class,
                unit("kilometer_per_liter", R.string.fuel_kilometer_per_liter, R.string.fuel_kilometer_per_liter_symbol, FuelEconomyUnit.IdentityFuelEconomy.class),
                unit("liter_per_100_kilometers", R.string.fuel_liter_per_100_kilometers, R.string.fuel_liter_per_100_kilometers_symbol, FuelEconomyUnit.PercentPerUnit.class),
                unit("mile_per_us_gallon", R.string.fuel_mile_per_us_gallon, R.string.fuel_mile_per_us_gallon_symbol, FuelEconomyUnit.LitresPerMile.class),
                unit("mile_per_imperial_gallon", R.string.fuel_mile_per_imperial_gallon, R.string.fuel_mile_per_imperial_gallon_symbol, FuelEconomyUnit.ImperialGallonsPerMile.class),
                unit("mile_per_liter", R.string.fuel_mile_per_liter, R.string.fuel_mile_per_liter_symbol, FuelEconomyUnit.KilometresPerMile.class)));
        // The base unit here is the degree (factor "1"), not the radian, even though radian is the
        // default target. Worked example: radian 57.2957… is 180/π degrees, arcminute 0.01666… is
        // 1/60, arcsecond 0.000277… is 1/3600, and gradian 0.9 is 360/400.
        categories.add(category("angle", R.string.ctg_angle, R.drawable.ic_ctg_angle, R.string.ctg_group_science, "radian", BasicPage.class,
                unit("degree", R.string.angle_degree, R.string.angle_degree_symbol, FACTOR, "1"),
                unit("arcsecond", R.string.angle_arcsecond, R.string.angle_arcsecond_symbol, FACTOR, "0.000277777777777777777777777777777778"),
                unit("arcminute", R.string.angle_arcminute, R.string.angle_arcminute_symbol, FACTOR, "0.0166666666666666666666666666666667"),
                unit("gradian", R.string.angle_gradian, R.string.angle_gradian_symbol, FACTOR, "0.9"),
                unit("radian", R.string.angle_radian, R.string.angle_radian_symbol, FACTOR, "57.2957795130823208767981548141051703"),
                unit("turn", R.string.angle_turn, R.string.angle_turn_symbol, FACTOR, "360")));
        // The base unit is the watt, so kilowatt is 1000 and megawatt 1000000. The two horsepower
        // entries are separate units with different factors.
        categories.add(category("power", R.string.ctg_power, R.drawable.ic_ctg_power, R.string.ctg_group_science, "horsepower", BasicPage.class,
                unit("watt", R.string.power_watt, R.string.power_watt_symbol, FACTOR, "1"),
                unit("btu_per_hour", R.string.power_btu_per_hour, R.string.power_btu_per_hour_symbol, FACTOR, "0.293071070172222"),
                unit("metric_horsepower", R.string.power_metric_horsepower, R.string.power_metric_horsepower_symbol, FACTOR, "735.49875"),
                unit("horsepower", R.string.power_horsepower, R.string.power_horsepower_symbol, FACTOR, "745.69987158227022"),
                unit("kilowatt", R.string.power_kilowatt, R.string.power_kilowatt_symbol, FACTOR, "1000"),
                unit("megawatt", R.string.power_megawatt, R.string.power_megawatt_symbol, FACTOR, "1000000")));
        // Force sizes live in the UnitBase nested classes. Pound_force, the default target, is the
        // sixth unit, with logical order 5.
        categories.add(category("force", R.string.ctg_force, R.drawable.ic_ctg_force, R.string.ctg_group_science, "pound_force", BasicPage.class,
                unit("newton", R.string.force_newton, R.string.force_newton_symbol, UnitBase.NewtonUnit.class),
                unit("dyne", R.string.force_dyne, R.string.force_dyne_symbol, UnitBase.DyneUnit.class),
                unit("millinewton", R.string.force_millinewton, R.string.force_millinewton_symbol, UnitBase.MillinewtonUnit.class),
                unit("poundal", R.string.force_poundal, R.string.force_poundal_symbol, UnitBase.PoundalUnit.class),
                unit("ounce_force", R.string.force_ounce_force, R.string.force_ounce_force_symbol, UnitBase.OunceForceUnit.class),
                unit("pound_force", R.string.force_pound_force, R.string.force_pound_force_symbol, UnitBase.LbfUnit.class),
                unit("kilogram_force", R.string.force_kilogram_force, R.string.force_kilogram_force_symbol, UnitBase.KilogramForceUnit.class),
                unit("kilonewton", R.string.force_kilonewton, R.string.force_kilonewton_symbol, UnitBase.KilonewtonUnit.class),
                unit("kip", R.string.force_kip, R.string.force_kip_symbol, UnitBase.KipUnit.class)));
        // These codes overlap with the length category ("kilometer", "mile"), but they belong to
        // different Category objects and different converter classes. The kilometer here uses
        // ScaledUnit.UnitIdentity, not the length class.
        categories.add(category("astronomical", R.string.ctg_astronomical, R.drawable.ic_ctg_astronomical, R.string.ctg_group_science, "light_year", BasicPage.class,
                unit("kilometer", R.string.astronomical_kilometer, R.string.astronomical_kilometer_symbol, ScaledUnit.UnitIdentity.class),
                unit("mile", R.string.astronomical_mile, R.string.astronomical_mile_symbol, ScaledUnit.Mile.class),
                unit("light_second", R.string.astronomical_light_second, R.string.astronomical_light_second_symbol, ScaledUnit.LightSpeed.class),
                unit("light_minute", R.string.astronomical_light_minute, R.string.astronomical_light_minute_symbol, ScaledUnit.LightMinute.class),
                unit("astronomical_unit", R.string.astronomical_astronomical_unit, R.string.astronomical_astronomical_unit_symbol, ScaledUnit.AstronomicalUnit.class),
                unit("light_day", R.string.astronomical_light_day, R.string.astronomical_light_day_symbol, ScaledUnit.LightDay.class),
                unit("light_year", R.string.astronomical_light_year, R.string.astronomical_light_year_symbol, ScaledUnit.LightYear.class),
                unit("parsec", R.string.astronomical_parsec, R.string.astronomical_parsec_symbol, ScaledUnit.Parsec.class),
                unit("megaparsec", R.string.astronomical_megaparsec, R.string.astronomical_megaparsec_symbol, ScaledUnit.ParsecScaled.class),
                unit("gigaparsec", R.string.astronomical_gigaparsec, R.string.astronomical_gigaparsec_symbol, ScaledUnit.Gigaparsec.class)));
        // This is the only category that opens CurrencyConverterFragment instead of BasicPage, and
        // the only one in the money group. Every currency shares LabeledUnit and has no factor, so
        // this catalog sets no rate for any of them.
        categories.add(category("currency", R.string.ctg_currency, R.drawable.ic_ctg_currency, R.string.ctg_group_money, "eur", CurrencyConverterFragment.class,
                unit("usd", R.string.currency_usd, R.string.currency_usd_symbol, LabeledUnit.class),
                unit("aud", R.string.currency_aud, R.string.currency_aud_symbol, LabeledUnit.class),
                unit("brl", R.string.currency_brl, R.string.currency_brl_symbol, LabeledUnit.class),
                unit("cad", R.string.currency_cad, R.string.currency_cad_symbol, LabeledUnit.class),
                unit("chf", R.string.currency_chf, R.string.currency_chf_symbol, LabeledUnit.class),
                unit("cny", R.string.currency_cny, R.string.currency_cny_symbol, LabeledUnit.class),
                unit("eur", R.string.currency_eur, R.string.currency_eur_symbol, LabeledUnit.class),
                unit("gbp", R.string.currency_gbp, R.string.currency_gbp_symbol, LabeledUnit.class),
                unit("hkd", R.string.currency_hkd, R.string.currency_hkd_symbol, LabeledUnit.class),
                unit("inr", R.string.currency_inr, R.string.currency_inr_symbol, LabeledUnit.class),
                unit("jpy", R.string.currency_jpy, R.string.currency_jpy_symbol, LabeledUnit.class),
                unit("krw", R.string.currency_krw, R.string.currency_krw_symbol, LabeledUnit.class),
                unit("mxn", R.string.currency_mxn, R.string.currency_mxn_symbol, LabeledUnit.class),
                unit("nok", R.string.currency_nok, R.string.currency_nok_symbol, LabeledUnit.class),
                unit("rub", R.string.currency_rub, R.string.currency_rub_symbol, LabeledUnit.class),
                unit("sek", R.string.currency_sek, R.string.currency_sek_symbol, LabeledUnit.class),
                unit("try", R.string.currency_try, R.string.currency_try_symbol, LabeledUnit.class),
                unit("zar", R.string.currency_zar, R.string.currency_zar_symbol, LabeledUnit.class)));
        // The logical order is the order of this list.
        for (int i = 0; i < categories.size(); i++) {
            // Runs after all adds, so the first category (temperature) gets 0 and the last
            // (currency) gets size − 1. This keeps the written order recoverable after the
            // repository sorts the list in place.
            categories.get(i).setOrder(i);
        }
        // The caller owns this list and every Category and ConversionUnit in it, because all of
        // them were created during this call.
        return categories;
    }

    /**
     * Fills one new Category from the arguments. icon goes into the precision field, group into
     * sortOrder and defaultTarget into description, following the mapping in the class comment.
     * The varargs array order becomes each unit's logical order.
     */
    private static Category category(String code, int name, int icon, int group, String defaultTarget,
                                     Class<? extends UnitConverterFragment> fragment, ConversionUnit... units) {
        Category category = new Category();
        category.setCode(code);
        category.setNameResId(name);
        category.setPrecision(icon);
        category.setSortOrder(group);
        category.setDescription(defaultTarget);
        category.setConverterClass(fragment);
        // Worked example for length: meter gets logical order 0, millimeter 1, and so on to
        // nautical_mile 8. Each unit is also pointed back at this category, so a unit object
        // reached on its own still knows its category.
        for (int i = 0; i < units.length; i++) {
            units[i].setLogicalOrder(i);
            units[i].setCategory(category);
            category.addUnit(units[i]);
        }
        return category;
    }

    /**
     * For units whose converter class carries its own size. This overload passes a null factor to
     * the full overload.
     */
    private static ConversionUnit unit(String code, int name, int symbol, Class<? extends UnitConverter> engine) {
        return unit(code, name, symbol, engine, null);
    }

    /**
     * Builds one ConversionUnit. factor is either a decimal string giving the unit's size in the
     * category's base unit, or null when the engine class carries the size.
     */
    private static ConversionUnit unit(String code, int name, int symbol, Class<? extends UnitConverter> engine,
                                       String factor) {
        ConversionUnit unit = new ConversionUnit();
        unit.setCode(code);
        unit.setNameResId(name);
        unit.setSymbolResId(symbol);
        unit.setEngineClass(engine);
        // Called for every unit, with null for class-sized units, so the factor field is always
        // set explicitly rather than left to ConversionUnit's default.
        unit.setFactor(factor);
        return unit;
    }
}
