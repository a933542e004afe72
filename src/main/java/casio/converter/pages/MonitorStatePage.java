/*
 * Extends UnitConverterFragment with a public writer field, a private byte order field that stays
 * null, and three methods that each return null.
 */
package casio.converter.pages;

import java.io.CharArrayWriter;
import java.nio.ByteOrder;

import casio.ui.conversion.UnitConverterFragment;

public class MonitorStatePage extends UnitConverterFragment {
    public CharArrayWriter charWriter;
    private ByteOrder byteOrder;
    public Number hasTargetChanged() {
        return null;
    }
    protected IllegalAccessError getIllegalAccess() {
        return null;
    }
    protected IllegalMonitorStateException hasSourceChanged() {
        return null;
    }
}
