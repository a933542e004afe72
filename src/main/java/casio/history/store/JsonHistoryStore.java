/*
 * Stores each history entry as a .json file. On write it turns the entry's ValueMap into JSON
 * text, and on read it turns the text back into a ValueMap; the base class handles file naming,
 * ordering and the size limit.
 */
package casio.history.store;

import android.content.Context;

import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.converter.history.UnitConverterHistoryEntry;
import casio.core.array.ValueMap;
import casio.core.array.json.JsonObject;
import casio.core.array.json.JsonException;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;

public class JsonHistoryStore extends BaseHistoryStore {
    public InterruptedIOException interruptedException;
    public IllegalArgumentException argumentException;

    public JsonHistoryStore(Context context, Mode mode) {
        super(context, mode);
    }

    /**
     * Entries whose mode id is the unit converter's are rebuilt as UnitConverterHistoryEntry; any
     * other mode, or no mode, gives a plain HistoryEntry. Calling readFileToString without a
     * charset reads the file in the platform default encoding.
     */
    @Override
    protected HistoryEntry readEntry(File file) throws IOException, JsonException {
        String content = FileUtils.readFileToString(file);
        ValueMap valueMap = new JsonObject(content).toValueMap();
        if (valueMap.hasKey("mode") && valueMap.getString("mode").equals(ModeRegistry.UNIT_CONVERTER_MODE.getId())) {
            return new UnitConverterHistoryEntry(valueMap);
        }
        return new HistoryEntry(valueMap);
    }

    /**
     * Returns false and prints the stack trace if building the JSON or writing the file fails.
     */
    @Override
    protected boolean writeEntry(File output, HistoryEntry entry) {
        ValueMap map = new ValueMap();
        entry.writeJson(map);
        try {
            JsonObject o = new JsonObject(map);
            FileUtils.writeStringToFile(output, o.toString());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected String getExtension() {
        return ".json";
    }

    public IllegalArgumentException createArgumentException() {
        return null;
    }
}
