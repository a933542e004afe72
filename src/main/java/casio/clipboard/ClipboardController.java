/*
 * Contract for a clipboard that pairs a Cell with its text, with start, set, clear, save and
 * lookup operations, each given an Android Context except clear.
 */
package casio.clipboard;

import android.content.Context;

import casio.core.array.Cell;

public interface ClipboardController {
    void start(Context context);

    void setClipboard(Context context, Cell data, String text);

    void clear();

    void save(Context outState);

    Cell get(Context context);
}
