/*
 * Binds the vector and matrix keys of a keyboard view. Unlike the other binders, it is a
 * ViewCallback typed on BaseKeyboardFragment, and apply does the binding itself, building actions
 * with the fragment it receives. Sized vector and matrix keys get unary or binary size actions,
 * function keys get named string actions, and the insert-matrix key gets a host callback. Some
 * keys finish with bindButton and others with registerButton, so only the former pass through
 * ButtonAlphaHelper.
 */
package casio.calculator.buttons;

import android.view.View;

import com.solriria.calc.casio.business.R;

import java.io.ObjectStreamField;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.operator.OperatorHelper;
import casio.e.a.support.ViewCallback;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

public class VectorMatrixButtons extends ButtonBinder
		implements ViewCallback<Boolean, BaseKeyboardFragment>
{
	protected Cloneable prototype;

	public ObjectStreamField streamField;

	public VectorMatrixButtons(BaseKeyboardFragment host)
	{
		super(host);
	}

	/**
	 * The host parameter shadows the ButtonBinder field. Every createXxxAction call below uses the
	 * fragment passed in, while bindButton and registerButton still register with the fragment
	 * given to the constructor.
	 */
	@Override
	public Boolean apply(BaseKeyboardFragment host, View root)
	{
		// Returns false with nothing bound when the root is null; otherwise returns false after
		// binding.
		if (root == null)
			return false;

		CommandButton dotProductBtn = (CommandButton) root.findViewById(R.id.btn_dot_product);

		if (dotProductBtn != null)
		{
			// Dot product is an operator node from OperatorHelper, inserted as an expression with
			// flag false; SHIFT inserts Projection with flag true.
			dotProductBtn.addCommands(host
					.createExprAction(
							CommandMode.NORMAL,
							OperatorHelper.createDotProduct(),
							false));

			dotProductBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"Projection",
							true));

			// Uses bindButton, whereas the cross, angle, distance, trace, determinant, power and
			// inverse keys use registerButton and skip the alpha helper.
			bindButton(dotProductBtn);
		}

		CommandButton crossProductBtn = (CommandButton) root.findViewById(R.id.btn_fun_cross);

		if (crossProductBtn != null)
		{
			// Named-function keys pass flag false, except Projection above and the eigenvalue and
			// eigenvector keys below, which pass true.
			crossProductBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"Cross",
							false));

			crossProductBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"Norm",
							false));

			registerButton(crossProductBtn);
		}

		CommandButton vectorAngleBtn = (CommandButton) root.findViewById(R.id.btn_vector_angle);

		if (vectorAngleBtn != null)
		{
			vectorAngleBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"VectorAngle",
							false));

			vectorAngleBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"Normalize",
							false));

			registerButton(vectorAngleBtn);
		}

		CommandButton EuclidBtn = (CommandButton) root.findViewById(R.id.btn_euclid_distance);

		if (EuclidBtn != null)
		{
			EuclidBtn.addCommands(host.createStringAction(
					CommandMode.NORMAL,
					"EuclideanDistance",
					false));

			registerButton(EuclidBtn);
		}

		CommandButton vec12Btn = (CommandButton) root.findViewById(R.id.btn_vector_12);

		if (vec12Btn != null)
		{
			// NORMAL passes one size argument, 2, to createUnaryAction; SHIFT passes the pair 2
			// and 1 to createBinaryAction.
			vec12Btn.addCommands(host
					.createUnaryAction(
							CommandMode.NORMAL,
							2,
							true));

			vec12Btn.addCommands(host
					.createBinaryAction(
							CommandMode.SHIFT,
							2, 1,
							true));

			bindButton(vec12Btn);
		}

		CommandButton vec13Btn = (CommandButton) root.findViewById(R.id.btn_vector_13);

		if (vec13Btn != null)
		{
			// Same pattern as the key above but with 3: unary 3 in NORMAL, binary 3 and 1 in
			// SHIFT.
			vec13Btn.addCommands(host
					.createUnaryAction(
							CommandMode.NORMAL,
							3,
							true));

			vec13Btn.addCommands(host
					.createBinaryAction(
							CommandMode.SHIFT,
							3, 1,
							true));

			bindButton(vec13Btn);
		}

		CommandButton m31Btn = (CommandButton) root.findViewById(R.id.btn_matrix_31);

		if (m31Btn != null)
		{
			// Matrix keys pass two sizes in both modes. SHIFT keeps the second size and uses 2 as
			// the first, for example NORMAL 3,1 and SHIFT 2,1 here, or 3,3 and 2,3 for the last
			// sized key.
			m31Btn.addCommands(host
					.createBinaryAction(
							CommandMode.NORMAL,
							3, 1,
							true));

			m31Btn.addCommands(host
					.createBinaryAction(
							CommandMode.SHIFT,
							2, 1
							, true));

			bindButton(m31Btn);
		}

		CommandButton m32Btn = (CommandButton) root.findViewById(R.id.btn_matrix_32);

		if (m32Btn != null)
		{
			m32Btn.addCommands(host
					.createBinaryAction(
							CommandMode.NORMAL,
							3, 2,
							true));

			m32Btn.addCommands(host
					.createBinaryAction(
							CommandMode.SHIFT,
							2, 2,
							true));

			bindButton(m32Btn);
		}

		CommandButton m33Btn = (CommandButton) root.findViewById(R.id.btn_matrix_33);

		if (m33Btn != null)
		{
			m33Btn.addCommands(host
					.createBinaryAction(
							CommandMode.NORMAL,
							3, 3,
							true));

			m33Btn.addCommands(host
					.createBinaryAction(
							CommandMode.SHIFT,
							2, 3,
							true));

			bindButton(m33Btn);
		}

		CommandButton mNBtn = (CommandButton) root.findViewById(R.id.btn_insert_matrix);

		if (mNBtn != null)
		{
			// This is the only key whose SHIFT action is added before its NORMAL one; SHIFT uses
			// sizes 4 and 4.
			mNBtn.addCommands(host
					.createBinaryAction(
							CommandMode.SHIFT,
							4, 4,
							true));

			// NORMAL defers to host.insertMatrix and returns its result instead of using fixed
			// sizes.
			mNBtn.addCommands(new ShiftModeCommand(
					CommandMode.NORMAL,

					new ViewCallback<Boolean, KeyboardHost>()
					{
						@Override
						public Boolean apply(KeyboardHost host, View view)
						{
							return host.insertMatrix();
						}
					}
			));

			bindButton(mNBtn);
		}

		CommandButton trBtn = (CommandButton) root.findViewById(R.id.btn_fun_tr);

		if (trBtn != null)
		{
			trBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"Tr",
							false));

			trBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"Transpose",
							false));

			registerButton(trBtn);
		}

		CommandButton detBtn = (CommandButton) root.findViewById(R.id.btn_fun_det);

		if (detBtn != null)
		{
			// The determinant and matrix power keys have only a NORMAL action.
			detBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"Det",
							false));

			registerButton(detBtn);
		}

		CommandButton powerBtn = (CommandButton) root.findViewById(R.id.btn_matrix_power);

		if (powerBtn != null)
		{
			powerBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"MatrixPower",
							false));

			registerButton(powerBtn);
		}

		CommandButton inverseBtn = (CommandButton) root.findViewById(R.id.btn_fun_matrix_inverse);

		if (inverseBtn != null)
		{
			inverseBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"Inverse",
							false));

			inverseBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"MatrixRank",
							false));

			registerButton(inverseBtn);
		}

		CommandButton eigenvaluesBtn = (CommandButton) root.findViewById(R.id.btn_eigenvalues);

		if (eigenvaluesBtn != null)
		{
			// Eigenvalues in NORMAL with RowReduce on SHIFT; this key and the eigenvector key pass
			// true and finish with bindButton.
			eigenvaluesBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"Eigenvalues",
							true));

			eigenvaluesBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"RowReduce",
							true));

			bindButton(eigenvaluesBtn);
		}

		CommandButton eigenvectorsBtn = (CommandButton) root.findViewById(R.id.btn_eigenvectors);

		if (eigenvectorsBtn != null)
		{
			eigenvectorsBtn.addCommands(host
					.createStringAction(
							CommandMode.NORMAL,
							"Eigenvectors",
							true));

			eigenvectorsBtn.addCommands(host
					.createStringAction(
							CommandMode.SHIFT,
							"DiagonalMatrix",
							true));

			bindButton(eigenvectorsBtn);
		}

		// Every path returns false.
		return false;
	}
}
