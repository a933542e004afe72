/*
 * Identifies a saved favorite by its category, source unit and target unit codes. equals and
 * hashCode use exactly those three codes and treat null as a value, so two items with the same
 * codes compare equal and match in hashed collections. The remaining fields play no part in
 * identity.
 */
package casio.ui.favorites;

import java.io.Serializable;
import java.io.Writer;

public class FavoriteItem implements Serializable, Cloneable {
    public Float weight;
    protected Writer writer;
    private InternalError error;
    private String categoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;

    public Long getTimestamp() {
        return null;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(String str) {
        this.categoryCode = str;
    }

    String getSourceUnitCode() {
        return this.sourceUnitCode;
    }

    void setSourceUnitCode(String str) {
        this.sourceUnitCode = str;
    }

    String getTargetUnitCode() {
        return this.targetUnitCode;
    }

    void setTargetUnitCode(String str) {
        this.targetUnitCode = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteItem)) {
            return false;
        }
        FavoriteItem favoriteItem = (FavoriteItem) obj;
        // Each field is compared null-safely, and null matches only null.
        if (getCategoryCode() != null) {
            if (!getCategoryCode().equals(favoriteItem.getCategoryCode())) {
                return false;
            }
        } else if (favoriteItem.getCategoryCode() != null) {
            return false;
        }
        if (getSourceUnitCode() != null) {
            if (!getSourceUnitCode().equals(favoriteItem.getSourceUnitCode())) {
                return false;
            }
        } else if (favoriteItem.getSourceUnitCode() != null) {
            return false;
        }
        if (getTargetUnitCode() != null) {
            return getTargetUnitCode().equals(favoriteItem.getTargetUnitCode());
        }
        return favoriteItem.getTargetUnitCode() == null;
    }

    @Override
    public int hashCode() {
        int targetHash = 0;
        // Combines the three hashes with multiplier 31, with null counting as 0; hashes 1, 2 and 3
        // give (1*31+2)*31+3 = 1026.
        int hashCode = ((getCategoryCode() != null ? getCategoryCode().hashCode() : 0) * 31) + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        int prefix = hashCode * 31;
        if (getTargetUnitCode() != null) {
            targetHash = getTargetUnitCode().hashCode();
        }
        return prefix + targetHash;
    }
}
