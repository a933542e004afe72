/*
 * Holds one token's four editing flags and converts them to and from a ValueMap under fixed key
 * names. Token owns one instance and forwards its Attributes calls to it. saveTo writes the same
 * four keys the map constructor reads, so a saved instance rebuilds equal. Equality and hashing
 * both cover exactly these four flags.
 */
package casio.editor.token;

import casio.core.array.ValueMap;

import java.io.Serializable;

final public class DisplayAttrs implements Attributes, Serializable {
    /**
     * Defaults: a new token may be deleted, accepts the cursor on either side, and is not marked
     * as an error.
     */
    private boolean canDelete = true,
            canPutCursorAfter = true,
            canPutCursorBefore = true,
            error = false;

    public DisplayAttrs() {
    }

    /**
     * Checks all four keys with requireKeys before reading any; these are the keys saveTo writes.
     */
    public DisplayAttrs(ValueMap map) {
        map.requireKeys("canDelete", "canPutCursorAfter",
                "canPutCursorBefore", "error");

        this.canDelete = map.getBoolean("canDelete");
        this.canPutCursorAfter = map.getBoolean("canPutCursorAfter");
        this.canPutCursorBefore = map.getBoolean("canPutCursorBefore");
        this.error = map.getBoolean("error");
    }

    public String getSymbol() {
        return "";
    }

    public StringBuffer getDescription() {
        return null;
    }

    public boolean getError() {
        return error;
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return canPutCursorAfter;
    }

    @Override
    public boolean getCanDelete() {
        return canDelete;
    }

    public void saveTo(ValueMap map) {
        map.put("canDelete", canDelete);
        map.put("canPutCursorAfter", canPutCursorAfter);
        map.put("canPutCursorBefore", canPutCursorBefore);
        map.put("error", error);
    }

    @Override
    public final void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * Answers false for any token; Token forwards here, so deletion by another token is granted
     * only by Token subclasses that override allowsDeletionBy, such as TermSeparator.
     */
    @Override
    public boolean allowsDeletionBy(Token token) {
        return false;
    }

    @Override
    public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
        this.canPutCursorAfter = canPutCursorAfter;
    }

    @Override
    public boolean allowsCursorAfter(Token token) {
        return false;
    }

    @Override
    public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
        this.canPutCursorBefore = canPutCursorBefore;
    }

    @Override
    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return canPutCursorBefore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        DisplayAttrs that = (DisplayAttrs) o;

        if (canDelete != that.canDelete)
            return false;
        if (canPutCursorAfter != that.canPutCursorAfter)
            return false;
        if (canPutCursorBefore != that.canPutCursorBefore)
            return false;
        return getError() == that.getError();
    }

    @Override
    public int hashCode() {
        // Base-31 fold of the flags in field order; with all three permissions true and no error
        // the steps give 1, 32, 993, then 30783.
        int result = canDelete ? 1 : 0;
        result = 31 * result + (canPutCursorAfter ? 1 : 0);
        result = 31 * result + (canPutCursorBefore ? 1 : 0);
        result = 31 * result + (getError() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The error flag is printed under the label errorToken.
        return "DisplayAttrs{" +
                "canDelete=" + canDelete +
                ", canPutCursorAfter=" + canPutCursorAfter +
                ", canPutCursorBefore=" + canPutCursorBefore +
                ", errorToken=" + error +
                '}';
    }
}
