package casio.conversion.ui;

import casio.unit.ConversionUnit;

/**
 * Source and target unit of a conversion, held by the converter's keyboard host
 * (ConversionController) and set by ConversionPresenter when a spinner changes.
 */
public interface UnitSelection {
    void setSource(ConversionUnit unit);

    void setTarget(ConversionUnit unit);

    ConversionUnit getSource();

    ConversionUnit getTarget();
}
