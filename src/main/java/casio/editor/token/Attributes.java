/*
 * Declares the per-token editing contract: a symbol, deletable and cursor-before/after flags, an
 * error mark, and checks for whether a given token may delete this one or sit after it.
 */
package casio.editor.token;

public interface Attributes {
    public String getSymbol();

    public boolean getCanPutCursorBefore();

    public boolean getCanPutCursorAfter();

    public boolean getCanDelete();

    public boolean allowsDeletionBy(Token token);

    public boolean allowsCursorAfter(Token token);

    public boolean getError();

    public void setCanDelete(boolean canDelete);

    public void setCanPutCursorAfter(boolean canPutCursorAfter);

    public void setCanPutCursorBefore(boolean canPutCursorBefore);

    public void setError(boolean error);
}
