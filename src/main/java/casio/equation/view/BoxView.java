package casio.equation.view;

import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * Lays its children out left to right on a common baseline. A child placed
 * {@link Placement#TOP_OF_PREVIOUS} is raised to the top half of the child before it (an
 * exponent), one placed {@link Placement#BELOW_THE_PREVIOUS} hangs below it. Children whose height
 * is MATCH_PARENT (brackets, bars) are stretched over the whole row.
 */
public class BoxView extends LinearGroup {

    /**
     * Height above the baseline, and each child's baseline relative to the row's baseline.
     */
    private int ascent;
    private int[] shifts = new int[0];

    public BoxView(SymbolMetrics context) {
        super(context);
    }

    public BoxView(SymbolMetrics context, ArrayList<View2> views) {
        super(context, views);
    }

    /**
     * Called before each measure; subclasses set their paddings here.
     */
    public void layout() {
    }

    private static int baselineOf(View2 child) {
        int b = child.getBaseline();
        return b < 0 ? child.getMeasuredHeightRaw() : b;
    }

    private static boolean stretches(View2 child) {
        return child.getLayoutParams().height == Layouts.LayoutParams.MATCH_PARENT;
    }

    private static Placement placementOf(View2 child) {
        return child instanceof LinearGroup ? ((LinearGroup) child).placement : Placement.NONE;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        layout();
        int count = getChildCount();
        shifts = new int[count];
        int up = 0;
        int down = 0;
        int width = 0;
        int unspecified = MeasureSpecs.MeasureSpec.makeSpec(0, MeasureSpecs.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View2 child = getChild(i);
            child.measure(unspecified, unspecified);
            int h = child.getMeasuredHeightRaw();
            int b = baselineOf(child);
            Placement placement = placementOf(child);
            if (i > 0 && placement == Placement.TOP_OF_PREVIOUS) {
                View2 prev = getChild(i - 1);
                int prevTop = shifts[i - 1] - baselineOf(prev);
                shifts[i] = prevTop + prev.getMeasuredHeightRaw() / 2 - (h - b);
            } else if (i > 0 && placement == Placement.BELOW_THE_PREVIOUS) {
                View2 prev = getChild(i - 1);
                int prevBottom = shifts[i - 1] + prev.getMeasuredHeightRaw() - baselineOf(prev);
                shifts[i] = prevBottom + b;
            }
            up = Math.max(up, b - shifts[i]);
            down = Math.max(down, h - b + shifts[i]);
        }
        for (int i = 0; i < count; i++) {
            View2 child = getChild(i);
            if (stretches(child)) {
                child.measure(unspecified,
                        MeasureSpecs.MeasureSpec.makeSpec(up + down, MeasureSpecs.MeasureSpec.EXACTLY));
                shifts[i] = baselineOf(child) - up;
            }
            width += child.getMeasuredWidthRaw();
        }
        ascent = up;
        setRawMeasuredSize(width + paddingLeft + paddingRight, up + down + paddingTop + paddingBottom);
    }

    @Override
    public int getBaseline() {
        return paddingTop + ascent;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = paddingLeft;
        for (int i = 0; i < getChildCount() && i < shifts.length; i++) {
            View2 child = getChild(i);
            int top = paddingTop + ascent + shifts[i] - baselineOf(child);
            layoutChild(child, x, top, child.getMeasuredWidthRaw(), child.getMeasuredHeightRaw());
            x += child.getMeasuredWidthRaw();
        }
    }
}
