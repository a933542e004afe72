package casio.k.variable;

import f.a.a.a.k;
import f.a.a.a.r;

/**
 * Names the graph parser knows besides its variables: Euler's number e, which function strings
 * write as the calculator shows it.
 */
final class GraphFunctions {
    private GraphFunctions() {
    }

    static void register(k parser) {
        r e = new r("e");
        e.a(Math.E);
        parser.a(e);
    }
}
