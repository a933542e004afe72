/*
 * Checks that 100 °C converts to 212 °F and that a Kelvin value below zero is refused with
 * TEMPERATURE_LOW.
 */
package casio.units.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import casio.ui.converter.error.CurrencyException;

import java.math.BigDecimal;

import org.junit.Test;

public class TemperatureConverterTest {
    @Test
    public void convertsThroughCelsiusAndRefusesBelowAbsoluteZero() {
        BigDecimal f = TemperatureConverter.convert(new BigDecimal("100"), new Celsius(), new Fahrenheit());
        // compareTo ignores scale, so 212 matches whatever number of decimals the result carries.
        assertEquals(0, new BigDecimal("212").compareTo(f));
        try {
            TemperatureConverter.convert(new BigDecimal("-1"), new Kelvin(), new Celsius());
            fail("below absolute zero must be refused");
        } catch (CurrencyException e) {
            assertEquals(CurrencyException.ErrorCodes.TEMPERATURE_LOW, e.getCode());
        }
    }
}
