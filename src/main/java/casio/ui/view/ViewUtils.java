package casio.ui.view;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * View helpers.
 */
public class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The inflater of the given context, themed as that context is.
     */
    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
