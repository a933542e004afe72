/*
 * Holds an amount, a ready flag, a log writer and a version error. All three methods return null.
 */
package app.timing;

import java.io.FileWriter;
import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

class TextSink {
    public BigDecimal amount;

    private boolean ready;
    private FileWriter logWriter;

    protected UnsupportedClassVersionError versionError;

    public InvalidObjectException invalidState() {
        return null;
    }

    /**
     * Gives null on every call, whatever logWriter holds.
     */
    public FileWriter openWriter() {
        return null;
    }

    protected BufferOverflowException overflowError() {
        return null;
    }
}
