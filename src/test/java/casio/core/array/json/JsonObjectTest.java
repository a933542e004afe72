/*
 * Checks that JsonObject converts the app's ValueMap to JSON text and back, keeping nested maps,
 * lists, integers and booleans. Nested JSON comes back as JsonObject and JsonArray. Malformed text
 * and missing keys raise JsonException, while optJsonArray returns null for a missing key.
 */
package casio.core.array.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import casio.core.array.ValueMap;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectTest {

    @Test
    public void valueMapRoundTripKeepsNestingAndTypes() throws JsonException {
        ValueMap token = new ValueMap();
        token.put("type", "NUMBER");
        token.put("value", 12);
        ValueMap root = new ValueMap();
        // The list holds the same map twice; both elements must come back as ValueMaps.
        root.put("tokens", Arrays.asList(token, token));
        root.put("ok", true);

        // Serializes to text and parses that text again, so the checks cover both directions.
        ValueMap back = new JsonObject(new JsonObject(root).toString()).toValueMap();

        List<?> tokens = back.getList("tokens");
        assertEquals(2, tokens.size());
        assertTrue(tokens.get(0) instanceof ValueMap);
        assertEquals("NUMBER", ((ValueMap) tokens.get(0)).getString("type"));
        // The number 12 must come back readable as an Integer.
        assertEquals(Integer.valueOf(12), ((ValueMap) tokens.get(1)).getInteger("value"));
        assertTrue(back.getBoolean("ok"));
    }

    @Test
    public void nestedValuesComeBackAsTheAppsTypes() throws JsonException {
        JsonObject o = new JsonObject("{\"a\":{\"b\":[1,{\"c\":2}]}}");

        // Element 1 of the array [1,{"c":2}] is the inner object.
        Object item = o.getJsonObject("a").getJsonArray("b").get(1);

        assertTrue(item instanceof JsonObject);
        assertEquals(2, ((JsonObject) item).getInt("c"));
        // Unlike getString below, the opt form returns null for an absent key.
        assertNull(o.optJsonArray("missing"));
    }

    @Test
    public void badTextAndMissingKeysRaiseJsonException() {
        try {
            new JsonObject("{not json");
            fail("bad text must be refused");
        } catch (JsonException expected) {
        }
        try {
            new JsonObject().getString("missing");
            fail("a missing key must be refused");
        } catch (JsonException expected) {
        }
    }
}
