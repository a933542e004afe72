/*
 * Declares three fields, a builder, an exception and a digest stream, and no methods.
 */
package casio.remoteconfig;

import java.security.DigestOutputStream;

public class StreamHolder {
    protected StringBuilder buffer;
    transient CloneNotSupportedException unusedError;
    public DigestOutputStream stream;
}
