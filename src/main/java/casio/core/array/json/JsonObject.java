/*
 * Wraps an org.json object, turns each JSONException into a JsonException, and converts values at
 * the boundary. wrap turns raw nested values into JsonObject and JsonArray on the way out, and
 * unwrap turns them back on the way in through put. toPlain turns a whole tree into ValueMaps and
 * ArrayLists. JsonArray shares these static helpers: its get uses wrap and its toList uses
 * toPlain.
 */
package casio.core.array.json;

import casio.core.array.ValueMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * A JSON object over org.json. Every failure is a JsonException, and nested objects and arrays
 * come back as JsonObject and JsonArray.
 */
public class JsonObject {
    /**
     * Package-visible so that unwrap can pass the raw object to org.json.
     */
    final JSONObject json;

    public JsonObject() {
        json = new JSONObject();
    }

    public JsonObject(String source) throws JsonException {
        try {
            json = new JSONObject(source);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /** Nested maps and collections become JSON objects and arrays. */
    public JsonObject(Map<String, ?> map) {
        json = new JSONObject(map);
    }

    /**
     * Only wrappers in this package build over an existing org.json object, which is shared by
     * reference, so a put through either is seen by both.
     */
    JsonObject(JSONObject json) {
        this.json = json;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    /** The keys as an array, or null when the object is empty. */
    public JsonArray names() {
        JSONArray names = json.names();
        return names == null ? null : new JsonArray(names);
    }

    public String getString(String key) throws JsonException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(String key) throws JsonException {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public long getLong(String key) throws JsonException {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public double getDouble(String key) throws JsonException {
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonObject getJsonObject(String key) throws JsonException {
        try {
            return new JsonObject(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonArray getJsonArray(String key) throws JsonException {
        try {
            return new JsonArray(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /** The array under the key, or null when it is missing or not an array. */
    public JsonArray optJsonArray(String key) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? null : new JsonArray(array);
    }

    public JsonObject put(String key, Object value) throws JsonException {
        try {
            // unwrap stores a JsonObject or JsonArray value as the org.json value inside it;
            // returning this lets puts be chained.
            json.put(key, unwrap(value));
            return this;
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /** A copy as plain maps and lists: objects become ValueMaps and arrays ArrayLists. */
    public ValueMap toValueMap() {
        ValueMap map = new ValueMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toPlain(json.opt(key)));
        }
        return map;
    }

    static Object toPlain(Object value) {
        // Recursive: a nested object becomes a ValueMap and an array becomes an ArrayList, each
        // built by calling back into toPlain, so the copy holds no org.json containers.
        if (value instanceof JSONObject) return new JsonObject((JSONObject) value).toValueMap();
        if (value instanceof JSONArray) return new JsonArray((JSONArray) value).toList();
        // JSONObject.NULL is the marker org.json stores for JSON null, and it becomes Java null
        // here so that plain maps and lists never hold the marker.
        if (value == JSONObject.NULL) return null;
        return value;
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) return new JsonObject((JSONObject) value);
        if (value instanceof JSONArray) return new JsonArray((JSONArray) value);
        return value;
    }

    static Object unwrap(Object value) {
        if (value instanceof JsonObject) return ((JsonObject) value).json;
        if (value instanceof JsonArray) return ((JsonArray) value).json;
        // Other values go through org.json's own wrap, which converts Java maps, collections and
        // arrays into JSON values.
        return JSONObject.wrap(value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
