/*
 * Trims the given list in place, and only when ReflectionChecker reports the field built from
 * className as missing. Otherwise the trimming methods return the list untouched. All of them hand
 * back the same list object they were built with, so callers holding it see the change.
 */
package casio.ui.suggest;

import java.util.List;
import java.util.Random;

public class TrimmableList<T> {
    private final List<T> items;
    private final String className;

    public TrimmableList(String className, List<T> items) {
        this.className = className;
        this.items = items;
    }

    /**
     * When the check passes, this keeps only the first element; an empty list is left alone
     * because 1 < 0 fails.
     */
    public List<T> clearAll() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int firstRemoveIndex, int lastRemoveIndex) {
        ReflectionChecker checker = new ReflectionChecker();
        // These bounds keep subList from throwing: first below size, first <= last, and last <=
        // size.
        if (checker.isFieldMissing(className) && firstRemoveIndex < items.size() && firstRemoveIndex <= lastRemoveIndex && lastRemoveIndex <= items.size()) {
            items.subList(firstRemoveIndex, lastRemoveIndex).clear();
        }
        return items;
    }

    public List<T> trimSmall() {
        ReflectionChecker checker = new ReflectionChecker();
        if (checker.isFieldMissing(className)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            int firstRemoveIndex = 1;
            // Example: with size 10 and nextInt(4) giving 0 to 3, last is 7 to 10, so 4 down to 1
            // elements remain. With size 2, last is -1 to 2, and only draws of 2 or 3 pass the
            // bounds.
            int lastRemoveIndex = size - 4 + (firstRemoveIndex + random.nextInt(4));
            return removeRange(firstRemoveIndex, lastRemoveIndex);
        } else {
            return items;
        }
    }

    public List<T> trimLarge() {
        ReflectionChecker checker = new ReflectionChecker();
        if (checker.isFieldMissing(className)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            int firstRemoveIndex = 1;
            // Example: with size 20, last is 13 to 20. With size 3, last is -4 to 3, so only draws
            // of 5 to 7 remove anything.
            int lastRemoveIndex = size - 8 + (firstRemoveIndex + random.nextInt(8));
            return removeRange(firstRemoveIndex, lastRemoveIndex);
        } else {
            return items;
        }
    }

    public String describe() {
        return null;
    }
}
