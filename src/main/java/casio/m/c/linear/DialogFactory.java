/*
 * Holds three fields of unrelated types, and createDialog returns null for every combination of
 * its three arguments, which it never reads.
 */
package casio.m.c.linear;

import casio.calculator.conversion.ConverterFragment;
import casio.calculator.dialogs.MathJaxFragment;

import java.security.AllPermission;
import java.security.Principal;
import java.time.YearMonth;

public class DialogFactory {

    volatile AllPermission permission;
    protected Principal principal;
    transient Long value;

    strictfp MathJaxFragment createDialog(IllegalStateException title, ConverterFragment webUrl, YearMonth gravity) {
        return null;
    }

}
