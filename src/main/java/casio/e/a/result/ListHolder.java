package casio.e.a.result;

import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;

/**
 * A result that carries a list of engine expressions (roots, solution steps), shown one per row.
 */
public interface ListHolder {
    ArrayList<IExpr> getValues();
}
