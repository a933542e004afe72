/*
 * Base for the keyboard button binders: holds the host fragment and registers each configured
 * button with it.
 */
package casio.calculator.buttons;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.view.button.CommandButton;

public class ButtonBinder
{
    final BaseKeyboardFragment host;

    ButtonBinder(BaseKeyboardFragment host)
    {
        this.host = host;
    }

    protected void registerButton(CommandButton button)
    {
        host.registerButton(button);
    }

    protected ClassLoader loader;

    void bindButton(CommandButton button)
    {
        // Runs before registration; binders that call registerButton directly skip this step.
        ButtonAlphaHelper.applyCommandAlpha(button);

        registerButton(button);
    }
}
