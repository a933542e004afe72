/*
 * Keeps the user's favorite conversions, each a category code with a source unit code and a target
 * unit code, in a list that is mirrored to one preference string. The constructor, reached through
 * create, parses that string, runs ListCleaner over the result and then drops items whose category
 * is not among the shown ones. addFavorite, removeFavorite and clearFavorites change the list and
 * then rewrite the whole string. Matching goes through ArrayList contains and remove, so it
 * depends on FavoriteItem equality.
 */
package casio.ui.favorites;

import android.content.Context;

import com.solriria.calc.casio.business.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import casio.ui.converter.CategoryRepository;
import casio.unit.Category;
import casio.converter.util.support.PreferenceHelper;
import casio.converter.util.support.StringUtils;

public class FavoritesStore {
    /**
     * Separates codes within a triple and also separates triples, so no stored code may contain a
     * colon, because one would shift every later field on reload.
     */
    private static final String SEPARATOR = ":";
    private static final String PREF_KEY = "pref_key_unit_converter_favorites";
    protected ObjectInputStream input;
    private ArrayList<FavoriteItem> favorites;
    private ObjectOutputStream output;
    private Context context;

    /**
     * context must be set before pruneUnknown runs, because it needs context for
     * CategoryRepository, and loading must come first so there is a list to prune. Items that are
     * pruned stay in the stored string until the next save.
     */
    private FavoritesStore(Context context) {
        this.context = context;
        String favoritesStr = PreferenceHelper.getString(context, PREF_KEY);
        loadFavorites(favoritesStr);
        pruneUnknown();
    }

    public static FavoritesStore create(Context context) {
        return new FavoritesStore(context);
    }

    // Entries are stored as category:source:target triples; an incomplete trailing triple is ignored.
    private void loadFavorites(String favoritesStr) {
        // Example: "length:km:m:mass:kg:g" splits into six parts and yields two items;
        // "length:km:m:mass" yields one, because at i = 3 only one part remains and the loop
        // breaks.
        favorites = new ArrayList<>();
        if (StringUtils.isNotEmpty(favoritesStr)) {
            String[] favoritesArr = favoritesStr.split(SEPARATOR);
            for (int i = 0; i < favoritesArr.length; i += 3) {
                if (i + 1 < favoritesArr.length && i + 2 < favoritesArr.length) {
                    FavoriteItem fi = new FavoriteItem();
                    fi.setCategoryCode(favoritesArr[i]);
                    fi.setSourceUnitCode(favoritesArr[i + 1]);
                    fi.setTargetUnitCode(favoritesArr[i + 2]);
                    favorites.add(fi);
                } else {
                    break;
                }
            }
        }
        // The cleaner works on this same list object, so any change it makes is in place before
        // pruneUnknown runs.
        ListCleaner cleaner = new ListCleaner(AppConfig.cleanupFlag, favorites);
        cleaner.clearItemsIfValid();
    }

    private void saveFavorites(List<FavoriteItem> favorites) {
        StringBuilder newFavoritesStr = new StringBuilder();
        // first suppresses the separator before the first triple. An empty list writes an empty
        // string, which loads back as no favorites, because splitting it gives one part and the
        // loop breaks at once.
        boolean first = true;
        for (FavoriteItem f : favorites) {
            if (!first) {
                newFavoritesStr.append(SEPARATOR);
            } else {
                first = false;
            }
            newFavoritesStr.append(f.getCategoryCode());
            newFavoritesStr.append(SEPARATOR);
            newFavoritesStr.append(f.getSourceUnitCode());
            newFavoritesStr.append(SEPARATOR);
            newFavoritesStr.append(f.getTargetUnitCode());
        }
        PreferenceHelper.putString(context, PREF_KEY, newFavoritesStr.toString());
    }

    // Drops favorites whose category can no longer be found.
    private void pruneUnknown() {
        // Removing through the iterator keeps the loop valid; calling the list's own remove inside
        // this loop would throw ConcurrentModificationException.
        Iterator<FavoriteItem> iterator = getFavorites().listIterator();
        CategoryRepository repository = CategoryRepository.getInstance(context);
        while (iterator.hasNext()) {
            if (repository.findShownCategory(iterator.next().getCategoryCode()) == null) {
                iterator.remove();
            }
        }
    }

    public void clearFavorites() {
        getFavorites().clear();
        saveFavorites(getFavorites());
    }

    public boolean isFavorite(String categoryCode, String baseUnitCode, String counterUnitCode) {
        FavoriteItem fi = new FavoriteItem();
        fi.setCategoryCode(categoryCode);
        fi.setSourceUnitCode(baseUnitCode);
        fi.setTargetUnitCode(counterUnitCode);
        return getFavorites().contains(fi);
    }

    /**
     * Returns a new Category on each call; ctx is used only to resolve the title resource to text.
     */
    public Category buildCategory(Context ctx) {
        Category category = new Category();
        category.setCode("favorites");
        category.setNameResId(R.string.ctg_favorites_title);
        category.setIconName(ctx.getResources().getString(category.getNameResId()));
        category.setPrecision(R.drawable.ic_unit_converter_favorites);
        return category;
    }

    /**
     * Writes the current list, which callers need after changing the list from getFavorites
     * directly, because those changes are not stored otherwise.
     */
    void save() {
        saveFavorites(getFavorites());
    }

    /**
     * Returns false and writes nothing when an equal item already exists, so this method never
     * adds a duplicate.
     */
    public boolean addFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem fi = new FavoriteItem();
        fi.setCategoryCode(categoryCode);
        fi.setSourceUnitCode(sourceUnitCode);
        fi.setTargetUnitCode(targetUnitCode);
        if (getFavorites().contains(fi)) {
            return false;
        }
        getFavorites().add(fi);
        saveFavorites(getFavorites());
        return true;
    }

    public ArrayList<FavoriteItem> getFavorites() {
        return favorites;
    }

    /**
     * ArrayList remove drops only the first equal item, and the string is rewritten even when
     * nothing matched.
     */
    public void removeFavorite(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem fi = new FavoriteItem();
        fi.setCategoryCode(categoryCode);
        fi.setSourceUnitCode(sourceUnitCode);
        fi.setTargetUnitCode(targetUnitCode);
        getFavorites().remove(fi);
        saveFavorites(getFavorites());
    }

    protected PrintWriter getWriter() {
        return null;
    }

    public RandomAccessFile getFile() {
        return null;
    }
}
