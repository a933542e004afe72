package casio.base.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog fragment that inflates one layout and shows itself over an activity.
 */
public interface WindowLayoutContract {
    int getLayoutResId();

    /** Shows the dialog over the activity; the anchor view may be null. */
    void show(FragmentActivity activity, View anchor);
}
