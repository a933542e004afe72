/*
 * Supplies the per-element test for searching atomic elements by overriding matches from
 * BaseSearcher, which receives the element list through the constructor. Only the first query
 * string counts, and an element matches only when it is complete and its formula begins with that
 * string once both are normalized.
 */
package casio.chemistry.atomic;

import casio.chemistry.BaseSearcher;
import casio.chemistry3.AtomicElement;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.util.List;

public class AtomFilter extends BaseSearcher<AtomicElement> {
    private BigInteger bigValue;
    private InterruptedException interruption;
    private FileInputStream inputStream;

    AtomFilter(List<AtomicElement> data) {
        super(data);
    }

    /**
     * Ends by lowercasing, so the comparison in matches does not depend on letter case.
     */
    private String normalize(String text) {
        return text.replaceAll("", "").toLowerCase();
    }

    public FileNotFoundException unusedFileError() {
        return null;
    }

    @Override
    public boolean matches(AtomicElement target, String[] query) {
        // Only the first entry is read, so callers must pass an array with at least one string or
        // this throws ArrayIndexOutOfBoundsException.
        String subFormula = query[0];
        // An empty query matches no element at all rather than every element.
        if (subFormula.isEmpty())
            return false;
        // Elements whose isComplete returns false are never matched, whatever the query.
        if (!target.isComplete()) return false;
        // startsWith makes this a prefix test: the query must match the beginning of the formula,
        // not any part of it.
        return normalize(target.getFormula()).startsWith(normalize(subFormula));
    }
}
