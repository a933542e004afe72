/*
 * Filters a fixed list of DocumentRequest items by a case-insensitive substring match. search
 * walks the list in order, and addMatches tests each item's title first, then its description only
 * when the title is null or does not match. As a result an item is added at most once, and the
 * results keep the list order.
 */
package casio.search2;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.List;

/**
 * Item search
 */
public class ItemSearch {
    /**
     * Kept by reference as given, so changes to the caller's list show up in later searches.
     */
    private final List<DocumentRequest> items;

    public ItemSearch(List<DocumentRequest> items) {
        this.items = items;
    }

    private void addMatches(DocumentRequest num, String query, List<DocumentRequest> list) {
        // An empty query is contained in any string, so every item with a non-null title or
        // description matches it.
        if (num.getTitle() != null && num.getTitle().toLowerCase().contains(query.toLowerCase())) {
            list.add(num);
        } else if (num.getDescription() != null && num.getDescription().toLowerCase().contains(query.toLowerCase())) {
            list.add(num);
        }

    }

    private CharConversionException createConversionError() {
        return null;
    }

    private IOException createIoError() {
        return null;
    }

    protected InvalidObjectException createObjectError() {
        return null;
    }

    /**
     * those items that matched will be returned by this method.
     *
     * @param query - search string.
     * @return your list of matched items.
     */
    public List<DocumentRequest> search(String query) {
        List<DocumentRequest> filterList = new ArrayList<>();
        for (DocumentRequest item : items) {
            addMatches(item, query, filterList);
        }
        return filterList;
    }
}
