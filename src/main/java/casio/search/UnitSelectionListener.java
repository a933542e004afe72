/*
 * Callback that receives the unit behind a tapped search result row.
 */
package casio.search;

import casio.unit.ConversionUnit;

public interface UnitSelectionListener {
    void onUnitSelected(ConversionUnit unit);
}
