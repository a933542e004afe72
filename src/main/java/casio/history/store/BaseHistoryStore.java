/*
 * Keeps calculator history as one file per entry in a per-mode directory under the app's files
 * directory, and implements HistoryStore on top of it. Every read lists the directory again, keeps
 * only files with the subclass's extension and sorts them by name, so an entry's sorted position
 * is its index; no list is held in memory. Subclasses supply the file format through readEntry,
 * writeEntry and getExtension. The cursor field index is moved by previousEntry and nextEntry, set
 * to the newest entry by addEntry, and reset to 0 by clear and resetIndex.
 */
package casio.history.store;

import android.content.Context;

import casio.calculator.mode.Mode;
import casio.core.array.json.JsonException;

import com.soltavik.common.license.LicenseManager;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public abstract class BaseHistoryStore implements HistoryStore {
    protected final Context context;
    private static final String HISTORY_DIR = "history";
    private static final String FILE_PREFIX = "h_";
    private final File directory;
    private int index = 0;

    /**
     * The mode id is lower-cased with Locale.US so the directory name does not change with the
     * device language. The result of mkdirs is ignored, and it is false when the directory already
     * exists.
     */
    BaseHistoryStore(Context context, Mode mode) {
        this.context = context;
        File parent = new File(context.getFilesDir(), HISTORY_DIR);
        directory = new File(parent, mode.getId().toLowerCase(Locale.US));
        directory.mkdirs();
    }

    /**
     * Compares names as plain strings. For names h_<time> this is chronological only while the
     * timestamps have the same number of digits, which holds for current millisecond times; h_999
     * would sort after h_1000.
     */
    private void sortFiles(File files[]) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    /**
     * Matches by the end of the absolute path, so a JSON store and a serialized store for the same
     * mode each see only their own files.
     */
    private FileFilter getFilter() {
        return new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getAbsolutePath().endsWith(getExtension());
            }
        };
    }

    /**
     * Index 0 is the oldest file in name order. Returns null when the index is past the end or
     * when reading the file fails; read errors are printed and swallowed.
     */
    public HistoryEntry getEntry(int index) {
        File[] fileList = directory.listFiles(getFilter());
        if (fileList.length <= index) {
            return null;
        }
        sortFiles(fileList);
        File file = fileList[index];
        try {
            HistoryEntry entry = readEntry(file);
            return entry;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected abstract HistoryEntry readEntry(File file) throws IOException, JsonException;

    /**
     * Returns the entries oldest first. A file that fails to read is skipped, so the list can be
     * shorter than size().
     */
    @Override
    public ArrayList<HistoryEntry> getAll() {
        ArrayList<HistoryEntry> result = new ArrayList<>();
        if (directory.exists()) {
            File[] fileList = directory.listFiles(getFilter());
            if (fileList != null) {
                //sort file
                sortFiles(fileList);
                for (File file : fileList) {
                    try {
                        result.add(readEntry(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Casts to HistoryEntry, so any other object type throws ClassCastException.
     */
    @Override
    public void add(Object entry) {
        addEntry((HistoryEntry) entry);
    }

    /**
     * Counts the matching files on disk on every call; a listing that comes back null gives 0.
     */
    @Override
    public int size() {
        File[] fileList = directory.listFiles(getFilter());
        if (fileList == null) {
            return 0;
        }
        return fileList.length;
    }

    /**
     * Skips the entry when it equals the newest stored one, which compares input and output only.
     * The file name comes from the entry's time, so two entries with the same millisecond map to
     * one file. After writing, the oldest files are deleted until the count is within getMaxSize:
     * an unlicensed store holding 20 loses its oldest entry on the 21st add. The cursor then
     * points at the newest entry.
     */
    public void addEntry(HistoryEntry entry) {
        if (size() > 0 && entry.equals(getEntry(size() - 1))) return;
        File output = new File(directory, FILE_PREFIX + entry.getTime() + getExtension());
        writeEntry(output, entry);
        while (size() > getMaxSize()) {
            removeAt(0);
        }
        index = size() - 1;
    }

    /**
     * Rebuilds the file name from the entry's time instead of searching, so it finds only an entry
     * whose time still matches its stored name. Returns false when no such file exists or deletion
     * fails.
     */
    public boolean deleteEntry(HistoryEntry entry) {
        Long time = entry.getTime();
        File file = new File(directory, FILE_PREFIX + time + getExtension());
        return file.exists() && file.delete();
    }

    /**
     * The index counts from the oldest file in name order, as in getEntry.
     */
    @Override
    public boolean removeAt(int index) {
        File fileList[] = directory.listFiles(getFilter());
        if (fileList == null) return false;

        sortFiles(fileList);
        File file = fileList[index];
        return file.exists() && file.delete();
    }

    @Override
    public boolean remove(Object o) {
        return deleteEntry((HistoryEntry) o);
    }

    @Override
    public Object get(int index) {
        return getEntry(index);
    }

    /**
     * Deletes only the files with this store's extension; the directory itself remains.
     */
    @Override
    public void clear() {
        File[] fileList = directory.listFiles(getFilter());
        if (fileList != null) {
            for (File file : fileList) {
                file.delete();
            }
        }
        index = 0;
    }

    @Override
    public Object previous() {
        return previousEntry();
    }

    @Override
    public Object next() {
        return nextEntry();
    }

    /**
     * Steps back with wrap-around. Adding size() before the modulo keeps the result non-negative:
     * index 0 with 5 entries gives (0 - 1 + 5) % 5 = 4, which is the newest entry.
     */
    public HistoryEntry previousEntry() {
        if (size() == 0) return null;
        index = (index - 1 + size()) % size();
        return getEntry(index);
    }

    /**
     * Steps forward and wraps from the newest to the oldest: index 4 with 5 entries gives 0. A
     * cursor left past a smaller size is brought back into range, so index 7 with 5 entries gives
     * 3.
     */
    public HistoryEntry nextEntry() {
        if (size() == 0) return null;
        index = (index + 1) % size();
        return getEntry(index);
    }

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Sets the limit that addEntry enforces: 1000 entries when LicenseManager reports the app
     * licensed for this context, otherwise 20.
     */
    @Override
    public int getMaxSize() {
        if (LicenseManager.isLicensed(context)) {
            return 1000;
        }
        return 20;
    }

    @Override
    public void resetIndex() {
        this.index = 0;
    }

    protected abstract boolean writeEntry(File output, HistoryEntry entry);

    protected abstract String getExtension();
}
