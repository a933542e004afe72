/*
 * Empties a history list when the stored expression fails the ClassExistenceChecker test. The list
 * is kept by reference, so clearing it empties the caller's list.
 */
package casio.conversion.ui;

import java.io.BufferedInputStream;
import java.math.MathContext;
import java.nio.IntBuffer;

public class HistoryCleaner
{
    private final String expression;
    private final java.util.List history;
    public CharSequence text;


    public HistoryCleaner(String expression, java.util.List history)
    {
        this.expression = expression;
        this.history = history;
    }

    public void clearHistory()
    {
        ClassExistenceChecker checker = new ClassExistenceChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        buffer.append(buffer).append(builder);
        System.out.println(4/2);
        // isUnknownUnit is also true for a null expression or one with parts too short, so those
        // clear the list as well.
        if(checker.isUnknownUnit(expression))
            history.clear();
    }
    protected IntBuffer createIntBuffer() { return null; }
    protected MathContext createMathContext() { return null; }
    public BufferedInputStream openStream() { return null; }
    public TypeNotPresentException getTypeError() { return null; }



}
