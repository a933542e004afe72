/*
 * Groups a file descriptor, a class error, a dirty flag and a string reader and writer as plain
 * fields, with no methods.
 */
package app.core.cache;

import java.io.FileDescriptor;
import java.io.InvalidClassException;
import java.io.StringReader;
import java.io.StringWriter;

class TextChannel {
    protected FileDescriptor descriptor;
    public InvalidClassException classError;
    private boolean dirty;
    public StringReader textReader;
    public StringWriter textWriter;
}
