/*
 * Fills a parent menu with one entry per row of a fixed table of matrix functions. Each entry's
 * label, help path and inserted token all come from the row's name, and its description comes from
 * the row's second column. Choosing an entry sends the function token and an opening bracket to
 * the keyboard host.
 */
package casio.calculator.menu.statistics;

import android.view.View;

import casio.calculator.keyboard.KeyboardHost;
import casio.e.a.support.ViewCallback;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.FunctionFactory;
import ti84.menu.item.MenuItem2;

/**
 * The matrix functions after the first five of the MATH menu; each inserts its name and an
 * opening bracket.
 */
public class MenuExtras {
    /**
     * Each row is {name, description}. For example, "Tr" gives the label "Tr(matrix)", the help
     * path help/functions/Tr.xml and the token text "Tr".
     */
    private static final String[][] FUNCTIONS = {
            {"Inverse", "Inverse of a square matrix."},
            {"Tr", "Trace: the sum of the diagonal."},
            {"MatrixPower", "The matrix to an integer power."},
            {"Eigenvalues", "Eigenvalues of a square matrix."},
            {"Eigenvectors", "Eigenvectors of a square matrix."},
            {"DiagonalMatrix", "A matrix with the list on its diagonal."},
    };

    /**
     * Not meant to be instantiated; addItems is static.
     */
    private MenuExtras() {
    }

    public static void addItems(MenuItem2 parent) {
        for (final String[] function : FUNCTIONS) {
            parent.add(new MenuItem2(function[0] + "(matrix)", function[1],
                    new String[]{"help/functions/" + function[0] + ".xml"},
                    new ViewCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean apply(KeyboardHost host, View view) {
                            host.insertTokens(BracketTokens.create(function[0]), FunctionFactory.openBracket());
                            return false;
                        }
                    }));
        }
    }
}
