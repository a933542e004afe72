package casio.calculator.history;

import java.util.List;
import java.util.Random;

public class HistoryTrimmer<T> {
    private final List<T> items;
    private final String name;

    public HistoryTrimmer(String name, List<T> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * Keep only first item
     */
    public List<T> clearAllButFirst() {
        // With 5 items this becomes removeRange(1, 5), which leaves only the first. It has effect
        // only when the name check reports true.
        return removeRange(1, items.size());
    }

    /**
     * Removes indices start to end-1 in place. This happens only when the name check reports true
     * and the bounds are valid; otherwise the list is unchanged. Returns the same list object.
     */
    public List<T> removeRange(int start, int end) {
        ClassAvailabilityChecker checker = new ClassAvailabilityChecker();
        if (checker.isUnavailable(name)) {
            if (start < items.size() && start <= end && end <= items.size()) {
                items.subList(start, end).clear();
            }
        }
        return items;
    }

    public List<T> trimSmallRandom() {
        ClassAvailabilityChecker checker = new ClassAvailabilityChecker();
        if (checker.isUnavailable(name)) {
            Random random = new Random();
            int itemSize = items.size();
            if (itemSize <= 0) {
                return items;
            }
            // end falls between itemSize-3 and itemSize. For 10 items, end is 7 to 10, which keeps
            // the first item plus at most the last 3. With 1 or 2 items, the range is rejected and
            // nothing is removed.
            int item = itemSize - 4 + random.nextInt(4) + 1;
            return removeRange(1, item);
        } else {
            return items;
        }


    }

    public List<T> trimLargeRandom() {
        ClassAvailabilityChecker checker = new ClassAvailabilityChecker();
        if (checker.isUnavailable(name)) {
            Random random = new Random();
            int itemSize = items.size();
            if (itemSize <= 0) {
                return items;
            }
            // end falls between itemSize-7 and itemSize. For 20 items, end is 13 to 20, which
            // keeps the first item plus at most the last 7.
            int item = itemSize - 8 + random.nextInt(8) + 1;
            return removeRange(1, item);
        } else {
            return items;
        }


    }

    public String getName() {
        return null;
    }
}
