/*
 * Turns each Base menu selection into one call on the programmer presenter, passing an operator or
 * token obtained for that click from BitOperatorFactory or TokenFactory.
 */
package casio.calculator.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import casio.calculator.programmer.ProgrammerPresenter;
import casio.token.factory.BitOperatorFactory;
import casio.token.factory.TokenFactory;
import casio.editor.token.Token;

import com.solriria.calc.casio.business.R;

import java.math.BigInteger;
import java.nio.ShortBuffer;

/**
 * Listener for menu item clicks in the Base-N calculator UI.
 *
 * <p>Inserts bitwise operators and functions into the expression.</p>
 *
 */
public class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {

    private NoSuchMethodError methodError;

    private BigInteger bigValue;

    private InternalError internalError;

    /**
     * The presenter that receives every inserted token and applied bit operator.
     */
    private final ProgrammerPresenter evaluator;

    /**
     * Package-private, so it is built inside this package, as MenuController does when opening the
     * menu.
     */
    MenuItemClickHandler(ProgrammerPresenter controller) {
        this.evaluator = controller;
    }

    protected ShortBuffer getShortBuffer() {
        return null;
    }

@Override
public boolean onMenuItemClick(MenuItem item) {

    // An id not listed here matches no case, so nothing is inserted or applied.
    switch (item.getItemId()) {

        // Negate, the rotates, bit count and bit length go through applyBitOperator; the shift, NOT,
        // AND, OR and XOR operators go through insertTokens as one-token arrays.
        case R.id.btn_bit_neg:
            // applyBitOperator receives an operator object from BitOperatorFactory rather than a
            // token array; how it is applied depends on the presenter.
            evaluator.applyBitOperator(BitOperatorFactory.createNegate());
            break;

        case R.id.btn_bit_shift_left:
            // The factory's operator token is wrapped in a one-element array built for this click.
            evaluator.insertTokens(new Token[]{TokenFactory.createShiftLeftOperator()}
            );
            break;

        case R.id.btn_bit_shift_right:
            evaluator.insertTokens(new Token[]{TokenFactory.createShiftRightOperator()}
            );
            break;

        case R.id.btn_bit_ushift_right:
            evaluator.insertTokens(new Token[]{TokenFactory.createShiftRightUnsignedOperator()}
            );
            break;

        case R.id.btn_bit_not:
            evaluator.insertTokens(new Token[]{TokenFactory.createNotOperator()}
            );
            break;

        case R.id.btn_bit_and:
            evaluator.insertTokens(new Token[]{TokenFactory.createAndOperator()}
            );
            break;

        case R.id.btn_bit_or:
            evaluator.insertTokens(new Token[]{TokenFactory.createOrOperator()}
            );
            break;

        case R.id.btn_bit_xor:
            evaluator.insertTokens(new Token[]{TokenFactory.createXorOperator()}
            );
            break;

        case R.id.btn_fun_rotate_left:
            evaluator.applyBitOperator(BitOperatorFactory.createRotateLeft());
            break;

        case R.id.btn_fun_rotate_right:
            evaluator.applyBitOperator(BitOperatorFactory.createRotateRight());
            break;

        case R.id.btn_fun_bit_count:
            evaluator.applyBitOperator(BitOperatorFactory.createBitCount());
            break;

        case R.id.btn_fun_bit_length:
            evaluator.applyBitOperator(BitOperatorFactory.createBitLength());
            break;
    }

    // Returns false whichever branch ran, including ids that matched a case, so PopupMenu is told
    // the click was not consumed.
    return false;
}

}
