/*
 * Builds and caches the list of help catalog entries used for suggestions by reading a JSON index
 * from the app assets. loadFunctions parses the index and hands each relevant children array to
 * collectFunctions. That method turns leaf items into CatalogEntry objects and also registers them
 * in the static name map that findByName queries. The list cache and the name map are static and
 * shared by every caller; loadFunctions hands out copies of the list, while findByName returns the
 * shared entries.
 */
package casio.help;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import casio.core.array.json.JsonArray;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;

import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.StreamReader;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class HelpFunctions {
    private static ArrayList<CatalogEntry> cachedFunctions = null;
    private static HashMap<String, CatalogEntry> functionsByName = new HashMap<>();

    /**
     * Lookup ignores letter case because collectFunctions also stores every entry under its
     * lower-cased name. A null argument throws NullPointerException.
     */
    public static CatalogEntry findByName(String string) {
        return functionsByName.get(string.toLowerCase());
    }

    private DataInputStream openIndexStream() {
        return null;
    }

    /**
     * A non-empty cache skips parsing, while an empty or missing cache triggers a fresh parse. On
     * failure the stack trace is printed and debug builds rethrow. Other builds return a copy of
     * whatever cache existed before, or an empty list.
     */
    public static ArrayList<CatalogEntry> loadFunctions(Context context) {
        if (cachedFunctions != null && !cachedFunctions.isEmpty()) {
            return new ArrayList<>(cachedFunctions);
        }
        try {
            String json = StreamReader.readAll(context.getAssets().open("help/functions_md/help_functions_md_index.json"));
            JsonObject root = new JsonObject(json);
            // The first child of the root is taken as the help-functions node, and its children
            // array is scanned twice below.
            JsonObject help_functions = root.getJsonArray("children").getJsonObject(0);
            JsonArray children = help_functions.getJsonArray("children");

            ArrayList<CatalogEntry> functions = new ArrayList<>();
            // First pass: recursion is off, so only leaf pages at this level are collected and
            // folder items add nothing.
            collectFunctions(children, functions, "help/functions_md", false);
            Comparator cmp = new Comparator<CatalogEntry>() {
                @Override
                public int compare(CatalogEntry catalogEntry, CatalogEntry t1) {
                    return catalogEntry.getName().compareTo(t1.getName());
                }
            };
            Collections.sort(functions, cmp);
            ArrayList<CatalogEntry> res = new ArrayList<>(functions);

            // Second pass appends the leaves of any child named "functions", sorted on their own.
            // The result is the top-level pages in name order followed by that folder's pages in
            // name order.
            for (int i = 0; i < children.length(); i++) {
                JsonObject jsonObject = children.getJsonObject(i);
                if (jsonObject.getString("name").equals("functions")) {
                    JsonArray folders = jsonObject.getJsonArray("children");
                    ArrayList<CatalogEntry> folder_functions = new ArrayList<>();
                    collectFunctions(folders, folder_functions, "help/functions_md/functions", false);
                    Collections.sort(folder_functions, cmp);
                    res.addAll(folder_functions);
                }
            }

            cachedFunctions = res;
        } catch (Exception e) {
            e.printStackTrace();
            if (AppConfig.DEBUG) {
                throw new RuntimeException(e);
            }
        }
        // A copy is returned so callers cannot change the cached list.
        return cachedFunctions == null ? new ArrayList<CatalogEntry>() : new ArrayList<CatalogEntry>(cachedFunctions);
    }

    /**
     * Returns without loading only when a cache exists and is empty. Otherwise it defers to
     * loadFunctions, which returns early on a filled cache.
     */
    public static void preloadFunctions(final AppCompatActivity context) {
        if (cachedFunctions != null && cachedFunctions.isEmpty())
            return;
        loadFunctions(context);
    }

    private static void collectFunctions(JsonArray items, ArrayList<CatalogEntry> root,
                                         String prefix, boolean recursive) throws JsonException {
        for (int i = 0; i < items.length(); i++) {
            JsonObject item = items.getJsonObject(i);
            String name = item.getString("name");

            // Index pages are skipped by name, in any letter case.
            if (name.equalsIgnoreCase("index.md")) continue;

            // For example "sin-cos.md" becomes "sin cos" and then "Sin cos"; an empty name would
            // make charAt throw.
            name = name.replace("-", " ").replace(".md", "");
            name = Character.toUpperCase(name.charAt(0)) + name.substring(1);

            // The asset path keeps the raw item name, hyphens and ".md" included, e.g.
            // "help/functions_md/sin-cos.md".
            String filder_name = prefix + "/" + item.getString("name");
            // Items with children are folders. They add nothing unless recursive is true, in which
            // case their leaves join the same list with the folder path as prefix.
            if (item.has("children")) {
                if (recursive) {
                    collectFunctions(item.getJsonArray("children"), root, filder_name, recursive);
                }
            } else {
                String desc = null;
                if (item.has("desc")) {
                    desc = item.getString("desc");
                }
                CatalogEntry catalogEntry = new CatalogEntry(filder_name, name, desc);
                root.add(catalogEntry);
                // Both the display name and its lower-case form are keys. When names repeat, the
                // map keeps the last entry while the list keeps all of them.
                functionsByName.put(catalogEntry.getName(), catalogEntry);
                functionsByName.put(catalogEntry.getName().toLowerCase(), catalogEntry);
            }
        }
    }
}
