package ti84.keyboard.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.solriria.calc.casio.business.R;

import casio.calculator.buttons.CalculusButtons;
import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.label.base.BaseKeyboard;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;
import ti84.ViewContracts;

/**
 * The keys of the TI-84 keyboard style: every key of its layout is bound by its id, and the graph
 * key as the other keypads bind it.
 */
public class Ti84KeyboardPresenter extends BaseKeyboard {
    public Ti84KeyboardPresenter(BaseKeyboardFragment fragment) {
        super(fragment);
    }

    public void bindButtons(View root) {
        bindAll(root, root);
        new CalculusButtons(calculator).bindButtons(null, root);
    }

    /**
     * PRGM opens the programs editor through the TI-84 presenter.
     */
    @Override
    protected void setupButton(CommandButton button, int id) {
        if (id != R.id.btn_ti84_prgm) {
            super.setupButton(button, id);
            return;
        }
        bind(button, on(CommandMode.NORMAL, (h, v) -> {
            if (h.getPresenter() instanceof ViewContracts.ViewPresenter) {
                ((ViewContracts.ViewPresenter) h.getPresenter()).saveState();
            }
        }));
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
