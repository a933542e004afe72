/*
 * Finds the keyboard fragment whose root view is the given view and asks its presenter to bind one
 * key there. The context is unwrapped to its FragmentActivity, then the fragments and their nested
 * children are searched depth first; if any step comes up empty, the call does nothing.
 */
package casio.calculator.keyboard;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Binds a key through the keyboard presenter of the keyboard fragment whose view holds it.
 */
public class ButtonHelper {
    private ButtonHelper() {
    }

    public static void setupButton(View root, int id) {
        BaseKeyboardFragment keyboard = findKeyboard(activityOf(root.getContext()), root);
        if (keyboard != null && keyboard.keyboardListener != null) {
            keyboard.keyboardListener.bindButton(root, id);
        }
    }

    /**
     * Returns the support FragmentManager, not the activity. It peels ContextWrapper layers until
     * a FragmentActivity appears, and returns null when the chain ends at any other context.
     */
    private static FragmentManager activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
    }

    private static BaseKeyboardFragment findKeyboard(FragmentManager manager, View root) {
        if (manager == null) return null;
        for (Fragment fragment : manager.getFragments()) {
            // Matches by identity, so root must be the fragment's own root view; a view nested
            // inside it never matches.
            if (fragment instanceof BaseKeyboardFragment && fragment.getView() == root) {
                return (BaseKeyboardFragment) fragment;
            }
            BaseKeyboardFragment child = findKeyboard(fragment.getChildFragmentManager(), root);
            if (child != null) return child;
        }
        return null;
    }
}
