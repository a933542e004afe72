/*
 * Describes one group of conversion units: display data such as name, title, description, icon and
 * resource ids; sort values; visibility; the fragment class used to convert within it; and the
 * list of its units. Setters fill it field by field, and setHidden returns this so the call can be
 * chained. findUnit walks the unit list for a code match. copy produces a shallow clone that
 * shares the unit list with the original.
 */
package casio.unit;

import casio.ui.conversion.UnitConverterFragment;

import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable, Cloneable {
    private String name;
    private String title;
    private String description;
    private String code;
    private String iconName;
    protected BigDecimal ratio;
    private int sortOrder;
    private int columns;
    /**
     * Starts at 100 until setOrder is called, whereas sortOrder starts at 0.
     */
    private int order = 100;
    private int iconRes;
    private int precision;
    private int nameResId;
    private IntBuffer buffer;
    private String symbol;
    private Class<? extends UnitConverterFragment> converterClass;

    /**
     * Starts empty, so hasUnits and findUnit work on a category with no units added. setUnits
     * replaces this list by reference rather than copying into it.
     */
    private ArrayList<ConversionUnit> units = new ArrayList<>();
    private boolean hidden = false;
    private Double weight;

    @Override
    public Object clone() {
        // Delegates to copy, so callers get a Category without handling
        // CloneNotSupportedException.
        return this.copy();
    }

    public Category copy() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the units list,
            // converterClass and ratio with the original. A unit added to either one's list shows
            // up in both.
            return (Category)super.clone();
        } catch (CloneNotSupportedException e) {
            return new Category();
        }
    }

    /**
     * Returns this so hiding can be chained onto other setup calls.
     */
    public Category setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setConverterClass(Class<? extends UnitConverterFragment> converterClass) {
        this.converterClass = converterClass;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnits(ArrayList<ConversionUnit> units) {
        this.units = units;
    }

    /**
     * Appends without checking for duplicates. If the same code is added twice, findUnit returns
     * the earlier one.
     */
    public void addUnit(ConversionUnit unit) {
        units.add(unit);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public String openParen() {
        return "(";
    }

    public String closeParen() {
        return ")";
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getOrder() {
        return order;
    }

    public boolean hasUnits() {
        return !units.isEmpty();
    }

    public List<ConversionUnit> getUnits() {
        return units;
    }

    public int getNameResId() {
        return nameResId;
    }

    public String getIconName() {
        return iconName;
    }

    public int getColumns() {
        return columns;
    }

    public String getCode() {
        return code;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getDescription() {
        return description;
    }

    public int getPrecision() {
        return precision;
    }

    public Class<? extends UnitConverterFragment> getConverterClass() {
        return converterClass;
    }

    public boolean isHidden() {
        return hidden;
    }

    public ConversionUnit findUnit(String code) {
        List<ConversionUnit> allUnits = units;
        // Scans the list in order and returns the first unit whose code equals the argument, or
        // null if none match or the list is empty. Each unit needs a non-null code, or the equals
        // call throws NullPointerException.
        for (ConversionUnit unit : allUnits) {
            if (unit.getCode().equals(code)) return unit;
        }
        return null;
    }

    protected InvalidClassException defaultError() {
        return null;
    }

    protected FileOutputStream openStream() {
        return null;
    }

    @Override
    public String toString() {
        // Prints only the code, which keeps ConversionUnit.toString short, since it embeds its
        // category.
        return "Category{" +
               "code='" + code + '\'' +
               '}';
    }

    public ByteBuffer toBuffer() {
        return null;
    }
}
