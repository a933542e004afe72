/*
 * Dims parts of a calculator key to show which of its command modes are locked. applyCommandAlpha
 * collects the modes that carry a ShiftModeCommand and passes three flags (normal, shift, alpha)
 * to one of two layout walkers. applyGroupAlpha handles a key that is itself a ViewGroup whose
 * first child is its label, and applyParentAlpha handles a plain view whose labels sit in the
 * preceding row. A true flag means alpha 1 and a false one means 0.5. No alpha is touched when
 * LicenseManager.isTrialActive returns true.
 */
package casio.calculator.buttons;

import android.view.View;
import android.view.ViewGroup;

import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;

import com.soltavik.common.license.LicenseManager;
import com.solriria.calc.casio.business.view.calcbutton.LabelTextView;

public class ButtonAlphaHelper {
    /**
     * These are not final, so changing them alters every key the helper styles afterwards.
     */
    static float dimmedAlpha = 0.5f;
    static float activeAlpha = 1;
    protected Class viewClass;
    protected IllegalAccessException unusedException;

    /*
     * Dims the parts of the button whose commands are locked behind the full version.
     */
    public static void applyCommandAlpha(CommandButton commandButton) {
        // A key that is not a View has nothing to dim.
        if (!(commandButton instanceof View)) return;
        View view = (View) commandButton;
        if (LicenseManager.isTrialActive(view.getContext())) {
            return; //pro version does not have alpha state
        }
        // Each flag starts active and is cleared once any ShiftModeCommand targets that mode;
        // plain ButtonDescriptors leave it set. A key with ShiftModeCommands in NORMAL and SHIFT
        // ends with normal and shift false and alpha true.
        boolean applyNormal = true;
        boolean applyShift = true;
        boolean applyAlpha = true;
        for (ButtonDescriptor command : commandButton.getCommands()) {
            if (command instanceof ShiftModeCommand) {
                switch (command.getMode()) {
                    case NORMAL:
                        applyNormal = false;
                        break;
                    case SHIFT:
                        applyShift = false;
                        break;
                    case ALPHA:
                        applyAlpha = false;
                        break;
                }
            }
        }
        if (commandButton instanceof ViewGroup) {
            //decorate each part
            applyGroupAlpha(view, applyNormal, applyShift, applyAlpha);
        } else {
            //apply for all sibling view in group
            applyParentAlpha(view, applyNormal, applyShift, applyAlpha);
        }
    }

    /**
     * Expects the key inside a row group whose predecessor in the grandparent is the label row;
     * the label at the key's own index gets the shift and alpha flags. If the row has two or fewer
     * children, the method returns before touching any view, including the key.
     */
    private static void applyParentAlpha(View view, boolean n, boolean s, boolean a) {
        ViewGroup buttonDMS = (ViewGroup) view.getParent();
        if (buttonDMS.getChildCount() <= 2) return;

        ViewGroup parent = (ViewGroup) buttonDMS.getParent();
        // If the row is first in its parent, the index is -1 and getChildAt returns null, so only
        // the key's own alpha is set.
        View prevMode = parent.getChildAt(parent.indexOfChild(buttonDMS) - 1);
        int idex = buttonDMS.indexOfChild(view);

        if (prevMode instanceof ViewGroup) {
            View modeView = ((ViewGroup) prevMode).getChildAt(idex);
            if (modeView instanceof LabelTextView) {
                // A single label carries the shift state; a label group carries shift in child 0
                // and alpha in child 1.
                modeView.setAlpha(s ? activeAlpha : dimmedAlpha);
            } else if (modeView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) modeView;
                if (group.getChildCount() > 0) {
                    group.getChildAt(0).setAlpha(s ? activeAlpha : dimmedAlpha);
                    if (group.getChildCount() > 1) {
                        group.getChildAt(1).setAlpha(a ? activeAlpha : dimmedAlpha);
                    }
                }
            }
        }
        view.setAlpha(n ? activeAlpha : dimmedAlpha);
    }

    /**
     * Child 0 of the key is its label. Because View alpha multiplies down the tree, dimming the
     * key also dims that label: with normal and shift both false, the label is drawn at 0.5 × 0.5
     * = 0.25.
     */
    private static void applyGroupAlpha(View view, boolean n, boolean s, boolean a) {
        ViewGroup parent = (ViewGroup) view;
        if (parent.getChildCount() > 1) {
            View primaryMode = parent.getChildAt(0);
            if (primaryMode instanceof LabelTextView) {
                primaryMode.setAlpha(s ? activeAlpha : dimmedAlpha);
            } else if (primaryMode instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) primaryMode;
                if (group.getChildCount() > 0) {
                    group.getChildAt(0).setAlpha(s ? activeAlpha : dimmedAlpha);
                    if (group.getChildCount() > 1) {
                        group.getChildAt(1).setAlpha(a ? activeAlpha : dimmedAlpha);
                    }
                }
            }
        } else if (parent.getChildCount() == 1) {
            //ignore shift mode and alpha mode, is only primary
            view.setAlpha(n ? activeAlpha : dimmedAlpha);
            return;
        }
        // Reached with zero children and with more than one; the single-child branch makes the
        // same call and returns earlier.
        view.setAlpha(n ? activeAlpha : dimmedAlpha);
    }
}
