/*
 * Trims a list in place from index 1 on, but only when ClassChecker.isFieldMissing() returns true
 * for the key given to the constructor; otherwise the list is left untouched. Every method returns
 * the same list object it was given.
 */
package casio.graph2;

import java.util.List;
import java.util.Random;

public class ListLimiter<T> {

    private final List<T> items;
    private final String key;

    public ListLimiter(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    public List<T> trimToFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int from, int end) {
        ClassChecker classChecker = new ClassChecker();
        // The range is [from, end) and must also satisfy from < size, from <= end and end <= size,
        // so a one-item list is never trimmed. Clearing the subList view removes those elements
        // from the backing list. Example: size 5 with removeRange(1, 5) leaves only element 0.
        if (classChecker.isFieldMissing(key) && from < items.size() && from <= end && end <= items.size()) {
            List<T> trimmedList = items.subList(from, end);
            trimmedList.clear();
        }
        return items;
    }

    public  List<T> trimRandomSmall(){
        ClassChecker classChecker = new ClassChecker();
        if (classChecker.isFieldMissing(key)) {
            Random random = new Random();
            int size = items.size();
            if (size<=0)return items;
            // Example: size 6 gives keep between 3 and 6, so between two and five items after the
            // first are removed. For sizes under 4, keep can fall below 1, and removeRange then
            // does nothing.
            int keep = (size - 4) + (random.nextInt(4)) + 1; //end index in [size-3 ... size]
            return removeRange(1, keep);
        }
        return items;
    }

    public List<T> trimRandomLarge() {
        ClassChecker classChecker = new ClassChecker();
        if (classChecker.isFieldMissing(key)) {
            Random random = new Random();
            int size = items.size();
            if (size<=0)return items;
            // Example: size 10 gives keep between 3 and 10, so between two and nine items after
            // the first are removed. For sizes under 8, keep can fall below 1, and nothing is
            // removed.
            int keep = (size - 8) + (random.nextInt(8)) + 1; //end index in [size-7 ... size]
            return removeRange(1, keep);
        }
        return items;
    }

    public String getKey() {
        return null;
    }
}
