/*
 * Wraps an org.json array so that callers get JsonException instead of JSONException, and get
 * nested values as JsonObject and JsonArray through JsonObject.wrap. toList builds a detached copy
 * with JsonObject.toPlain.
 */
package casio.core.array.json;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * A JSON array over org.json; see JsonObject.
 */
public class JsonArray {
    /**
     * Package-visible so that JsonObject.unwrap can hand the raw array back to org.json when it is
     * put into an object.
     */
    final JSONArray json;

    JsonArray(JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    public Object get(int index) throws JsonException {
        try {
            return JsonObject.wrap(json.get(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String getString(int index) throws JsonException {
        try {
            return json.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        try {
            return new JsonObject(json.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /** A copy as a plain list; see JsonObject.toValueMap. */
    public ArrayList<Object> toList() {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // opt does not throw for an index that is in range.
            list.add(JsonObject.toPlain(json.opt(i)));
        }
        return list;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
