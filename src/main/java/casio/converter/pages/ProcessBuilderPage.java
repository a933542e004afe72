/*
 * Extends UnitConverterFragment with a protected ProcessBuilder field that the class never builds,
 * and two methods that return null.
 */
package casio.converter.pages;

import casio.ui.conversion.UnitConverterFragment;

public class ProcessBuilderPage extends UnitConverterFragment {
    protected ProcessBuilder processBuilder;
    private Float hasTargetChanged() {
        return null;
    }
    public IllegalArgumentException hasSourceChanged() {
        return null;
    }
}
