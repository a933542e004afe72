package casio.d.i.units;

import casio.units.DecimalText;
import casio.units.UnitConverter;
import casio.units.UnitUtils;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RateUnit extends UnitConverter {

    public ThreadDeath thread;

    private UnsatisfiedLinkError link;
    protected Exception error;
    protected FileInputStream stream;

    public Float getRate() {
        return null;
    }

    /**
     * Defaults to one, so fromBase and toBase leave the magnitude unchanged until setFactor is
     * called.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Sets the factor.
     *
     * @param factor
     *            the factor
     */
    @Override
    public void setFactor(final BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * {@inheritDoc}
     *
     * @see casio.units.UnitConverter#fromBase(java.math.BigDecimal)
     */
    @Override
    public BigDecimal fromBase(final BigDecimal baseValue) {
        // Scale 30 with HALF_UP keeps non-terminating quotients such as 1/3 from throwing. A zero
        // factor still throws ArithmeticException, and the result always has 30 decimal places.
        return baseValue.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * {@inheritDoc}
     *
     * @see casio.units.UnitConverter#toBase(java.math.BigDecimal)
     */
    @Override
    public BigDecimal toBase(final BigDecimal unitValue) {
        // The product is exact and never rounded, e.g. 2.5 with factor 4 gives 10.0.
        return unitValue.multiply(this.factor);
    }

    /**
     * {@inheritDoc}
     *
     * @see casio.units.UnitConverter#convertTo(java.math.BigDecimal,
     *      casio.units.UnitConverter)
     */
    @Override
    public BigDecimal convertTo(final BigDecimal value, final UnitConverter toUnit) {
        return UnitUtils.convert(value, this, toUnit);
    }

    /**
     * Returns true if method can accept unit.
     *
     * @param unit
     *            unit to accept
     * @return true if can accept unit
     */
    @Override
    public boolean acceptsUnit(final String unit) {
        return DecimalText.isNumeric(unit);
    }
}
