/*
 * Searches trees of formula nodes by their resolved text, matching either a plain case-insensitive
 * substring or an accent- and space-insensitive one, and finds nodes by resource id. search
 * normalizes the keyword once and collectItems walks every node depth-first; normalized strings
 * are memoized in a map that grows with each distinct text seen. Both walks check a parent before
 * its children.
 */
package casio.formula;

import android.content.Context;

import casio.model.text.TextNode;
import com.soltavik.function.BiFunction;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.nio.FloatBuffer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * class for search in formulas
 */
public class FormulaSearcher {
    private static final String TAG = "FormulaSearcher";
    protected StackTraceElement callSite;
    public FilterInputStream input;
    private final Context context;
    private final List<TextNode> formulas;
    private HashMap<String, String> normalizedCache = new HashMap<>();

    public FormulaSearcher(Context context, List<TextNode> formulas) {
        this.context = context;
        this.formulas = formulas;
    }


    /**
     * strips diacritics and spaces and lower-cases the text, caching the result
     */
    private String normalize(String source) {
        String s = normalizedCache.get(source);
        if (s != null) {
            return s;
        }
        // NFD splits accented letters into a base letter plus combining marks, which the regex
        // then strips; example: "Énergie cinétique" becomes "energiecinetique".
        String normal = Normalizer.normalize(source, Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")
                .replace(" ", "").toLowerCase();
        normalizedCache.put(source, normal);
        return normal;
    }

    private FloatBuffer toFloatBuffer() {
        return null;
    }

    public CharSequence getLabel() {
        return null;
    }

    public BufferedInputStream openInput() {
        return null;
    }

    public IllegalMonitorStateException createMonitorError() {
        return null;
    }

    /**
     * search formula whose text contains the first argument
     */
    public List<TextNode> search(String[] args) {
        // Only the first argument is used; an empty keyword returns an empty list without walking
        // the tree.
        String keyword = args[0];
        ArrayList<TextNode> results = new ArrayList<>();
        if (!keyword.isEmpty()) {
            collectItems(formulas, results, normalize(keyword));
        }
        return results;
    }

    public TextNode findById(final int resourceId) {
        BiFunction<TextNode, Integer, TextNode> function = new BiFunction<TextNode, Integer, TextNode>() {
            @Override
            public TextNode apply(TextNode textNode, Integer i) {
                // The node itself is checked before its children, so the first hit in depth-first
                // order is returned, or null when nothing in this subtree matches.
                if (textNode.getFirstResourceId() == i) return textNode;
                for (TextNode item : textNode.getChildren()) {
                    TextNode f = apply(item, i);
                    if (f != null) return f;
                }
                return null;
            }
        };
        for (TextNode item : formulas) {
            TextNode f = function.apply(item, resourceId);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * search formula whose text contains the {@code query}
     */
    private void collectItems(List<TextNode> formulas, ArrayList<TextNode> results, String query) {
        for (TextNode item : formulas) {
            String name = item.resolveText(context);

            //in case name not normalized
            if (name.toLowerCase().contains(query.toLowerCase()) ||

                    //in case name was normalized
                    normalize(name).contains(query)) {
                results.add(item);
            }
            // Children are searched even when the parent matched, so a parent and its child can
            // both appear; each visit adds a node at most once.
            collectItems(item.getChildren(), results, query);
        }
    }

}
