/*
 * Parses expression strings into sorted maps from term names to coefficients and memoizes them.
 * lookup returns a cached TermMap or calls parse, which sends the trimmed text to a lazily created
 * engine and folds what comes back into a TreeMap through mergeEntry. The single MEMO constant
 * owns the only cache, which holds at most 500 entries.
 */
package calc.eval;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

import com.soltavik.util.ObjectUtils;

import org.h.b.f.ae;
import org.h.b.l.y;

enum ExpressionMemo {
    MEMO;

    private static final Pattern NAME_PATTERN = Pattern.compile("[a-zA-Z]+");

    /**
     * Accepts only a whole string of one or more ASCII letters: "abc" passes, while "a1" or ""
     * throw IllegalArgumentException carrying the input.
     */
    static String validateName(final String s) {
        if (!NAME_PATTERN.matcher(s).matches()) throw new IllegalArgumentException(s);
        return s;
    }

    /** Adds the coefficient to the entry of the name and drops the entry when the result is zero. */
    private static void mergeEntry(final NavigableMap<String, y> entries, final String name, final y coeff) {
        // Through this method a value for which D() holds is never stored: an existing entry is
        // removed instead, and a new one is skipped.
        if (entries.containsKey(name)) {
            final y s = entries.get(name).z(coeff);
            if (s.D()) entries.remove(name);
            else entries.put(name, s);
        } else if (!coeff.D()) entries.put(name, coeff);
    }

    protected static org.h.b.e.c_2 engine = null;

    /** Parses the expression into a map from term names to their coefficients. */
    private static TermMap parse(final String expression) {
        // The engine is created on the first parse and kept in a static field, so every later call
        // reuses it.
        if (engine == null) {
            engine = new org.h.b.e.c_2(false);
        }
        ae.j();
        final String s = expression.trim();
        final NavigableMap<String, y> entries = new TreeMap<String, y>();
        // Blank or whitespace-only input skips the engine and yields one entry keyed by the
        // trimmed text.
        if (s.length() == 0) {
            entries.put(s, ae.C1);
            return new SortedTermMap(entries);
        }
        final y v = engine.c(s);
        if (v.P()) {
            final org.h.b.l.c_2 l = (org.h.b.l.c_2) v;
            // Element 0 is skipped; repeated names from later elements go through mergeEntry, so
            // they are combined rather than overwritten.
            for (int i = 1; i < l.H(); i++) {
                final y u = l.a(i);
                y coeff;
                final String varName;
                if (u.O()) {
                    varName = u.ce().toString();
                    coeff = u.cj_();
                    if (coeff.z()) {
                        coeff = ae.C1;
                    }
                } else {
                    varName = u.toString();
                    coeff = ae.C1;
                }
                mergeEntry(entries, varName, coeff);
            }
        } else if (v.O()) {
            final String name = v.ce().toString();
            final y coeff = v.cj_();
            mergeEntry(entries, name, coeff.z() ? ae.C1 : coeff);
        } else {
            entries.put(s, ae.C1);
        }
        return new SortedTermMap(entries);
    }

    /**
     * Access order plus removeEldestEntry make this an LRU cache: storing a 501st key drops the
     * entry that was read or written least recently.
     */
    private final Map<String, TermMap> cache = new LinkedHashMap<String, TermMap>(
            2*333, 0.75F, /*accessOrder*/ true
    ) {
        @Override
        protected boolean removeEldestEntry(final Map.Entry<String, TermMap> eldest) {
            return size() > 500;
        }
    };

    TermMap lookup(final String orig) {
        TermMap e = cache.get(orig);
        if (ObjectUtils.isNull(e)) {
            e = parse(orig);
            cache.put(orig, e);
        }
        return e;
    }
}
