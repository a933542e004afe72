/*
 * DEFAULT_VALUE is computed once at class load by ByteCodec.decodeString, and
 * ChemistryDataFragment passes it to FirebaseStorage.getInstance; the other methods return null.
 */
package casio.chemistry;

import java.io.DataInputStream;
import java.io.PrintStream;

import casio.util.ByteCodec;

public class Settings {
    public static final String DEFAULT_VALUE = ByteCodec.decodeString("");


    public String getText() {
        return null;
    }

    private PrintStream getPrintStream() {
        return null;
    }

    private DataInputStream getInputStream() {
        return null;
    }
}
