/*
 * Wraps one calculator button view with a list of ButtonDescriptors, one per CommandMode, and
 * keeps one of them selected. addCommands, setCommands and setMode move the selection, falling
 * back to the NORMAL descriptor, and execute runs the selected action with the keyboard host and
 * this view. setLabel writes shift, alpha and main labels into the button's own children or into
 * the matching column of the row above, and applyValue turns each value into text or an image.
 */
package casio.view.button;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.ButtonLabel;
import casio.text.HtmlFormatter;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.FeatureFlags;
import com.solriria.calc.casio.business.view.calcbutton.LabelTextView;
import com.solriria.calc.casio.business.view.calcbutton.LabelImageView;

import java.util.ArrayList;

/**
 * button can have multi-command, depend on mode
 */
public class MultiButtonViewImpl implements CommandButton {
    private static final String TAG = "MultiButtonViewImpl";

    private final View view;

    /**
     * setCommands stores the given list by reference and getCommands returns it as is, so the
     * caller's list and this field are one object and a change through either is seen by both.
     */
    private ArrayList<ButtonDescriptor> commands = new ArrayList<>();

    /**
     * Stays null until a NORMAL descriptor is added or a mode matches; outside single mode, a null
     * here makes execute return false.
     */
    private ButtonDescriptor selected;

    public MultiButtonViewImpl(View buttonView) {
        view = buttonView;
    }

    @Override
    public void clear() {
        commands.clear();
        selected = null;
    }

    @Override
    public void addCommands(ButtonDescriptor... descriptor) {
        // Each NORMAL descriptor overwrites the selection, so the last one wins: adding A
        // (NORMAL), B (another mode), C (NORMAL) selects C; with no NORMAL among them the previous
        // selection stays.
        for (ButtonDescriptor d : descriptor) {
            commands.add(d);
            if (d.getMode() == CommandMode.NORMAL) {
                selected = d;
            }
        }
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        this.commands = commands;
        // Unlike addCommands, the first NORMAL descriptor wins because of the break; if none is
        // NORMAL, selected keeps whatever it held before.
        for (ButtonDescriptor c : commands) {
            if (c.getMode().equals(CommandMode.NORMAL)) {
                selected = c;
                break;
            }
        }
    }

    @Override
    public int getId() {
        return view.getId();
    }


    @Override
    public void setMode(CommandMode mode) {
        // An exact mode match returns at once; otherwise the first NORMAL descriptor is chosen,
        // and if there is none, the selection is left unchanged.
        for (ButtonDescriptor d : commands) {
            if (d.getMode().equals(mode)) {
                selected = d;
                return;
            }
        }

        //can not find command that match mode
        for (ButtonDescriptor d : commands) {
            if (d.getMode().equals(CommandMode.NORMAL)) {
                selected = d;
                break;
            }
        }
    }

    @Override
    public ArrayList<ButtonDescriptor> getCommands() {
        return commands;
    }

    @Override
    public boolean execute(KeyboardHost keyboardInterface) {

        ButtonDescriptor descriptor;
        // Single mode ignores the selection and always runs the first descriptor, so the list must
        // not be empty here, or ArrayList.get throws IndexOutOfBoundsException.
        if (FeatureFlags.singleMode) {
            descriptor = commands.get(0);
        } else {
            descriptor = this.selected;
            if (selected == null) {
                return false;
            }
        }
        return descriptor.getAction().apply(keyboardInterface, view);
    }

    @Override
    public void setTextSizeScale(float scale) {
    }

    @Override
    public void setLabel(ButtonLabel buttonLabel) {
        if (buttonLabel == null) {
            return;
        }
        try {
            // A button that is itself a container holds its labels inside; a plain view takes its
            // shift and alpha labels from the row above.
            if (view instanceof ViewGroup) {
                applyLabelToChildren(buttonLabel);
            } else {
                applyLabelToParent(buttonLabel);
            }
        } catch (Exception e) {
            // Any exception from the layout walk, such as a failed cast, stops the label update
            // here instead of propagating, and it is logged only when AppConfig.DEBUG is set.
            if (AppConfig.DEBUG) {
                AppConfig.log(TAG, "setButtonLabel: " + this.toString(), e);
            }
        }
    }

    private void applyLabelToChildren(ButtonLabel buttonLabel) {
        ViewGroup group = (ViewGroup) view;
        View main;
        // With two or more children, the first holds the shift and alpha labels and the second the
        // main label; otherwise child 0 is the main label, and an empty group yields null, which
        // applyValue ignores.
        if (group.getChildCount() > 1) {
            View first = group.getChildAt(0);
            View second = group.getChildAt(1);

            // Both labels go into the same view, so when shift and alpha are both set, the alpha
            // text overwrites the shift text.
            if (first instanceof LabelTextView) {
                if (buttonLabel.getShift() != null) {
                    applyValue(first, buttonLabel.getShift());
                }
                if (buttonLabel.getAlpha() != null) {
                    applyValue(first, buttonLabel.getAlpha());
                }
            } else if (first instanceof ViewGroup) {
                ViewGroup innerGroup = (ViewGroup) first;
                if (innerGroup.getChildCount() > 0) {
                    Object shift = (buttonLabel.getShift() != null) ? buttonLabel.getShift() : "";
                    applyValue(innerGroup.getChildAt(0), shift);
                    if (innerGroup.getChildCount() > 1) {
                        View alphaView = innerGroup.getChildAt(1);
                        if (buttonLabel.getAlpha() == null) {
                            alphaView.setVisibility(View.GONE);
                        } else {
                            alphaView.setVisibility(View.VISIBLE);
                            applyValue(alphaView, buttonLabel.getAlpha());
                        }
                    }
                }
            }

            main = second;
        } else {
            main = group.getChildAt(0);
        }
        applyValue(main, buttonLabel.getMain());
    }

    // the shift/alpha labels live in the row above, at the same index as this button
    private void applyLabelToParent(ButtonLabel buttonLabel) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // Rows with two or fewer children are skipped, and this return also skips writing the main
        // label.
        if (parent.getChildCount() <= 2) {
            return;
        }
        ViewGroup parentParent = (ViewGroup) parent.getParent();
        // The row above is the previous sibling of this row in the grandparent; for the first row
        // the index is -1, getChildAt returns null, and the label rows are skipped.
        View firstRow = parentParent.getChildAt(parentParent.indexOfChild(parent) - 1);
        // The button's column picks the slot in the row above: the fourth button uses child 3 of
        // that row, so both rows must line up column by column.
        int index = parent.indexOfChild(view);
        View main;

        if (firstRow instanceof ViewGroup) {
            ViewGroup textContainer = (ViewGroup) firstRow;
            View textContainerChild = textContainer.getChildAt(index);
            if (textContainerChild instanceof LabelTextView) {
                // A single slot shows one label and shift takes priority over alpha, the reverse
                // of applyLabelToChildren, where alpha overwrites shift.
                if (buttonLabel.getShift() != null) {
                    textContainerChild.setVisibility(View.VISIBLE);
                    applyValue(textContainerChild, buttonLabel.getShift());
                } else if (buttonLabel.getAlpha() != null) {
                    textContainerChild.setVisibility(View.VISIBLE);
                    applyValue(textContainerChild, buttonLabel.getAlpha());
                } else {
                    // With neither label set, the slot becomes INVISIBLE, which keeps its space,
                    // but only for enabled labels; otherwise its visibility is left as it was.
                    if (buttonLabel.isEnabled())
                        textContainerChild.setVisibility(View.INVISIBLE);
                }
            } else if (textContainerChild instanceof ViewGroup) {
                ViewGroup innerTextContainer = (ViewGroup) textContainerChild;
                if (innerTextContainer.getChildCount() > 0) {
                    View shiftChild = innerTextContainer.getChildAt(0);
                    if (buttonLabel.getShift() != null) {
                        shiftChild.setVisibility(View.VISIBLE);
                        applyValue(shiftChild, buttonLabel.getShift());
                    } else if (buttonLabel.isEnabled()) {
                        shiftChild.setVisibility(View.INVISIBLE);
                    }
                    if (innerTextContainer.getChildCount() > 1) {
                        View alphaChild = innerTextContainer.getChildAt(1);
                        if (buttonLabel.getAlpha() == null) {
                            if (buttonLabel.isEnabled())
                                alphaChild.setVisibility(View.GONE);
                        } else {
                            alphaChild.setVisibility(View.VISIBLE);
                            applyValue(alphaChild, buttonLabel.getAlpha());
                        }
                    }
                }
            }
        }
        main = view;
        applyValue(main, buttonLabel.getMain());
    }

    private void applyValue(View field, Object value) {
        // Text views accept a CharSequence directly or an Integer taken as a string resource id;
        // any other value, null included, clears the text.
        if (field instanceof LabelTextView) {
            if (value instanceof CharSequence) {
                ((LabelTextView) field).setText((CharSequence) value);
            } else if (value instanceof Integer) {
                CharSequence text = view.getResources().getString((Integer) value);
                // A resource string containing a closing or self-closing tag marker, such as "</"
                // in "x<sup>2</sup>", is passed through HtmlFormatter.format first.
                if (text.toString().contains("</") || text.toString().contains("/>")) {
                    text = HtmlFormatter.format(text);
                }
                ((LabelTextView) field).setText(text);
            } else {
                ((LabelTextView) field).setText(null);
            }
        } else if (field instanceof LabelImageView) {
            // Image views take a Bitmap or an Integer drawable resource id and are cleared for
            // anything else; views of other types, or null, are left untouched.
            if (value instanceof Bitmap) {
                ((LabelImageView) field).setImageBitmap((Bitmap) value);
            } else if (value instanceof Integer) {
                ((LabelImageView) field).setImageResource((Integer) value);
            } else {
                ((LabelImageView) field).setImageDrawable(null);
            }
        }
    }
}
