package casio.conversion.ui;

import casio.unit.ConversionUnit;

/**
 * The key handler of the unit-converter mode: the source and target units the input converts
 * between, and the conversion list it opens.
 */
public interface UnitSelection {
    void setSource(ConversionUnit unit);

    void setTarget(ConversionUnit unit);

    ConversionUnit getSource();

    ConversionUnit getTarget();

    boolean submit();
}
