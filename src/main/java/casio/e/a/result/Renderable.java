package casio.e.a.result;

import casio.core.array.Cell;
import casio.settings.SettingsSource;

/**
 * Something that can be shown as a cell of display tokens under the user's number settings.
 */
public interface Renderable {
    Cell render(SettingsSource settings);
}
