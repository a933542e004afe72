/*
 * Models a chemical element record built from a JSON object, with its per-language variants held
 * in the nested LanguageEntry type. The package-private constructor reads every scalar field by
 * key, builds the language map through parseLanguages, and turns two JSON arrays into string lists
 * through FormulaFormatter. After that, all state sits in plain fields behind getters and setters.
 * equals, hashCode and toString each walk the same sixteen fields, so any change to the field set
 * must be made in all three. Instances are Serializable, so the entries stored in the language map
 * are Serializable as well.
 */
package casio.chemistry3;

import casio.chemistry.FormulaFormatter;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Temperatures, mass, weight and electronegativity are kept as the strings read from JSON, so no
 * numeric parsing or unit handling happens here, and callers that need numbers must parse them.
 */
public class AtomicElement implements Serializable, Cloneable {

    private int id;
    private String meltingTemp;
    private String color;
    private String more;
    private String mass;
    private String weight;
    private String boilingTemp;
    private String enName;
    private String ionPower;
    private String electronegativity;
    private String formula;
    private String viName;
    private String status;
    private ArrayList<String> productIds;
    /**
     * Keyed by the property names of the JSON "languages" object, and each value is built from
     * that property's nested object.
     */
    private HashMap<String, LanguageEntry> languages;
    private ArrayList<String> equationIds;

    /**
     * Each getString, getInt or getJsonObject lookup that fails raises JsonException and aborts
     * construction, so a record without every scalar key and the "languages" object cannot be
     * built. The two id lists are read with optJsonArray instead of a get-style lookup. Each
     * setter only stores its argument, so the order of the calls carries no dependency.
     */
    AtomicElement(JsonObject object) throws JsonException {
        setMeltingTemp(object.getString("meltingTemp"));
        setColor(object.getString("color"));
        setLanguages(parseLanguages(object.getJsonObject("languages")));
        setMore(object.getString("more"));
        setMass(object.getString("mass"));
        setWeight(object.getString("weight"));
        setBoilingTemp(object.getString("boilingTemp"));
        setEnName(object.getString("enName"));
        setIonPower(object.getString("ionPower"));
        setElectronegativity(object.getString("electronegativity"));
        setFormula(object.getString("formula"));
        setViName(object.getString("viName"));
        setId(object.getInt("id"));
        // The JSON key is "productsIds", with an extra s compared with the field name.
        setProductIds(FormulaFormatter.toStringList(object.optJsonArray("productsIds")));
        // The equation id list comes from the key "reactantsIds", so the field name does not match
        // its JSON key.
        setEquationIds(FormulaFormatter.toStringList(object.optJsonArray("reactantsIds")));
        setStatus(object.getString("status"));
    }

    /**
     * Turns each property of the given object into a map entry, with the property name as key and
     * a LanguageEntry built from its nested object as value, and an empty object gives an empty
     * map. A property whose value is not an object makes getJsonObject throw JsonException, and
     * the method then returns no partial map.
     */
    static HashMap<String, LanguageEntry> parseLanguages(JsonObject json) throws JsonException {
        HashMap<String, LanguageEntry> map = new HashMap<>();
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            map.put(name, new LanguageEntry(json.getJsonObject(name)));
        }
        return map;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeltingTemp(String meltingTemp) {
        this.meltingTemp = meltingTemp;
    }

    public void setProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
    }

    /**
     * Stores the caller's map itself, so later changes made through that reference show in
     * getLanguages and change the results of equals and hashCode; the two list setters behave the
     * same way.
     */
    public void setLanguages(HashMap<String, LanguageEntry> languages) {
        this.languages = languages;
    }

    public String getMeltingTemp() {
        return meltingTemp;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEquationIds(ArrayList<String> equationIds) {
        this.equationIds = equationIds;
    }

    public String getColor() {
        return color;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getMore() {
        return more;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getMass() {
        return mass;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setBoilingTemp(String boilingTemp) {
        this.boilingTemp = boilingTemp;
    }

    public String getBoilingTemp() {
        return boilingTemp;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getEnName() {
        return enName;
    }

    public void setIonPower(String ionPower) {
        this.ionPower = ionPower;
    }

    public String getIonPower() {
        return ionPower;
    }

    public void setElectronegativity(String electronegativity) {
        this.electronegativity = electronegativity;
    }

    public String getElectronegativity() {
        return electronegativity;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormula() {
        return formula;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    public String getViName() {
        return viName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getProductIds() {
        return productIds;
    }

    public ArrayList<String> getEquationIds() {
        return equationIds;
    }

    /**
     * Returns the live map, not a copy, so edits through the result change this element.
     */
    public HashMap<String, LanguageEntry> getLanguages() {
        return languages;
    }

    // True when the Vietnamese name, English name and formula are all non-empty
    public boolean isComplete() {
        // All three getters must return non-null here, since isEmpty is called on each value
        // directly. The && chain stops at the first empty value: with viName "x" and enName "",
        // the result is false and the formula is never read.
        return !getViName().isEmpty() && !getEnName().isEmpty() && !getFormula().isEmpty();
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an
     * AtomicElement. It then checks id and each other field null-safely, returning false at the
     * first mismatch. The lists and the language map compare by content, so for the map
     * LanguageEntry.equals decides whether entries match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AtomicElement that = (AtomicElement) o;

        if (getId() != that.getId()) return false;
        if (getMeltingTemp() != null ? !getMeltingTemp().equals(that.getMeltingTemp()) : that.getMeltingTemp() != null)
            return false;
        if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null) return false;
        if (getMore() != null ? !getMore().equals(that.getMore()) : that.getMore() != null) return false;
        if (getMass() != null ? !getMass().equals(that.getMass()) : that.getMass() != null) return false;
        if (getWeight() != null ? !getWeight().equals(that.getWeight()) : that.getWeight() != null) return false;
        if (getBoilingTemp() != null ? !getBoilingTemp().equals(that.getBoilingTemp()) : that.getBoilingTemp() != null)
            return false;
        if (getEnName() != null ? !getEnName().equals(that.getEnName()) : that.getEnName() != null) return false;
        if (getIonPower() != null ? !getIonPower().equals(that.getIonPower()) : that.getIonPower() != null)
            return false;
        if (getElectronegativity() != null ? !getElectronegativity().equals(that.getElectronegativity()) : that.getElectronegativity() != null)
            return false;
        if (getFormula() != null ? !getFormula().equals(that.getFormula()) : that.getFormula() != null) return false;
        if (getViName() != null ? !getViName().equals(that.getViName()) : that.getViName() != null) return false;
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) return false;
        if (getProductIds() != null ? !getProductIds().equals(that.getProductIds()) : that.getProductIds() != null)
            return false;
        if (getLanguages() != null ? !getLanguages().equals(that.getLanguages()) : that.getLanguages() != null)
            return false;
        return getEquationIds() != null ? getEquationIds().equals(that.getEquationIds()) : that.getEquationIds() == null;

    }

    /**
     * Folds the same sixteen fields as equals in the same order: the running value starts at id,
     * and for each field it is multiplied by 31 and the field's hash is added, with null counting
     * as 0, so equal objects get equal hashes. Products wrap around in int arithmetic: id 1 with
     * every other field null gives 31 to the 15th power, wrapped to an int.
     */
    @Override
    public int hashCode() {
        return ((((((((((((((getId() * 31
                + (getMeltingTemp() != null ? getMeltingTemp().hashCode() : 0)) * 31
                + (getColor() != null ? getColor().hashCode() : 0)) * 31
                + (getMore() != null ? getMore().hashCode() : 0)) * 31
                + (getMass() != null ? getMass().hashCode() : 0)) * 31
                + (getWeight() != null ? getWeight().hashCode() : 0)) * 31
                + (getBoilingTemp() != null ? getBoilingTemp().hashCode() : 0)) * 31
                + (getEnName() != null ? getEnName().hashCode() : 0)) * 31
                + (getIonPower() != null ? getIonPower().hashCode() : 0)) * 31
                + (getElectronegativity() != null ? getElectronegativity().hashCode() : 0)) * 31
                + (getFormula() != null ? getFormula().hashCode() : 0)) * 31
                + (getViName() != null ? getViName().hashCode() : 0)) * 31
                + (getStatus() != null ? getStatus().hashCode() : 0)) * 31
                + (getProductIds() != null ? getProductIds().hashCode() : 0)) * 31
                + (getLanguages() != null ? getLanguages().hashCode() : 0)) * 31
                + (getEquationIds() != null ? getEquationIds().hashCode() : 0);
    }

    /**
     * The label is the literal "ChemistryAtomic", not the class name, and null fields print as the
     * text null. The language map prints through LanguageEntry.toString.
     */
    @Override
    public String toString() {
        return "ChemistryAtomic{" +
                "id=" + id +
                ", meltingTemp='" + meltingTemp + '\'' +
                ", color='" + color + '\'' +
                ", more='" + more + '\'' +
                ", mass='" + mass + '\'' +
                ", weight='" + weight + '\'' +
                ", boilingTemp='" + boilingTemp + '\'' +
                ", enName='" + enName + '\'' +
                ", ionPower='" + ionPower + '\'' +
                ", electronegativity='" + electronegativity + '\'' +
                ", formula='" + formula + '\'' +
                ", viName='" + viName + '\'' +
                ", status='" + status + '\'' +
                ", productIds=" + productIds +
                ", languages=" + languages +
                ", equationIds=" + equationIds +
                '}';
    }

    /**
     * One language variant of an element, read from a nested JSON object. atomicId is kept as a
     * string, while this entry's own id is an int. It must be Serializable because a serialized
     * AtomicElement carries these entries in its map.
     */
    public static class LanguageEntry implements Serializable {

        private int id;
        private String color;
        private String more;
        private String viName;
        private String enName;
        private String atomicId;
        private String status;

        /**
         * Every key is a required lookup, so a missing one raises JsonException and no entry is
         * made.
         */
        public LanguageEntry(JsonObject json) throws JsonException {
            setColor(json.getString("color"));
            setMore(json.getString("more"));
            setViName(json.getString("viName"));
            setId(json.getInt("id"));
            setEnName(json.getString("enName"));
            setAtomicId(json.getString("atomicId"));
            setStatus(json.getString("status"));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getMore() {
            return more;
        }

        public void setViName(String viName) {
            this.viName = viName;
        }

        public String getViName() {
            return viName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getEnName() {
            return enName;
        }

        public void setAtomicId(String atomicId) {
            this.atomicId = atomicId;
        }

        public String getAtomicId() {
            return atomicId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Same exact-class rule as the outer equals, applied to id and the six string fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            LanguageEntry entry = (LanguageEntry) o;

            if (getId() != entry.getId()) return false;
            if (getColor() != null ? !getColor().equals(entry.getColor()) : entry.getColor() != null) return false;
            if (getMore() != null ? !getMore().equals(entry.getMore()) : entry.getMore() != null) return false;
            if (getViName() != null ? !getViName().equals(entry.getViName()) : entry.getViName() != null) return false;
            if (getEnName() != null ? !getEnName().equals(entry.getEnName()) : entry.getEnName() != null) return false;
            if (getAtomicId() != null ? !getAtomicId().equals(entry.getAtomicId()) : entry.getAtomicId() != null)
                return false;
            return getStatus() != null ? getStatus().equals(entry.getStatus()) : entry.getStatus() == null;

        }

        /**
         * Starts from id and folds in the six strings with factor 31, counting null as 0. With id
         * 2 and every string null, the result is 2 × 31^6 = 2 × 887503681 = 1775007362, which
         * still fits in an int.
         */
        @Override
        public int hashCode() {
            int result = getId();
            result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
            result = 31 * result + (getMore() != null ? getMore().hashCode() : 0);
            result = 31 * result + (getViName() != null ? getViName().hashCode() : 0);
            result = 31 * result + (getEnName() != null ? getEnName().hashCode() : 0);
            result = 31 * result + (getAtomicId() != null ? getAtomicId().hashCode() : 0);
            result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
            return result;
        }

        /**
         * Uses the label "Language", the same label EquationDescription.toString uses.
         */
        @Override
        public String toString() {
            return "Language{" +
                    "id=" + id +
                    ", color='" + color + '\'' +
                    ", more='" + more + '\'' +
                    ", viName='" + viName + '\'' +
                    ", enName='" + enName + '\'' +
                    ", atomicId='" + atomicId + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
