/*
 * Builds the display titles shared by the equation-style modes and stores an optional sort order.
 * getTitle picks its layout from the runtime subtype. Polynomial and inequality modes render a
 * shortened polynomial compared with 0, using getDegree and getOperator. System modes render one
 * linear equation sized by getVariableCount, and other subclasses get an empty title.
 */
package casio.calculator.mode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.nio.MappedByteBuffer;

abstract class AbstractMode implements EquationMode {

    private int order;
    public UnsupportedOperationException operationError;
    private IllegalThreadStateException threadError;
    private IllegalMonitorStateException monitorError;
    protected Runnable callback;

    public AbstractMode() {
    }

    /**
     * getOrder reports this value; the no-argument constructor leaves it at 0.
     */
    public AbstractMode(int order) {
        this.order = order;
    }

    private MappedByteBuffer nullMappedBuffer() {
        return null;
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    public String getHelpPath() {
        return null;
    }

    @Override
    public CharSequence getTitle(Context context) {
        // Each array holds seven letters, so the system branch only fits up to six variables; the
        // polynomial branch reads at most the first two coefficients.
        String[] variables = new String[]{"x", "y", "z", "t", "u", "v", "w"};
        String[] coefficients = new String[]{"a", "b", "c", "d", "e", "f", "g"};

        if (this instanceof PolynomialMode || this instanceof InequalityMode) {
            CharSequence html;

            int power = 0;
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            final StringBuilder htmlBuilder = new StringBuilder();

            // only the first terms are written out, the rest is abbreviated
            for (int i = getDegree(); i >= 0; i--, power++) {
                // The builder is cleared for each term. For degree 2 the first pass writes a with
                // bold x and superscript 2, and the second writes b with bold x; then next is 2,
                // so an ellipsis is appended and the loop stops, giving "ax² + bx +  …  = 0".
                htmlBuilder.setLength(0);
                htmlBuilder.append(coefficients[power]);

                if (i >= 1) {
                    htmlBuilder.append("<b>x</b>");
                }
                if (i >= 2) {
                    htmlBuilder.append(String.format("<sup><small>%s</small></sup>", i + ""));
                }

                html = casio.text.HtmlFormatter.format(htmlBuilder.toString());
                ssb.append(html);

                if (i != 0) {
                    ssb.append(" + ");
                }

                int next = getDegree() - i + 1;
                if (next >= 2) {
                    ssb.append(" … ");
                    break;
                }
            }

            String operator = getOperator();
            ssb.append(" ");
            // The two-character relations are swapped for their single-symbol forms, while "=",
            // "<" and ">" pass through unchanged.
            operator = operator.equals(">=") ? "≥" : operator;
            operator = operator.equals("<=") ? "≤" : operator;
            ssb.append(operator).append(" 0");

            return ssb;
        }

        if (this instanceof SystemMode) {
            int degree = ((SystemMode) this).getVariableCount();
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            // With 2 variables this emits "aₙx + bₙy = cₙ": the last coefficient gets no variable
            // and is preceded by " = " instead of " + ".
            for (int i = 0; i <= degree; i++) {
                String coeffName = coefficients[i];
                ssb.append(coeffName)
                        .append(casio.text.HtmlFormatter.format("<sub><small>n</small></sub>"));
                if (i != degree) {
                    String variableName = variables[i];
                    CharSequence s = casio.text.HtmlFormatter.format("<b>" + variableName + "</b>");
                    ssb.append(s);
                }

                if (i < degree - 1)
                    ssb.append(" + ");
                else if (i == degree - 1)
                    ssb.append(" = ");
            }
            return ssb;
        }

        return "";
    }

}
