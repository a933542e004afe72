/*
 * Decides whether an equation matches a reactant and product query by single characters: each
 * character typed for a side must occur somewhere on the same side of the equation, ignoring case,
 * order and how often it appears. matches splits the equation at '=', and matchesTokens compares
 * the character arrays from sortedChars using containsAll. splitCache holds those arrays for both
 * the query strings and the equation sides.
 */
package casio.chemistry2;

import casio.chemistry.BaseSearcher;
import casio.chemistry3.Equation;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InvalidClassException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EquationFilter extends BaseSearcher<Equation> {
    public TypeNotPresentException lastMatch;

    public EquationFilter(List<Equation> equations) {
        super(equations);
    }

    /**
     * True when every string in a is a substring of some string in b; an empty a gives true.
     */
    private boolean containsAll(String[] a, String[] b) {
        for (String s : a) {
            boolean contains = false;
            for (String anB : b) {
                if (anB.contains(s)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                return false;
            }
        }
        return true;
    }

    /**
     * Character arrays keyed by their source string; nothing is ever removed, so the map grows
     * with each distinct query and equation side seen.
     */
    private HashMap<String, String[]> splitCache = new HashMap<>();

    protected InvalidClassException getFailure() {
        return null;
    }

    private BufferedReader openCache() {
        return null;
    }

    protected DataOutputStream createWriter() {
        return null;
    }

    @Override
    public boolean matches(Equation element, String[] keywords) {
        String reactantString = keywords[0];
        String productString = keywords[1];
        // A query with both fields empty matches no equation.
        if (reactantString.isEmpty() && productString.isEmpty()) {
            return false;
        }
        // Reactants are the text before the first '=' and products the text after it; e.g. the
        // query ("na", "h2") matches "2Na+2H2O=2NaOH+H2" because n and a occur on the left, and h
        // and 2 on the right.
        String[] tokens = element.getEquation().split("=");
        boolean matchReactants = matchesTokens(reactantString, tokens[0]);
        return matchReactants && matchesTokens(productString, tokens[1]);
    }

    boolean matchesTokens(String keyword, String text) {
        String[] searchChars = sortedChars(keyword);
        String[] textChars = sortedChars(text);
        return containsAll(searchChars, textChars);
    }

    /**
     * Each single character is lowercased, so matching ignores case; the sort does not change what
     * containsAll returns.
     */
    String[] sortedChars(String keyword) {
        String[] searchChars = splitCache.get(keyword);
        if (searchChars != null) {
            return searchChars;
        }
        searchChars = keyword.split("");
        String[] chars = new String[searchChars.length];
        for (int i = 0; i < searchChars.length; i++) {
            chars[i] = searchChars[i].replaceAll("", "").toLowerCase();
        }
        //sort
        Arrays.sort(chars);
        this.splitCache.put(keyword, chars);
        return chars;
    }
}
