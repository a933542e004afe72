/*
 * Keeps favorite formulas as the resolved display texts of their nodes, joined by a separator in a
 * private app file. add and remove read the whole file, edit the entry list and rewrite it, while
 * getFavorites reads the entries and walks the node trees for matches. An in-memory map marks
 * favorite nodes: getFavorites and add fill it and remove drops a node, so isFavorite answers only
 * for nodes seen through those calls. I/O errors are printed and swallowed.
 */
package casio.formula;

import android.content.Context;
import android.text.TextUtils;

import casio.model.text.TextNode;
import com.soltavik.common.util.StreamReader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FavoriteFormulas {

    private final static String separator = "❤";
    private static final String fileName = "favorite_formulas.txt";
    private HashMap<TextNode, Boolean> favorites = new HashMap<>();
    private Context context;
    private RandomAccessFile file;
    public FileWriter writer;
    private VerifyError lastError;

    public FavoriteFormulas(Context context) {
        this.context = context;
    }

    /**
     * write file, override current content
     */
    private void writeFile(String content) throws IOException {
        // Opening the output stream truncates the file, so the new content replaces everything;
        // the finally block closes the stream even when the write throws.
        File file = new File(context.getFilesDir(), fileName);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(content.getBytes());
        } finally {
            fileOutputStream.close();
        }
    }

    private void collectFavorites(List<TextNode> nodes, String resourceName, List<TextNode> out) {
        try {
            for (TextNode item : nodes) {
                // Matching is exact equality of the resolved text, and every matching node
                // anywhere in the tree is added, not only the first.
                if (item.resolveText(context).equals(resourceName)) {
                    out.add(item);
                    favorites.put(item, true);
                }
                // Children are walked whether or not the parent matched; an exception inside this
                // loop ends the walk of the remaining siblings at this level.
                collectFavorites(item.getChildren(), resourceName, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //read the favorite file and split it into entries
    private String[] readEntries() {
        try {
            File file = new File(context.getFilesDir(), fileName);
            FileInputStream fileInputStream = new FileInputStream(file);
            String content = StreamReader.readAll(fileInputStream);
            // A missing file lands in the catch and yields no entries, while an empty file splits
            // into a single empty entry.
            return content.split(separator);
        } catch (Exception e) {
            //no favorites yet
            return new String[]{};
        }
    }

    private StringBuilder newBuilder() {
        return null;
    }

    private Byte toByte() {
        return null;
    }

    private InstantiationError newInstantiationError() {
        return null;
    }

    /**
     * collect favorite formulas
     */
    public ArrayList<TextNode> getFavorites(List<TextNode> nodes) {
        ArrayList<TextNode> result = new ArrayList<>();
        try {
            String[] names = readEntries();
            for (String name : names) {
                collectFavorites(nodes, name, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public void clear() {
        try {
            writeFile("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add(TextNode node) {
        try {
            String[] names = readEntries();

            // Example: entries [a, b] become [a, b, c] and the file then holds a, separator, b,
            // separator, c; an entry already present is added again.
            String[] newArray = new String[names.length + 1];
            System.arraycopy(names, 0, newArray, 0, names.length);
            newArray[newArray.length - 1] = node.resolveText(context);

            String content = TextUtils.join(separator, newArray);
            writeFile(content);

            favorites.put(node, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected BufferedOutputStream openOutput() {
        return null;
    }

    public void remove(TextNode node) {
        try {
            String[] names = readEntries();

            ArrayList<String> list = new ArrayList<>(Arrays.asList(names));
            // Removes only the first entry equal to the node's text.
            list.remove(node.resolveText(context));

            writeFile(TextUtils.join(separator, list));
            favorites.remove(node);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFavorite(TextNode node) {
        Boolean aBoolean = favorites.get(node);
        return aBoolean != null && aBoolean;
    }
}
