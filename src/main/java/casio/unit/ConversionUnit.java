/*
 * Describes one convertible unit: its code, ordering, precision, category and the resource ids for
 * its name and symbol. The name and symbol are read from Android resources on first request and
 * cached in fields. The converter engine is built reflectively from engineClass the first time
 * getEngine is called, and the factor string is applied to it then. equals and hashCode both
 * include the engine, so calling either forces the engine to be created.
 */
package casio.unit;

import android.content.Context;

import casio.converter.util.support.StringUtils;
import casio.units.UnitConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

public class ConversionUnit implements Serializable, Cloneable {
    private int logicalOrder;
    private String code;
    /**
     * Kept as text; it is trimmed and parsed into a BigDecimal only when the engine is first
     * built.
     */
    private String factor;
    /**
     * Created lazily by getEngine and reused afterwards. A copy shares the same engine instance
     * with its original.
     */
    private UnitConverter engine;
    private Class<? extends UnitConverter> engineClass;
    private boolean historical = false;
    private String name;
    private String symbol;
    private Category category;
    private int precision;
    private int nameResId;
    private int symbolResId;
    private BigDecimal multiplier;
    protected ShortBuffer buffer;

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    private int getSymbolResId() {
        return symbolResId;
    }

    public void setSymbolResId(int symbolResId) {
        this.symbolResId = symbolResId;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setEngineClass(Class<? extends UnitConverter> engineClass)  {
        this.engineClass = engineClass;
    }
    public int getLogicalOrder() {
        return logicalOrder;
    }

    public void setLogicalOrder(int logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isHistorical() {
        return historical;
    }

    public void setHistorical(boolean historical) {
        this.historical = historical;
    }

    public String getLocalizedName(Context c) {
        // The first resolved string is cached, so later calls return it even if a different
        // Context is passed. If the lookup throws, the exception message is cached as the name
        // instead, so callers still get text back.
        if (name == null) {
            try {
                name = c.getResources().getString(getNameResId());
            } catch(Exception e) {
                name = e.getMessage();
            }
        }
        return name;
    }

    public String getLocalizedSymbol(Context c) {
        return resolveSymbol(c);
    }

    public ConversionUnit copy() {
        try {
            // Shallow field copy: the clone shares the category, engine and cached strings. The
            // fallback returns an empty unit.
            return (ConversionUnit)super.clone();
        } catch (CloneNotSupportedException e) {
            return new ConversionUnit();
        }
    }

    private String resolveSymbol(Context c) {
        if (symbol == null) {
            // Unlike getLocalizedName, this lookup is not wrapped in try/catch. A missing resource
            // throws Resources.NotFoundException out to the caller.
            symbol = c.getResources().getString(getSymbolResId());
        }
        return symbol;
    }

    public UnitConverter getEngine() {
        if (engine == null) {
            try {
                // Needs engineClass to be set and to have an accessible no-argument constructor. A
                // null engineClass or a failing constructor is rethrown as IllegalStateException,
                // and the message names the class.
                setEngine(engineClass.newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create engine from " + engineClass, e);
            }

            // Runs only when the engine is first created. For example, a factor of " 0.3048 " is
            // trimmed and becomes BigDecimal 0.3048. A non-numeric factor makes new BigDecimal
            // throw NumberFormatException.
            if (StringUtils.isNotEmpty(factor)) {
                engine.setFactor(new BigDecimal(factor.trim()));
            }
        }
        return engine;
    }

    private void setEngine(UnitConverter engine) {
        this.engine = engine;
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain ConversionUnit.
        if (o == null || getClass() != o.getClass()) return false;

        ConversionUnit that = (ConversionUnit) o;

        // Primitive fields are compared first, so units that differ there return false before
        // getEngine is reached and builds an engine.
        if (getLogicalOrder() != that.getLogicalOrder()) return false;
        if (isHistorical() != that.isHistorical()) return false;
        if (getPrecision() != that.getPrecision()) return false;
        if (getNameResId() != that.getNameResId()) return false;
        if (getSymbolResId() != that.getSymbolResId()) return false;
        // code, engineClass, engine and category are dereferenced without null checks, so both
        // units must have them set. factor, name and symbol may be null. Because name and symbol
        // are lazy caches, units that match on everything else compare unequal if only one has
        // resolved its strings.
        if (!getCode().equals(that.getCode())) return false;
        if (!engineClass.equals(that.engineClass)) return false;
        // Calls getEngine on both sides, which builds either engine that has not been created yet.
        if (!getEngine().equals(that.getEngine())) return false;
        if (factor != null ? !factor.equals(that.factor) : that.factor != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;
        return getCategory().equals(that.getCategory());
    }

    @Override
    public String toString() {
        // Shows name and symbol as null until they are first resolved. The category shows only its
        // code.
        return "ConversionUnit{" +
                "code='" + code + '\'' +
                ", logicalOrder=" + logicalOrder +
                ", factor='" + factor + '\'' +
                ", historicalUnit=" + historical +
                ", name='" + name + '\'' +
                ", symbol='" + symbol + '\'' +
                ", category=" + category +
                '}';
    }

    /**
     * Hashes the fields that equals compares, except the lazily cached name and symbol, so equal
     * units hash alike and the hash does not change once they are cached. It needs a non-null
     * code, engineClass, engine and category.
     */
    @Override
    public int hashCode() {
        int result = getCode().hashCode();
        result = 31 * result + engineClass.hashCode();
        result = 31 * result + getEngine().hashCode();
        result = 31 * result + getLogicalOrder();
        result = 31 * result + (factor != null ? factor.hashCode() : 0);
        result = 31 * result + (isHistorical() ? 1 : 0);
        result = 31 * result + getPrecision();
        result = 31 * result + getNameResId();
        result = 31 * result + getSymbolResId();
        result = 31 * result + getCategory().hashCode();
        return result;
    }
}
