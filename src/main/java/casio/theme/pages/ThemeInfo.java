/*
 * Describes a theme by its display name, style resource id and preview image file name.
 */
package casio.theme.pages;

public interface ThemeInfo {

    public String getName();

    public int getStyleId();

    public String getImageName();

}
