package casio.text;

import android.text.Html;

/**
 * Turns a label written in simple HTML (x&lt;sup&gt;2&lt;/sup&gt;) into styled text.
 */
public class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static CharSequence format(CharSequence html) {
        return Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_COMPACT);
    }
}
