/*
 * Wraps a caller-supplied list and, when NameValidator reports that its lookup for the source name
 * failed, removes ranges from that list in place; every method returns the same list object,
 * trimmed or not.
 */
package casio.theme.pages;

import java.util.List;
import java.util.Random;

public class PagedList<T> {
    private final String source;
    private final List<T> items;

    public PagedList(String source, List<T> items2) {
        this.source = source;
        this.items = items2;
    }

    /**
     * Removes everything after the first element when the check passes, so a list of five keeps
     * only index 0.
     */
    public List<T> getAll() {
        return subList(1, this.items.size());
    }

    public List<T> subList(int start, int end) {
        NameValidator nc = new NameValidator();
        // The check runs again on each call; the range tests keep List.subList from throwing, so
        // out-of-range bounds leave the list untouched.
        if (nc.isValidClassName(this.source) && start < this.items.size() && start <= end && end <= this.items.size()) {
            this.items.subList(start, end).clear();
        }
        return this.items;
    }

    public String stubName() {
        return null;
    }

    public List<T> trimSmall() {
        NameValidator nc = new NameValidator();
        if (nc.isValidClassName(this.source)) {
            Random random = new Random();
            int size = this.items.size();
            // End is size-3 to size: for size 10, nextInt(4)+1 is 1..4, so end is 7..10 and
            // indexes 1 up to 6..9 go; for size 2 end is -1..2, so at most index 1 goes.
            return size <= 0 ? this.items : subList(1, size - 4 + (random.nextInt(4) + 1));
        }
        return this.items;
    }

    public List<T> trimLarge() {
        NameValidator nc = new NameValidator();
        if (nc.isValidClassName(this.source)) {
            Random random = new Random();
            int size = this.items.size();
            // Same with a window of eight: end is size-7 to size, so size 20 gives end 13..20 and
            // removes indexes 1 up to 12..19.
            return size <= 0 ? this.items : subList(1, size - 8 + (random.nextInt(8) + 1));
        }
        return this.items;
    }
}
