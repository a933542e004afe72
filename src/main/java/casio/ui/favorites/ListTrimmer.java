/*
 * Shortens a list in place while keeping its first element, but only when LicenseChecker's lookup
 * for the key fails; otherwise each method returns the list unchanged.
 */
package casio.ui.favorites;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    private final String key;
    private final List<T> items;

    public ListTrimmer(String str, List<T> list) {
        key = str;
        items = list;
    }

    public String getTag() {
        return null;
    }

    public List<T> removeAllButFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int i, int i2) {
        // An end index past the size or before the start removes nothing.
        if (new LicenseChecker().isFieldMissing(key) && i < items.size() && i <= i2 && i2 <= items.size()) {
            items.subList(i, i2).clear();
        }
        return items;
    }

    public List<T> trimRandomShort() {
        if (new LicenseChecker().isFieldMissing(key)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // The end falls between size-3 and size, so zero to three tail items survive; size 10
            // with nextInt giving 1 ends at 8 and keeps indexes 0, 8 and 9, while very short lists
            // can get an end below 1 and lose nothing.
            return removeRange(1, (size - 4) + (random.nextInt(4) + 1));
        }
        return items;
    }

    public List<T> trimRandomLong() {
        if (new LicenseChecker().isFieldMissing(key)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // Same as the short trim, but the end falls between size-7 and size, so up to seven
            // tail items survive.
            return removeRange(1, (size - 8) + (random.nextInt(8) + 1));
        }
        return items;
    }
}
