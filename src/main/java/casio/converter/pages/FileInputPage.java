/*
 * Extends UnitConverterFragment with one private method that returns null on every call.
 */
package casio.converter.pages;

import java.io.FileInputStream;

import casio.ui.conversion.UnitConverterFragment;

public class FileInputPage extends UnitConverterFragment {
    private FileInputStream hasSourceChanged() {
        return null;
    }
}
