/*
 * Extends UnitConverterFragment with a private field that stays null and three methods that each
 * return null, so hasTargetChanged never provides an ObjectOutputStream.
 */
package casio.converter.pages;

import java.io.ObjectOutputStream;
import java.nio.FloatBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class ObjectOutputPage extends UnitConverterFragment {
    private IndexOutOfBoundsException indexError;
    private NoSuchMethodError getNoSuchMethodError() {
        return null;
    }
    protected FloatBuffer hasSourceChanged() {
        return null;
    }
    public ObjectOutputStream hasTargetChanged() {
        return null;
    }

}
