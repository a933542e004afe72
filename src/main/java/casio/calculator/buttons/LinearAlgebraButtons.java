/*
 * Binds eight keys to host methods named for function groups: linear algebra, number theory,
 * other, boolean, combinatorics, common, algebra and statistics. Every key gets one NORMAL
 * ButtonDescriptor whose callback hands the pressed view to a host method. Each key is registered
 * with registerButton, so none of them passes through ButtonAlphaHelper. Keys missing from the
 * layout are skipped one by one.
 */
package casio.calculator.buttons;

import android.view.View;

import com.solriria.calc.casio.business.R;

import java.io.ObjectInputStream;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.e.a.support.ViewCallback;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

public class LinearAlgebraButtons extends ButtonBinder implements ViewCallback
{
	public LinearAlgebraButtons(BaseKeyboardFragment host)
	{
		super(host);
	}

	private ObjectInputStream openStream()
	{
		return null;
	}

	protected InternalError internalError()
	{
		return null;
	}

	@Override
	public Object apply(Object target, View view)
	{
		return bindButtons(target, view);
	}

	/**
	 * Returns false for a null root and after binding; the target argument is not read.
	 */
	public Boolean bindButtons(Object target, View root)
	{
		if (root == null)
			return false;

		// Each lookup is independent: a null result only skips that key, and the rest still bind.
		CommandButton linearAlgebraBtn = (CommandButton) root.findViewById(R.id.btn_linear_algebra_functions);

		if (linearAlgebraBtn != null)
		{
			// ButtonDescriptor is used here instead of ShiftModeCommand, and NORMAL is the only
			// mode set for every key in this file.
			linearAlgebraBtn.addCommands(new ButtonDescriptor(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							// Passes the pressed view and returns the host's Boolean result; the
							// number theory and boolean keys do the same.
							return host.linearAlgebra(view);
						}
					}
			));

			// Registered without ButtonAlphaHelper, unlike keys bound through bindButton.
			registerButton(linearAlgebraBtn);
		}

		CommandButton numberTheoryButton = (CommandButton) root.findViewById(R.id.btn_number_theory_functions);

		if (numberTheoryButton != null)
		{
			numberTheoryButton.addCommands(new ButtonDescriptor(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							return host.numberTheory(view);
						}
					}
			));

			registerButton(numberTheoryButton);
		}

		CommandButton otherBtn = (CommandButton) root.findViewById(R.id.btn_other_functions);

		if (otherBtn != null)
		{
			otherBtn.addCommands(new ButtonDescriptor(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							// The outcome of the host call is dropped and false is returned, as
							// for the combinatorics, common, algebra and statistics keys.
							host.otherFunctions(view);
							return false;
						}
					}
			));

			registerButton(otherBtn);
		}

		CommandButton booleanFuncBtn = (CommandButton) root.findViewById(R.id.btn_boolean_functions);

		if (booleanFuncBtn != null)
		{
			booleanFuncBtn.addCommands(new ButtonDescriptor(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							return host.booleanFunctions(view);
						}
					}
			));

			registerButton(booleanFuncBtn);
		}

		// Looks up the combinatorics key; its callback calls host.combinatorics.
		CommandButton statFuncBtn = (CommandButton) root.findViewById(R.id.btn_combinatorics_functions);

		if (statFuncBtn != null)
		{
			statFuncBtn.addCommands(new ButtonDescriptor(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.combinatorics(view);
							return false;
						}
					}
			));

			registerButton(statFuncBtn);
		}

		// The common and algebra keys follow the same one-mode pattern with a void host call.
		CommandButton commonFuncBtn = (CommandButton) root.findViewById(R.id.btn_common_functions);

		if (commonFuncBtn != null)
		{
			commonFuncBtn.addCommands(new ButtonDescriptor(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.commonFunctions(view);
							return false;
						}
					}
			));

			registerButton(commonFuncBtn);
		}

		CommandButton algebraFuncBtn = (CommandButton) root.findViewById(R.id.btn_algebra_functions);

		if (algebraFuncBtn != null)
		{
			algebraFuncBtn.addCommands(new ButtonDescriptor(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.algebraFunctions(view);
							return false;
						}
					}
			));

			registerButton(algebraFuncBtn);
		}

		// This is the last group; after it the method returns no matter how many keys were found.
		CommandButton statisticsBtn = (CommandButton) root.findViewById(R.id.btn_statistics_functions);

		if (statisticsBtn != null)
		{
			statisticsBtn.addCommands(new ButtonDescriptor(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							host.statisticsFunctions(view);
							return false;
						}
					}
			));

			registerButton(statisticsBtn);
		}

		// Always false, even when all eight keys were bound.
		return false;
	}
}
