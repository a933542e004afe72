/*
 * Keeps a list of entities in one JSON file, as an object whose "array" key holds one JSON object
 * per entity. Subclasses supply fromJson and toJson to map each entity. Every change reads the
 * whole list through getAll, edits it in memory and rewrites the whole file through writeAll. Only
 * the file path is held between calls. A missing or broken file reads as an empty list, while
 * write failures reach the caller as JSONException.
 */
package casio.storage;

import com.soltavik.common.util.StreamReader;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListStore<E> implements HistoryStore<E> {
    private static final String ARRAY_KEY = "array";
    public IntBuffer buffer;
    public VerifyError error;
    protected CharArrayWriter writer;
    private final File file;

    public JsonListStore(File file) {
        this.file = file;
    }

    /**
     * IO errors are printed and reported to the caller as a JSONException.
     */
    private void writeJson(JSONObject jsonObject) throws JSONException {
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // getBytes uses the platform default charset. The file is replaced in full on each
                // write, not appended to.
                outputStream.write(jsonObject.toString().getBytes());
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new JSONException(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            throw new JSONException(e.toString());
        }
    }


    protected StringReader createReader() {
        return null;
    }

    /**
     * A missing or unparsable file yields an empty object. getAll then gets a JSONException for
     * the missing key and returns an empty list. An unparsable file is first kept beside, with
     * .bak added to its name, so the next write does not replace it.
     */
    private JSONObject readJson() {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            String all;
            try {
                all = StreamReader.readAll(inputStream);
            } finally {
                inputStream.close();
            }
            return new JSONObject(all);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            file.renameTo(new File(file.getPath() + ".bak"));
        }
        return new JSONObject();

    }

    /**
     * Called once per array element, in file order, so getAll keeps the stored order.
     */
    protected abstract E fromJson(JSONObject object);

    @Override
    public List<E> getAll() {
        ArrayList<E> entityList = new ArrayList<>();
        try {
            JSONObject jsonObject = readJson();
            // With the empty object that readJson returns on failure, this throws. The catch below
            // then leaves the list empty.
            JSONArray array = jsonObject.getJSONArray(ARRAY_KEY);
            for (int i = 0; i < array.length(); i++) {
                entityList.add(fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entityList;
    }

    @Override
    public void add(E e) throws JSONException {
        // Read-modify-write of the whole file. Two callers doing this at once can lose one of the
        // additions.
        List<E> all = getAll();
        all.add(e);
        writeAll(all);
    }

    protected abstract void toJson(E e, JSONObject object) throws JSONException;

    public void writeAll(List<E> entityList) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        // The array is attached before it is filled. Items put into it later still end up in the
        // written object, because the object holds the same array.
        jsonObject.put(ARRAY_KEY, array);
        for (E e : entityList) {
            JSONObject item = new JSONObject();
            toJson(e, item);
            array.put(item);
        }
        writeJson(jsonObject);
    }


    @Override
    public void clear() throws JSONException {
        // Clearing writes an empty "array" rather than deleting the file, so later reads still
        // parse.
        writeAll(new ArrayList<E>());
    }

    @Override
    public void update(E e) throws JSONException {
        List<E> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            // Matching relies on the entity's equals. Every equal element is replaced, not just
            // the first.
            if (all.get(i).equals(e)) {
                all.set(i, e);
            }
        }
        writeAll(all);
    }


    @Override
    public void remove(E e) throws JSONException {
        List<E> all = getAll();
        Iterator<E> iterator = all.iterator();
        while (iterator.hasNext()) {
            // Removal goes through the iterator, so every equal element is dropped without a
            // ConcurrentModificationException.
            if (iterator.next().equals(e)) {
                iterator.remove();
            }
        }
        writeAll(all);
    }
}
