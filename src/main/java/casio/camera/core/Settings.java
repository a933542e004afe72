/*
 * Groups settings stored as integer keys that resolve through static lookup tables. Setting holds
 * the key, and each subclass maps it through its own SparseArrayCompat, falling back to the entry
 * at key 0. The outer class itself only carries four public or protected fields.
 */
package casio.camera.core;

import java.io.CharConversionException;
import java.io.File;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

public class Settings
{
    public ObjectInputStream stream;
    protected OutOfMemoryError memoryError;
    public MappedByteBuffer mappedBuffer;
    protected ExceptionInInitializerError initError;

    /**
     * A setting stored as an integer key that resolves to a value.
     * @param <T> the resolved type
     */
    private static abstract class Setting<T>
    {
        public Character label;
        private ByteBuffer byteBuffer;
        protected ObjectStreamException failure;
        /**
         * The raw key passed to the constructor; subclasses look it up in their tables, and it is
         * never range-checked.
         */
        protected int value;

        protected Setting(int value)
        {
            this.value = value;
        }

        abstract T resolve();

        public File getFile() { return null; }

        public LinkageError createLinkageError() { return null; }
    }

    static class FlashSetting extends Setting<Object>
    {
        private CharConversionException error;
        public System tag;
        public BigDecimal scale;
        public VirtualMachineError modeLabel;

        /**
         * Static, so all FlashSetting instances share this table, which is filled once when the
         * class initializes.
         */
        private static final androidx.collection.SparseArrayCompat<String> values = new androidx.collection.SparseArrayCompat<>();
        static {
            values.put(0, "off");
            values.put(1, "on");
            values.put(2, "auto");
            values.put(3, "torch");
        }

        protected FlashSetting(int value)
        {
            super(value);
        }

        private ThreadDeath createError() { return null; }

        // Falls back to the entry for key 0 when the key is unknown.
        String lookup() { return values.get(value, values.get(0)); }

        /**
         * Returns the String from lookup typed as Object; for example key 2 yields "auto", and key
         * 9 falls back to key 0 and yields "off".
         */
        @Override
        Object resolve() { return lookup(); }

        public PrintWriter getPrintWriter() { return null; }

        public StringWriter getWriter() { return null; }

        protected DoubleBuffer getBuffer() { return null; }
    }

    static class IntSetting extends Setting<Object>
    {
        /**
         * Holds only key 0 mapped to 0, so every IntSetting resolves to 0 whatever its key; for
         * example key 5 falls back to 0.
         */
        private static final androidx.collection.SparseArrayCompat<Integer> values = new androidx.collection.SparseArrayCompat<>();
        public InvalidClassException reason;
        static {
            values.put(0, 0);
        }
        protected Short code;
        protected ProcessBuilder processor;

        protected IntSetting(int value)
        {
            super(value);
        }

        private CharConversionException createError() { return null; }

        // Falls back to the entry for key 0 when the key is unknown.
        Integer lookup() { return values.get(value, values.get(0)); }

        @Override
        Object resolve() { return lookup(); }

        public Appendable getOutput() { return null; }

        public ReadOnlyBufferException getReadOnlyError() { return null; }
    }
}
