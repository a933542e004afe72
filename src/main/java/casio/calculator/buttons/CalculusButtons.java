/*
 * Wires the calculus and algebra keys of a keyboard view to host actions. bindButtons looks up
 * each key by resource id and attaches one or two mode-specific commands whose callbacks call into
 * the KeyboardHost. It then passes the key to bindButton, which runs ButtonAlphaHelper and
 * registers the key with the host fragment. Keys absent from the layout are skipped, so a layout
 * may carry any subset of them.
 */
package casio.calculator.buttons;

import android.view.View;

import com.solriria.calc.casio.business.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.engine.token.bracket.BracketTokens;
import casio.e.a.support.ViewCallback;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

public class CalculusButtons extends ButtonBinder implements ViewCallback
{
	public ArithmeticException arithmeticError;

	protected InterruptedException interruption;

	public CalculusButtons(BaseKeyboardFragment host)
	{
		super(host);
	}

	private AssertionError assertionError()
	{
		return null;
	}

	/**
	 * ViewCallback entry point; the target argument is forwarded, but bindButtons never reads it.
	 */
	@Override
	public Object apply(Object target, View view)
	{
		return bindButtons(target, view);
	}

	protected ByteBuffer buffer()
	{
		return null;
	}

	public Boolean bindButtons(Object target, View root)
	{
		// A missing root means nothing to bind; the result is false, the same as after a
		// successful binding.
		if (root == null)
			return false;

		// findViewById returns null when this layout lacks the key, which is why every binding
		// below is guarded by a null test.
		CommandButton integralBtn = (CommandButton) root.findViewById(R.id.btn_undefined_integral);

		if (integralBtn != null)
		{
			// Only a NORMAL command is attached here, so in other modes this key gets no command
			// from this binder.
			integralBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.integral();
							// The callback result is fixed at false here, unlike factor, expand,
							// simplify and graph, which return the host's own result.
							return false;
						}
					}
			));

			bindButton(integralBtn);
		}

		CommandButton derivativeBtn = (CommandButton) root.findViewById(R.id.btn_symbolic_derivative);

		if (derivativeBtn != null)
		{
			derivativeBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.derivative();
							return false;
						}
					}
			));

			// A second command on the same key for SHIFT mode; each mode gets its own
			// ShiftModeCommand.
			derivativeBtn.addCommands(new ShiftModeCommand(
					CommandMode.SHIFT,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.derivativeShift();
							return false;
						}
					}
			));

			bindButton(derivativeBtn);
		}

		CommandButton factorBtn = (CommandButton) root.findViewById(R.id.btn_factor_expr);

		if (factorBtn != null)
		{
			factorBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							return host.factor();
						}
					}
			));

			factorBtn.addCommands(new ShiftModeCommand(
					CommandMode.SHIFT,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.factorShift();
							return false;
						}
					}
			));

			bindButton(factorBtn);
		}

		CommandButton expandBtn = (CommandButton) root.findViewById(R.id.btn_expand_expr);

		if (expandBtn != null)
		{
			expandBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							return host.expand();
						}
					}
			));

			// In SHIFT mode this key does not expand; it inserts a right-bracket token through the
			// host.
			expandBtn.addCommands(new ShiftModeCommand(
					CommandMode.SHIFT,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.insert(BracketTokens.rightBracket());
							return false;
						}
					}
			));

			bindButton(expandBtn);
		}

		CommandButton simplifyBtn = (CommandButton) root.findViewById(R.id.btn_simplify_expr);

		if (simplifyBtn != null)
		{
			simplifyBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							return host.simplifyExpr();
						}
					}
			));

			bindButton(simplifyBtn);
		}

		CommandButton graphBtn = (CommandButton) root.findViewById(R.id.btn_graph);

		if (graphBtn != null)
		{
			graphBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							return host.graph();
						}
					}
			));

			bindButton(graphBtn);
		}

		// Every path returns false, so callers cannot tell from the result whether any key was
		// found.
		return false;
	}

	public Byte byteValue()
	{
		return null;
	}

	public ByteOrder byteOrder()
	{
		return null;
	}
}
