/*
 * Parses the XML with a pull parser and turns each direct child of the root into one view, stacked
 * in a vertical layout with 16dp padding. For each child, render reads its attributes, then its
 * flattened inner text through readText, then sends img to image and every other tag to text,
 * which styles by tag name. Unknown tags get plain paragraph styling. An image asset that cannot
 * be opened is left out rather than failing the page, while malformed XML throws out of render.
 */
package casio.help.render;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltavik.common.util.StoreLauncher;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;

/**
 * Builds the view of a help document. The document is XML: a root element whose children are
 * shown in order, one view each: h1 and h2 headings, p paragraphs, li list items, code (monospaced,
 * kept as written), img (an image asset named by src) and a (a web link to href).
 */
public class HelpRenderer {
    private final Context context;

    public HelpRenderer(Context context) {
        this.context = context;
    }

    public LinearLayout render(String xml) throws Exception {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        layout.setPadding(padding, padding, padding, padding);
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // Moves to the root's start tag. Each loop call then moves to the next child's start tag,
        // and the loop ends at the root's end tag. Non-whitespace text placed directly in the root
        // makes nextTag throw.
        parser.nextTag();
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String tag = parser.getName();
            // Attributes are read before readText, because it moves the parser past the start tag,
            // where they are available.
            String src = parser.getAttributeValue(null, "src");
            String href = parser.getAttributeValue(null, "href");
            String text = readText(parser);
            View view = "img".equals(tag) ? image(src) : text(tag, text, href);
            if (view != null) {
                layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return layout;
    }

    /** The text inside the element, its children's included; the parser ends on its end tag. */
    private static String readText(XmlPullParser parser) throws Exception {
        StringBuilder text = new StringBuilder();
        // Starts at 1 because the parser sits on the element's start tag. For "<p>a <b>b</b>
        // c</p>", b's start makes 2, its end 1 and p's end 0, giving "a b c": nested tags are
        // dropped but their text is kept.
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) depth++;
            else if (event == XmlPullParser.END_TAG) depth--;
            else if (event == XmlPullParser.TEXT) text.append(parser.getText());
        }
        return text.toString();
    }

    private View text(String tag, String text, final String href) {
        TextView view = new TextView(context);
        view.setPadding(0, dp(4), 0, dp(4));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextIsSelectable(!"a".equals(tag));
        switch (tag) {
            case "h1":
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case "h2":
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case "li":
                // Falls through to the end of the method, which trims again and joins runs of
                // whitespace.
                text = "\u2022 " + text.trim();
                break;
            case "code":
                view.setTypeface(Typeface.MONOSPACE);
                view.setBackgroundColor(0x14000000);
                view.setPadding(dp(8), dp(8), dp(8), dp(8));
                // Returns early so that spacing is kept: only leading newlines and trailing
                // whitespace go, so "\n  x = 1\n" shows as "  x = 1", indentation and inner line
                // breaks intact.
                view.setText(text.replaceAll("^\\n+|\\s+$", ""));
                return view;
            case "a":
                view.setTextColor(0xFF1565C0);
                view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // href is whatever the attribute held, and null when the a tag has none.
                        StoreLauncher.openLink(context, href, 0);
                    }
                });
                break;
            default:
                break;
        }
        // Every run of whitespace, newlines included, becomes one space, so "a\n   b" shows as "a
        // b".
        view.setText(text.trim().replaceAll("\\s+", " "));
        return view;
    }

    private View image(String src) {
        // src is a path inside the app's assets. The stream closes after decoding, and any failure
        // gives null, which render skips.
        try (InputStream input = context.getAssets().open(src)) {
            ImageView view = new ImageView(context);
            view.setAdjustViewBounds(true);
            view.setImageBitmap(BitmapFactory.decodeStream(input));
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    private int dp(int value) {
        // Scales by display density and truncates; 16 at density 2.75 gives 44 pixels.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
