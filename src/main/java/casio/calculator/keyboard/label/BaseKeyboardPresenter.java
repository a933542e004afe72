/*
 * Base for keyboard presenters: a subclass supplies a LabelProvider in labels, and both bind
 * methods look up the button's label by its view id, set it on the button and then register the
 * button with the owning fragment. getActivity passes through to the fragment, and adapt returns
 * the host unchanged unless a subclass narrows it.
 */
package casio.calculator.keyboard.label;

import android.app.Activity;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.view.button.CommandButton;

import java.io.FilterOutputStream;
import java.io.FilterReader;

public abstract class BaseKeyboardPresenter implements KeyboardPresenter
{
    protected final BaseKeyboardFragment calculator;
    /**
     * Null until a subclass assigns it, so binding any button before then throws
     * NullPointerException.
     */
    protected LabelProvider labels;
    protected ThreadDeath threadDeath;

    public BaseKeyboardPresenter(BaseKeyboardFragment calculator)
    {
        this.calculator = calculator;
    }

    @Override
    public Activity getActivity()
    {
        return calculator.getActivity();
    }

    protected KeyboardHost adapt(KeyboardHost host)
    {
        return host;
    }

    @Override
    public FilterOutputStream getWriter()
    {
        return null;
    }

    @Override
    public FilterReader getReader()
    {
        return null;
    }

    @Override
    public void bindButton(CommandButton button)
    {
        if (button == null) return;

        ButtonLabel label = labels.getLabel(button.getId());
        button.setLabel(label);

        calculator.registerButton(button);
    }

    @Override
    public void bindButtonFlagged(CommandButton button, boolean bindFlags)
    {
        ButtonLabel label = labels.getLabel(button.getId());
        button.setLabel(label);

        calculator.registerButtonWithTouch(button, bindFlags);
    }
}
