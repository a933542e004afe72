/*
 * Callback through which the favorites list reports the item the user tapped.
 */
package casio.ui.favorites;

public interface FavoriteSelectListener {
    void onFavoriteSelected(FavoriteItem favoriteItem);
}
