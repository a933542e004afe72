/*
 * Holds the faces of one key, one for each of the normal, SHIFT and ALPHA layers, plus an enabled
 * flag. Every constructor feeds the four-argument one, filling missing layers with null and
 * enabled with true unless it is given.
 */
package casio.calculator.keyboard.label;

import java.io.UnsupportedEncodingException;

public class ButtonLabel
{
    protected Math fallbackMath;
    protected CharSequence fallbackText;
    private IndexOutOfBoundsException indexError;
    // Each label is a resource id or plain text.
    private final Object main;
    private final Object shift;
    private final Object alpha;
    private boolean enabled;

    /**
     * A single int argument boxes into this constructor, so a resource id becomes the main face,
     * while CharSequence text selects the text constructors.
     */
    public ButtonLabel(Integer mainOrDrawable)
    {
        this(mainOrDrawable, null, null, true);
    }

    public ButtonLabel(int mainOrDrawable, boolean enabled)
    {
        this(Integer.valueOf(mainOrDrawable), null, null, enabled);
    }

    public ButtonLabel(CharSequence main, boolean enabled)
    {
        this(main, null, null, enabled);
    }

    public ButtonLabel(CharSequence main)
    {
        this(main, null, null, true);
    }

    /**
     * Leaves alpha null; KeyboardLabelProvider reaches it with two int ids, for example the
     * shift-right key with its unsigned variant under SHIFT.
     */
    public ButtonLabel(Object main, Object shift)
    {
        this(main, shift, null);
    }

    public ButtonLabel(Object main, Object shift, Object alpha)
    {
        this(main, shift, alpha, true);
    }

    public ButtonLabel(Object main, Object shift, Object alpha, boolean enabled)
    {
        this.main = main;
        this.shift = shift;
        this.alpha = alpha;
        this.enabled = enabled;
    }

    public Object getMain()
    {
        return main;
    }

    public Object getShift()
    {
        return shift;
    }

    public Object getAlpha()
    {
        return alpha;
    }

    @Override
    public String toString()
    {
        // The enabled flag is not part of this text.
        return "ButtonLabel{" +
                "main=" + main +
                ", shift=" + shift +
                ", alpha=" + alpha +
                '}';
    }

    protected UnsupportedEncodingException getEncodingError()
    {
        return null;
    }
    protected Process getProcess()
    {
        return null;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
    public OutOfMemoryError getMemoryError()
    {
        return null;
    }
}
