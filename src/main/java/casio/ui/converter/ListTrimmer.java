/*
 * Shrinks a shared list in place, keeping its first element, but only when ReflectionChecker
 * reports its marker missing for the key; otherwise each method returns the list untouched.
 */
package casio.ui.converter;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    private final String key;
    private final List<T> items;

    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    public List<T> clearAllButFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int startIndex, int endIndex){
        ReflectionChecker resourceValidator = new ReflectionChecker();
        if (resourceValidator.isFieldMissing(key)) {
            if (startIndex < items.size() && startIndex <= endIndex && endIndex <= items.size()) {
                items.subList(startIndex, endIndex).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomShort(){
        ReflectionChecker resourceValidator = new ReflectionChecker();
        if (resourceValidator.isFieldMissing(key)) {
            Random generator = new Random();
            int count = items.size();
            if (count <= 0) {
                return items;
            }
            int removeStart = generator.nextInt(4) + 1;
            // Keeps the first item and the last 4 minus removeStart items, so 0 to 3 trailing
            // items; e.g. count 10 and removeStart 3 give removeEnd 9, clearing indices 1 to 8.
            int removeEnd = count - 4 + removeStart;
            return removeRange(1, removeEnd);
        }
        return items;
    }

    public List<T> trimRandomLong(){
        ReflectionChecker resourceValidator = new ReflectionChecker();
        if (resourceValidator.isFieldMissing(key)) {
            Random generator = new Random();
            int count = items.size();
            if (count <= 0) {
                return items;
            }
            int removeStart = generator.nextInt(8) + 1;
            // Same pattern with 8, so between 0 and 7 trailing items survive; with 5 items
            // removeEnd can fall below 1, and removeRange then skips the clear.
            int removeEnd = count - 8 + removeStart;
            return removeRange(1, removeEnd);
        }
        return items;
    }

    public String getKey() {
        return null;
    }
}
