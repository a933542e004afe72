/*
 * Binds six logic keys, each with actions built by the host fragment for NORMAL, SHIFT and
 * sometimes ALPHA mode. Operators and constants come from OperatorFactory and ConstantFactory and
 * go through createExprAction, while named functions go through createStringAction. All six keys
 * finish with bindButton, so each gets ButtonAlphaHelper before registration.
 */
package casio.calculator.buttons;

import android.view.View;

import com.solriria.calc.casio.business.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.DoubleBuffer;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.expr.node.ConstantFactory;
import casio.operator.OperatorFactory;
import casio.e.a.support.ViewCallback;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

public class LogicButtons extends ButtonBinder implements ViewCallback
{
	protected Byte mask;

	protected ByteArrayOutputStream buffer;

	protected ThreadLocal state;

	public IllegalAccessError accessError;

	public LogicButtons(BaseKeyboardFragment host)
	{
		super(host);
	}

	protected File sourceFile()
	{
		return null;
	}

	@Override
	public Object apply(Object target, View view)
	{
		return bindButtons(target, view);
	}

	/**
	 * The target argument is unused; false is returned for a null root and after binding.
	 */
	public Boolean bindButtons(Object target, View root)
	{
		if (root == null)
			return false;

		CommandButton andBtn = (CommandButton) root.findViewById(R.id.btn_logic_and);

		// The AND key also carries the less-than actions: SHIFT gives less, ALPHA gives
		// less-or-equal.
		if (andBtn != null)
		{
			// host here is the fragment field from ButtonBinder; its factories build each command
			// passed to addCommands.
			andBtn.addCommands(host
					.createExprAction(
							CommandMode.NORMAL,
							OperatorFactory.createAnd(),
							true
					));

			andBtn.addCommands(host
					.createExprAction(
							CommandMode.SHIFT,
							OperatorFactory.createLess(),
							true
					));

			andBtn.addCommands(host
					.createExprAction(
							CommandMode.ALPHA,
							OperatorFactory.createLessEqual(),
							true
					));

			bindButton(andBtn);
		}

		CommandButton orBtn = (CommandButton) root.findViewById(R.id.btn_logic_or);

		if (orBtn != null)
		{
			// OR follows the same layout, with greater and greater-or-equal in SHIFT and ALPHA.
			orBtn.addCommands(host
					.createExprAction(
							CommandMode.NORMAL,
							OperatorFactory.createOr(),
							true));

			orBtn.addCommands(host
					.createExprAction(
							CommandMode.SHIFT,
							OperatorFactory.createGreater(),
							true));

			orBtn.addCommands(host
					.createExprAction(
							CommandMode.ALPHA,
							OperatorFactory.createGreaterEqual(),
							true));

			bindButton(orBtn);
		}

		CommandButton xorBtn = (CommandButton) root.findViewById(R.id.btn_logic_xor);

		if (xorBtn != null)
		{
			xorBtn.addCommands(host
					.createExprAction(
							CommandMode.NORMAL,
							OperatorFactory.createXor(),
							true));

			// This is the only action in this method whose last flag is false; every other action
			// here passes true.
			xorBtn.addCommands(host
					.createExprAction(
							CommandMode.SHIFT,
							OperatorFactory.createEqual(),
							false));

			xorBtn.addCommands(host
					.createExprAction(
							CommandMode.ALPHA,
							OperatorFactory.createNotEqual(),
							true));

			bindButton(xorBtn);
		}

		CommandButton notBtn = (CommandButton) root.findViewById(R.id.btn_logic_not);

		if (notBtn != null)
		{
			// NOT uses named functions rather than operator nodes: Not in NORMAL, with Max and Min
			// on SHIFT and ALPHA.
			notBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"Not",
							true));

			notBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"Max",
							true));

			notBtn.addCommands(host
					.createStringAction(
							CommandMode.ALPHA,
							"Min",
							true));

			bindButton(notBtn);
		}

		CommandButton trueBtn = (CommandButton) root.findViewById(R.id.btn_logic_true);

		if (trueBtn != null)
		{
			// The TRUE and FALSE keys have no ALPHA action; SHIFT inserts the named functions
			// Positive and Negative.
			trueBtn.addCommands(
					host.createExprAction(
							CommandMode.NORMAL,
							ConstantFactory.createTrue(),
							true));

			trueBtn.addCommands(
					host.createStringAction(
							CommandMode.SHIFT,
							"Positive",
							true));

			bindButton(trueBtn);
		}

		CommandButton falseBtn = (CommandButton) root.findViewById(R.id.btn_logic_false);

		if (falseBtn != null)
		{
			falseBtn.addCommands(
					host
							.createExprAction(
									CommandMode.NORMAL,
									ConstantFactory.createFalse(),
									true));

			falseBtn.addCommands(
					host
							.createStringAction(
									CommandMode.SHIFT,
									"Negative",
									true));

			bindButton(falseBtn);
		}

		// Every path returns false, so the result does not report which of the six keys existed.
		return false;
	}

	public DoubleBuffer valueBuffer()
	{
		return null;
	}

	public File targetFile()
	{
		return null;
	}
}
