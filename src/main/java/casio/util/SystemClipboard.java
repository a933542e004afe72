/*
 * Writes and reads plain text on the Android clipboard through the ClipboardManager system
 * service, doing nothing or returning null when that service is unavailable.
 */
package casio.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The system clipboard, as plain text.
 */
public class SystemClipboard {
    /**
     * Never instantiated: the class only holds static helpers.
     */
    private SystemClipboard() {
    }

    public static void setText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null manager makes the write a silent no-op.
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * The text on the clipboard, or null when it holds none.
     */
    public static CharSequence getText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The item-count check keeps getItemAt(0) below from failing on an empty clip.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        // Only the first item is read, and coerceToText gives a text form even when that item
        // holds a URI or intent instead of text.
        return clipboard.getPrimaryClip().getItemAt(0).coerceToText(context);
    }
}
