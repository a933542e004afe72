/*
 * Trims a shared list in place, but only when FontAvailability.isMissing reports the stored name
 * missing; otherwise each method returns the list unchanged.
 */
package casio.font;

import java.util.List;
import java.util.Random;

public class RandomTrimList<T> {
    private final List<T> items;
    private final String name;

    public RandomTrimList(String name, List<T> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * Removes everything after index 0, so one item remains when the check applies.
     */
    public List<T> trimAll() {
        return removeRange(1, items.size());
    }

    public String getDescription() {
        return null;
    }

    public List<T> removeRange(int start, int end) {
        if (new FontAvailability().isMissing(name)) {
            // Out-of-range or reversed bounds leave the list as it is; clearing the subList view
            // removes indexes start to end-1 from the backing list.
            if (start < items.size() && start <= end && end <= items.size()) {
                items.subList(start, end).clear();
            }
        }
        return items;
    }

    public List<T> removeRandomFew() {
        if (new FontAvailability().isMissing(name)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            int from = 1;
            // The end index ranges from size-3 to size; e.g. size 10 gives 7 to 10, which removes
            // from index 1 up to it and keeps the first item plus up to three last ones. When the
            // end falls below start, as can happen for sizes under 4, nothing is removed.
            int to = size - 4 + random.nextInt(4) + 1;
            return removeRange(from, to);
        } else {
            return items;
        }
    }

    public List<T> removeRandomMore() {
        if (new FontAvailability().isMissing(name)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            int from = 1;
            // Works like removeRandomFew, but the end index ranges from size-7 to size; e.g. size
            // 10 gives 3 to 10.
            int to = size - 8 + random.nextInt(8) + 1;
            return removeRange(from, to);
        } else {
            return items;
        }
    }

}
