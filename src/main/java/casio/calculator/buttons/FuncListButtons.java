/*
 * Binds the single function-list key so that NORMAL mode calls the host's showFunctionList, then
 * registers the key through bindButton.
 */
package casio.calculator.buttons;

import android.view.View;

import com.solriria.calc.casio.business.R;

import java.io.DataInputStream;
import java.io.StringReader;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.e.a.support.ViewCallback;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

public class FuncListButtons extends ButtonBinder implements ViewCallback
{
	public FuncListButtons(BaseKeyboardFragment host)
	{
		super(host);
	}

	/**
	 * Does nothing when the layout has no function-list key.
	 */
	private void bindFuncList(View root)
	{
		CommandButton funcListBtn = (CommandButton) root.findViewById(R.id.btn_func_list);

		if (funcListBtn != null)
		{
			funcListBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							// The callback result is always false; the list is shown as a side
							// effect.
							host.showFunctionList();
							return false;
						}
					}
			));

			bindButton(funcListBtn);
		}
	}

	private Exception lastError()
	{
		return null;
	}

	private DataInputStream openStream()
	{
		return null;
	}

	public Iterable entries()
	{
		return null;
	}

	/**
	 * Forwards to bindButtons; the target argument is ignored.
	 */
	@Override
	public Object apply(Object target, View view)
	{
		return bindButtons(target, view);
	}

	protected StringReader openReader()
	{
		return null;
	}

	/**
	 * Unlike the other binders here, this returns true on every path, including a null root, where
	 * it binds nothing.
	 */
	public Boolean bindButtons(Object target, View root)
	{
		if (root == null)
			return true;

		bindFuncList(root);

		return true;
	}
}
