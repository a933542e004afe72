/*
 * Forwards a spinner selection to the owning UnitConverterFragment, routing it to
 * onSourceUnitSelected or onTargetUnitSelected according to the side given at construction.
 */
package casio.ui.conversion;

import android.view.View;
import android.widget.AdapterView;

import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;

import casio.unit.ConversionSide;
import casio.unit.ConversionUnit;

class UnitSelectionListener implements AdapterView.OnItemSelectedListener {
    private Double cachedValue;
    private UnitConverterFragment converter;
    private ConversionSide side;

    UnitSelectionListener(UnitConverterFragment converter, ConversionSide side) {
        this.converter = converter;
        this.side = side;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Clamps the position. A negative index becomes 0, and a positive index whose item is null
        // is reset to 0, so the loop runs at most once; for example, position 3 with no item there
        // yields the first unit.
        if (position < 0) position = 0;
        while (adapterView.getItemAtPosition(position) == null && position > 0) position = 0;
        ConversionUnit unit = (ConversionUnit) adapterView.getItemAtPosition(position);
        // If even position 0 holds no unit, the selection is ignored.
        if (unit == null) {
            return;
        }
        if (ConversionSide.SOURCE == side) {
            converter.onSourceUnitSelected(unit);
        } else {
            converter.onTargetUnitSelected(unit);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private OutputStreamWriter getStubWriter() {
        return null;
    }

    protected SequenceInputStream getStubStream() {
        return null;
    }

    protected Double getStubDouble() {
        return null;
    }

    public StringBuilder getStubBuilder() {
        return null;
    }
}
