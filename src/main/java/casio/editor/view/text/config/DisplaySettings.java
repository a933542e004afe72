package casio.editor.view.text.config;

/**
 * Display switches shared by the token classes.
 */
public class DisplaySettings {
    /**
     * When set, string tokens show their text in quotes.
     */
    public static boolean showQuotes = false;
}
