/*
 * Builds a "COMPLEX" menu group for argument, conjugate, real and imaginary parts, polar and
 * rectangular display and magnitude, then lets MenuBase append its default and engineer-symbol
 * groups when enabled. Four entries insert bracket tokens, two call toPolarForm and
 * toRectangularForm on the keyboard host, and the Abs entry returns what the host reports for its
 * insertion. getMenuItems makes a new list per call, so the group is rebuilt each time.
 */
package casio.calculator.menu.statistics;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.engine.token.bracket.BracketTokens;
import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.KeyboardHost;
import ti84.menu.item.MenuItem2;

import java.io.NotActiveException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ComplexMenu extends MenuBase {
    protected UnsatisfiedLinkError linkError;

    private OutputStream output;

    public ComplexMenu(CalculatorContract.BasePresenter f, boolean enabled) {
        super(f, enabled);
    }

    /**
     * The group is filled before it is appended to children, so the caller's list gains it already
     * complete and ahead of anything addMenus adds.
     */
    private void addComplex(ArrayList<MenuItem2> children) {
        MenuItem2 refItem = new MenuItem2("COMPLEX");
        addItem(refItem, "Arg", "Argument of the complex number", new String[]{"help/casio/conjg_abs_arg.png", "help/casio/abs_arg_example.png"}, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View view) {
                host.insert(BracketTokens.arg());
                return false;
            }
        });
        addItem(refItem, "Conjg", "Conjugate of the complex number", new String[]{"help/casio/conjg_abs_arg.png", "help/casio/conjg_ex.png"}, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View view) {
                host.insert(BracketTokens.conjg());
                return false;
            }
        });
        // Re and Im use the addItem overload without help paths, so they carry no help images.
        addItem(refItem, "Re", "Real component", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View view) {
                host.insert(BracketTokens.re());
                return false;
            }
        });
        addItem(refItem, "Im", "Imaginary component", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View view) {
                host.insert(BracketTokens.im());
                return false;
            }
        });

        // This entry and the next insert no token; they call a form method on the host instead,
        // and both labels start with a space.
        addItem(refItem, " \u25bar\u2220\u03c6", "Displays the result in polar form.", new String[]{"help/casio/polar_rect_command.png", "help/casio/polar_command.png"}, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View view) {
                host.toPolarForm();
                return false;
            }
        });
        addItem(refItem, " \u25baa+bi", "Displays the result in rectangular form.", new String[]{"help/casio/polar_rect_command.png"}, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View view) {
                host.toRectangularForm();
                return false;
            }
        });
        addItem(refItem, "Abs", "Returns the magnitude (modulus).", new String[]{"help/casio/conjg_abs_arg.png", "help/casio/abs_arg_example.png"}, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View view) {
                // The only entry here whose return value comes from the host instead of a fixed
                // false.
                return host.insertAbs();
            }
        });

        children.add(refItem);
    }

    protected Cloneable getCloneable() {
        return null;
    }

    protected NotActiveException getNotActiveError() {
        return null;
    }

    private AbstractMethodError abstractError;

    private StackOverflowError stackError;

    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> list = new ArrayList<>();

        addComplex(list);

        // Called after addComplex, so COMPLEX is always first; when the constructor flag is false
        // this adds nothing.
        super.addMenus(list);

        return list;
    }
}
