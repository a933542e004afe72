/*
 * Binds the conjugate and gamma keys and gives each three commands, one each for NORMAL, SHIFT and
 * ALPHA mode. Conjugate uses string actions built by the host fragment and is registered without
 * the alpha helper. Gamma uses callbacks and goes through bindButton.
 */
package casio.calculator.buttons;

import android.view.View;

import com.solriria.calc.casio.business.R;

import java.io.RandomAccessFile;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.engine.token.bracket.BracketTokens;
import casio.e.a.support.ViewCallback;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

public class ComplexButtons extends ButtonBinder implements ViewCallback
{
	public RandomAccessFile file;

	public Number count;

	protected Double value;

	private IllegalArgumentException failure;

	public ComplexButtons(BaseKeyboardFragment host)
	{ super(host); }

	// Returns the given host unchanged.
	private KeyboardHost resolveHost(KeyboardHost host)

	{
		return host;

	}

	private NegativeArraySizeException sizeError()
	{
		return null;
	}

	public InternalError internalError()
	{
		return null;
	}

	@Override
	public Object apply(Object target, View view)
	{
		return bindButtons(target, view);
	}

	/**
	 * The target argument is unused; every path returns false, including a null root.
	 */
	public Boolean bindButtons(Object target, View root)
	{
		if (root == null)
			return false;

		CommandButton conjugateBtn = (CommandButton) root.findViewById(R.id.btn_conjugate);

		if (conjugateBtn != null)
		{
			// Each mode inserts a named function through createStringAction with the flag false:
			// Conjugate, Re or Im.
			conjugateBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"Conjugate",
							false));

			conjugateBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"Re",
							false));

			conjugateBtn.addCommands(host
					.createStringAction(
							CommandMode.ALPHA,
							"Im",
							false));

			// Uses registerButton rather than bindButton, so ButtonAlphaHelper is not applied to
			// this key.
			registerButton(conjugateBtn);
		}

		CommandButton gammaBtn = (CommandButton) root.findViewById(R.id.btn_gamma);

		if (gammaBtn != null)
		{
			gammaBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							// NORMAL builds a Gamma function token and inserts it through the
							// host.
							host.insert(BracketTokens.createFunction("Gamma"));
							return false;
						}
					}));

			// ALPHA and SHIFT use ButtonDescriptor instead of ShiftModeCommand; both take the same
			// mode and callback arguments.
			gammaBtn.addCommands(new ButtonDescriptor(
					CommandMode.ALPHA,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							// resolveHost passes the host through, so this is effectively
							// host.simplify().
							resolveHost(host)
									.simplify();
							return false;
						}
					}));

			gammaBtn.addCommands(new ButtonDescriptor(
					CommandMode.SHIFT,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							resolveHost(host)
									.factorize();
							return false;
						}
					}));

			bindButton(gammaBtn);
		}

		return false;
	}
}
