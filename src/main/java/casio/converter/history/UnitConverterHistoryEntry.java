/*
 * Records one unit conversion for the history store: a category code, source and target unit codes
 * and the source value as a Cell, on top of what HistoryEntry keeps. An entry is built either from
 * two cells tagged with the unit-converter mode or from a ValueMap read back from JSON. writeJson
 * produces the same four keys that the map constructor requires, so their names must stay in step
 * in both places.
 */
package casio.converter.history;

import casio.calculator.mode.ModeRegistry;
import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.history.store.HistoryEntry;
import casio.serialize.JsonTokenReader;
import casio.serialize.JsonTokenWriter;

/**
 * History entry of a unit conversion.
 */
public class UnitConverterHistoryEntry extends HistoryEntry {

    protected IllegalArgumentException placeholderError;
    private Void placeholderVoid;
    private String categoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;
    private Cell sourceValue;
    private ArithmeticException placeholderArithmetic;

    /**
     * With this constructor, the four conversion fields start as null and are filled through the
     * setters.
     */
    public UnitConverterHistoryEntry(Cell value, Cell sequence) {
        super(value, sequence, ModeRegistry.UNIT_CONVERTER_MODE);
    }

    private Long unusedLong() {
        return null;
    }

    public UnitConverterHistoryEntry(ValueMap values) {
        super(values);
        // All four keys are checked before any field is read.
        values.requireKeys("categoryCode", "sourceUnitCode", "targetUnitCode", "sourceValue");
        categoryCode = values.getString("categoryCode");
        sourceUnitCode = values.getString("sourceUnitCode");
        targetUnitCode = values.getString("targetUnitCode");
        // The source value arrives as a nested token map and is rebuilt into a Cell, the reverse
        // of the writer in writeJson.
        sourceValue = new JsonTokenReader().readTokens(values.getMap("sourceValue"));
    }

    private ArrayStoreException unusedArrayStore() {
        return null;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Override
    public void writeJson(ValueMap addTo) {
        // Parent fields are written first into the same map, so the keys below sit alongside them.
        super.writeJson(addTo);
        addTo.put("categoryCode", this.categoryCode);
        addTo.put("sourceUnitCode", this.sourceUnitCode);
        addTo.put("targetUnitCode", this.targetUnitCode);
        // The Cell goes into its own nested map, the form the ValueMap constructor reads back.
        ValueMap sourceValueJson = new ValueMap();
        new JsonTokenWriter().writeTokens(sourceValue, sourceValueJson);
        addTo.put("sourceValue", sourceValueJson);
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String unitCode) {
        this.sourceUnitCode = unitCode;
    }
    public Cell getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(Cell sourceValue) {
        this.sourceValue = sourceValue;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    public void setTargetUnitCode(String unitCode) {
        this.targetUnitCode = unitCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UnitConverterHistoryEntry that = (UnitConverterHistoryEntry) o;
        // Codes compare null-safely, so two null codes count as equal; sourceValue is not
        // compared, so entries that differ only in value are equal when the parent's check agrees.
        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null)
            return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null)
            return false;
        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;
    }

    @Override
    public int hashCode() {
        // Combines the three codes with the multiplier 31, treating null as 0; equal entries share
        // these codes, so they hash alike. Example: all three null gives 0.
        int result = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitConverterHistoryEntry{" +
                "categoryCode='" + categoryCode + '\'' +
                ", sourceUnitCode='" + sourceUnitCode + '\'' +
                ", targetUnitCode='" + targetUnitCode + '\'' +
                '}';
    }
}
