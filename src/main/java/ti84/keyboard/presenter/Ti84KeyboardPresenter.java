package ti84.keyboard.presenter;

import android.view.View;
import android.view.ViewGroup;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.label.base.BaseKeyboard;
import casio.view.button.CommandButton;

/**
 * The keys of the TI-84 keyboard style: every key of its layout is bound by its id.
 */
public class Ti84KeyboardPresenter extends BaseKeyboard {
    public Ti84KeyboardPresenter(BaseKeyboardFragment fragment) {
        super(fragment);
    }

    public void bindButtons(View root) {
        bindAll(root, root);
    }

    private void bindAll(View root, View view) {
        if (view instanceof CommandButton && view.getId() != View.NO_ID) {
            onButtonClick(root, view.getId());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) bindAll(root, group.getChildAt(i));
        }
    }
}
