/*
 * Keeps the last copied calculator expression as a Cell together with the text put on the system
 * clipboard, and persists both through SerialDatabase under the keys clipboard.json and
 * clipboard.str. setClipboard simplifies the Cell, publishes the text to the system clipboard and
 * saves at once; start reloads both values from storage. get returns the Cell only while the
 * system clipboard text still equals the stored text. One shared instance is reached through
 * getInstance.
 */
package casio.clipboard;

import android.content.Context;

import casio.core.array.Cell;
import casio.calculator.validate.ExpressionUtils;
import casio.storage.SerialDatabase;
import casio.util.SystemClipboard;
import com.soltavik.common.util.AppConfig;

import java.io.OutputStreamWriter;

public class ClipboardManager2 implements ClipboardController {

    private static final String LOG_TAG = "ExpressionClipboardManager";
    private static ClipboardManager2 instance;
    public OutputStreamWriter writer;
    private Cell clipboardData;
    private String clipboardText;

    private ClipboardManager2() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ClipboardManager2 getInstance() {
        if (instance == null)
            instance = new ClipboardManager2();
        return instance;
    }

    private IndexOutOfBoundsException createError() {
        return null;
    }

    private void persist(Context context) {
        save(context);
    }

    @Override
    public void start(Context context) {

        SerialDatabase database = new SerialDatabase(context);
        // Any load failure is swallowed and logged only when AppConfig.DEBUG is set, so the fields
        // keep whatever values they held before the call.
        try {
            clipboardData = database.loadValue("clipboard.json");
            clipboardText = database.loadAs("clipboard.str", String.class);
        } catch (Exception e) {
            if (AppConfig.DEBUG) AppConfig.log(LOG_TAG, "onStart: " + e.getMessage(), e);
        }
    }

    @Override
    public void setClipboard(Context context, Cell data, String text) {
        // The simplified form is stored, not the Cell as passed in, so get returns the simplified
        // Cell.
        clipboardData = ExpressionUtils.simplify(data);
        clipboardText = text;
        SystemClipboard.setText(context, "Ncalc fx expression", text);
        // Saving right away lets a later start call reload this clipboard content.
        persist(context);
    }

    @Override
    public void clear() {
        // Only memory is reset; neither storage nor the system clipboard is touched until save is
        // called.
        clipboardText = null;
        clipboardData = null;
    }

    @Override
    public void save(Context context) {
        SerialDatabase database = new SerialDatabase(context);

        // Null fields are written as an empty Cell and an empty string, so a later load yields
        // those values rather than null.
        database.saveObject("clipboard.json", clipboardData == null ? new Cell() : clipboardData);

        database.saveObject("clipboard.str", clipboardText == null ? "" : clipboardText);
    }

    @Override
    public Cell get(Context context) {
        // the stored expression is only valid while the system clipboard still holds its text
        CharSequence text = SystemClipboard.getText(context);
        if (text == null || !text.toString().equals(clipboardText)) return null;
        return clipboardData;
    }

    public StringBuffer buildText() {
        return null;
    }

    public Number getSize() {
        return null;
    }

    public Number getLimit() {
        return null;
    }
}
