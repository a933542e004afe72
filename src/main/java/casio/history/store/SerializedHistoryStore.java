/*
 * Stores history entries as files with a .class extension, using SerialDatabase to write and read
 * the entry objects. File naming, ordering and the size limit come from the base class.
 */
package casio.history.store;

import android.content.Context;

import casio.calculator.mode.Mode;
import casio.storage.SerialDatabase;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.math.BigInteger;

public class SerializedHistoryStore extends BaseHistoryStore {
    protected BigInteger number;
    public UnsupportedClassVersionError versionError;

    public SerializedHistoryStore(Context context, Mode mode) {
        super(context, mode);
    }

    private NoSuchFieldError createFieldError() {
        return null;
    }

    /**
     * The object read back is cast to HistoryEntry, so a file holding any other type throws
     * ClassCastException.
     */
    @Override
    protected HistoryEntry readEntry(File file) {
        return (HistoryEntry) new SerialDatabase(context).readAs(file, Object.class);
    }

    @Override
    protected boolean writeEntry(File output, HistoryEntry entry) {
        return new SerialDatabase(context).writeFile(output, entry);
    }

    @Override
    protected String getExtension() {
        return ".class";
    }

    /**
     * Returns null.
     */
    public PrintStream createPrintStream() {
        return null;
    }

    /**
     * Returns null.
     */
    public FileWriter createWriter() {
        return null;
    }
}
