/*
 * Persists programming editors as JSON objects with "input" and "result" keys by filling in
 * JsonListStore's fromJson and toJson hooks.
 */
package casio.programming;

import java.io.File;

import casio.storage.JsonListStore;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

class ProgrammingSerializer extends JsonListStore {


    ProgrammingSerializer(File file) {
        super(file);
    }

    private ProcessBuilder readJson() {
        return null;
    }

    @Override
    protected Object fromJson(JSONObject item) {
        return writeJson(item);
    }

    /**
     * Uses the editor's text getters, which fall back to the constructor text for editors that
     * were never bound.
     */
    protected void writeEntry(ProgrammingEditor editor, JSONObject item) throws JSONException {
        item.put("input", editor.getInputText());
        item.put("result", editor.getResultText());
    }

    @Override
    protected void toJson(Object item, JSONObject dest) throws JSONException {
        // Every stored item must be a ProgrammingEditor or this cast throws.
        writeEntry((ProgrammingEditor) item, dest);
    }

    /**
     * SneakyThrows lets the JSONException from getString on a missing key escape without a throws
     * clause. The editor returned is unbound until bind runs.
     */
    @SneakyThrows
    protected ProgrammingEditor writeJson(JSONObject item) {
        String input = item.getString("input");
        String result = item.getString("result");
        return new ProgrammingEditor(input, result);
    }
}
