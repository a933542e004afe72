/*
 * Extends UnitConverterFragment with a public Number field and three methods, two of them private,
 * each returning null without touching the field.
 */
package casio.converter.pages;

import java.io.FileWriter;
import java.io.Writer;

import casio.ui.conversion.UnitConverterFragment;

public class FileWriterPage extends UnitConverterFragment {
    public Number number;
    private Writer hasTargetChanged() {
        return null;
    }
    private ClassCircularityError getClassCircularity() {
        return null;
    }
    protected FileWriter hasSourceChanged() {
        return null;
    }
}
