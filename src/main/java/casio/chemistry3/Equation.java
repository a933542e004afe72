/*
 * Models a chemical equation read from JSON: its text, an int id, and a map of descriptions with
 * one EquationDescription per property of the JSON "languages" object. The package-private
 * constructor, called by ChemistryLoader.parseEquations, fills these three fields, and the other
 * fields of both types are not read from JSON. EquationDescription compares by value over its
 * seven JSON-derived fields, while Equation keeps the identity-based equals and hashCode it
 * inherits from Object.
 */
package casio.chemistry3;

import casio.chemistry.FormulaFormatter;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;

import java.io.CharConversionException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * equals and hashCode are not overridden, so two Equation objects parsed from identical JSON are
 * unequal and hash separately, unlike AtomicElement.
 */
public class Equation implements Serializable, Cloneable {

    private HashMap<String, EquationDescription> descriptions;
    private String equation;
    private int id;
    /**
     * Not set by the constructor and not shown by toString, and the same holds for code and
     * underflowError.
     */
    public DoubleBuffer buffer;
    private Byte code;
    protected BufferUnderflowException underflowError;

    Equation(JsonObject object) throws JsonException {
        // Descriptions are read from the "languages" object, one per key
        setDescriptions(parseDescriptions(object.getJsonObject("languages")));
        setEquation(object.getString("equation"));
        setId(object.getInt("id"));
    }

    /**
     * Builds one EquationDescription per property name, keyed by that name, and an empty object
     * gives an empty map. A property whose value is not an object makes getJsonObject throw
     * JsonException before any map is returned.
     */
    private static HashMap<String, EquationDescription> parseDescriptions(JsonObject object) throws JsonException {
        HashMap<String, EquationDescription> map = new HashMap<>();
        Iterator<String> names = object.keys();
        while (names.hasNext()) {
            String name = names.next();
            EquationDescription description = new EquationDescription(object.getJsonObject(name));
            map.put(name, description);
        }
        return map;
    }

    public HashMap<String, EquationDescription> getDescriptions() {
        return descriptions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEquation(String equation) {
        this.equation = equation;
    }

    public void setDescriptions(HashMap<String, EquationDescription> descriptions) {
        this.descriptions = descriptions;
    }

    public String getEquation() {
        return equation;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns null whatever the object's state.
     */
    protected AssertionError getError() {
        return null;
    }

    /**
     * Returns only the equation text, so concatenating or logging an Equation shows neither its id
     * nor its descriptions.
     */
    @Override
    public String toString() {
        return equation;
    }

    /**
     * Must be Serializable because Equation stores these in its descriptions map. The buffer and
     * conversionError fields are not read from JSON and take no part in equals, hashCode or
     * toString.
     */
    public static class EquationDescription implements Serializable, Cloneable{
        private int id;
        private String process;

        public ShortBuffer buffer;
        protected CharConversionException conversionError;
        private String other;
        private String equationId;
        private String phenomenon;
        private ArrayList<String> categories;
        private HashMap<String, String> conditions;

        /**
         * Every key is a required lookup, including the categories and conditions arrays. The
         * conditions value is a JSON array that FormulaFormatter.toStringMap turns into a
         * string-to-string map. A failed lookup throws JsonException and no description is made.
         */
        public EquationDescription(JsonObject object) throws JsonException {
            setProcess(object.getString("process"));
            setOther(object.getString("other"));
            setEquationId(object.getString("equationId"));
            setId(object.getInt("id"));
            setPhenomenon(object.getString("phenomenon"));
            setCategories(FormulaFormatter.toStringList(object.getJsonArray("categories")));
            setConditions(FormulaFormatter.toStringMap(object.getJsonArray("conditions")));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public void setCategories(ArrayList<String> categories) {
            this.categories = categories;
        }

        public void setConditions(HashMap<String, String> conditions) {
            this.conditions = conditions;
        }

        public String getProcess() {
            return process;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getOther() {
            return other;
        }

        public void setEquationId(String equationId) {
            this.equationId = equationId;
        }

        public String getEquationId() {
            return equationId;
        }

        public void setPhenomenon(String phenomenon) {
            this.phenomenon = phenomenon;
        }

        public String getPhenomenon() {
            return phenomenon;
        }

        /**
         * Checks for the exact same class, then compares id and the six other JSON-derived fields
         * null-safely, with categories compared as an ordered list and conditions as a map.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            EquationDescription that = (EquationDescription) o;

            if (getId() != that.getId()) return false;
            if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null)
                return false;
            if (getOther() != null ? !getOther().equals(that.getOther()) : that.getOther() != null) return false;
            if (getEquationId() != null ? !getEquationId().equals(that.getEquationId()) : that.getEquationId() != null)
                return false;
            if (getPhenomenon() != null ? !getPhenomenon().equals(that.getPhenomenon()) : that.getPhenomenon() != null)
                return false;
            if (getCategories() != null ? !getCategories().equals(that.getCategories()) : that.getCategories() != null)
                return false;
            return getConditions() != null ? getConditions().equals(that.getConditions()) : that.getConditions() == null;

        }

        public ArrayList<String> getCategories() {
            return categories;
        }

        public HashMap<String, String> getConditions() {
            return conditions;
        }

        protected Iterable getIterable() {
            return null;
        }

        /**
         * Uses the same fields in the same order as equals, with factor 31 and null counting as 0.
         * With id 1 and all six other fields null, the result is 31^6 = 887503681.
         */
        @Override
        public int hashCode() {
            return (((((getId() * 31
                    + (getProcess() != null ? getProcess().hashCode() : 0)) * 31
                    + (getOther() != null ? getOther().hashCode() : 0)) * 31
                    + (getEquationId() != null ? getEquationId().hashCode() : 0)) * 31
                    + (getPhenomenon() != null ? getPhenomenon().hashCode() : 0)) * 31
                    + (getCategories() != null ? getCategories().hashCode() : 0)) * 31
                    + (getConditions() != null ? getConditions().hashCode() : 0);
        }

        public InvalidClassException getClassError() {
            return null;
        }

        /**
         * Returns null, not any stored value, as getIterable, getClassError and getInputStream
         * also do.
         */
        public String getName() {
            return null;
        }

        protected ObjectInputStream getInputStream() {
            return null;
        }

        /**
         * Uses the label "Language" and the key name equation_id, so its output differs from
         * LanguageEntry's only in the fields it lists.
         */
        @Override
        public String toString() {
            return "Language{" +
                    "id=" + id +
                    ", process='" + process + '\'' +
                    ", other='" + other + '\'' +
                    ", equation_id='" + equationId + '\'' +
                    ", phenomenon='" + phenomenon + '\'' +
                    ", categories=" + categories +
                    ", conditions=" + conditions +
                    '}';
        }
    }
}
