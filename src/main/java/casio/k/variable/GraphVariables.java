/*
 * Holds the one shared set of graph variables x, y and t and extends it from user expressions. The
 * single instance is built once; its constructor calls GraphFunctions.register before creating the
 * three variables. addVariables scans a string for names and creates a new r for any name the
 * lookup rejects.
 */
package casio.k.variable;

import f.a.a.a.k;
import f.a.a.a.r;

import java.io.OutputStreamWriter;
import java.nio.Buffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GraphVariables extends k {

    public static final GraphVariables instance = new GraphVariables();

    private final r xVar;
    private final r yVar;
    private final r tVar;

    private GraphVariables() {
        super(1598);
        GraphFunctions.register(this);

        xVar = new r("x");
        yVar = new r("y");
        tVar = new r("t");
        a(xVar);
        a(yVar);
        a(tVar);
    }

    public r getXVar() {
        return xVar;
    }

    public r getYVar() {
        return yVar;
    }

    public r getTVar() {
        return tVar;
    }

    /** Adds each name of a function string that the parser does not know yet as a variable. */
    public void addFunctionVariables(String function) {
        addVariables(function);
    }

    /** The same for an equation or inequality f(x,y) = g(x,y). */
    public void addEquationVariables(String equation) {
        addVariables(equation);
    }

    private void addVariables(String text) {
        // Matches whole words starting with a letter that are not followed by "(": in
        // "sin(x)+a*b2" it finds x, a and b2 but skips sin; in "2x" it finds nothing, since no
        // word boundary separates 2 and x.
        Matcher names = Pattern.compile("\\b[A-Za-z]\\w*\\b(?!\\s*\\()").matcher(text);
        while (names.find()) {
            try {
                // Any RuntimeException from the lookup is taken to mean the name is missing, and a
                // new r with that name is passed to a instead.
                a(names.group());
            } catch (RuntimeException unknown) {
                a(new r(names.group()));
            }
        }
    }

    private Buffer pendingBuffer() {
        return null;
    }

    private Class elementType() {
        return null;
    }

    public LongBuffer longBuffer() {
        return null;
    }

    public IllegalAccessError lastError() {
        return null;
    }

    protected ShortBuffer shortBuffer;
    protected OutputStreamWriter writer;
}
