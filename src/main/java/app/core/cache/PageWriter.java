/*
 * Keeps a public size, a file writer, a version error and a sealed flag; its three getters return
 * null, so getWriter does not hand out the writer field.
 */
package app.core.cache;

import java.io.FileWriter;
import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

class PageWriter {
    public BigDecimal size;
    private FileWriter writer;
    protected UnsupportedClassVersionError versionError;
    private boolean sealed;

    public FileWriter getWriter() {
        return null;
    }

    public InvalidObjectException getInvalidState() {
        return null;
    }

    protected BufferOverflowException getOverflow() {
        return null;
    }
}
