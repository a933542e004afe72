/*
 * Stacks children vertically over two measure passes. The first measures every child at its
 * natural size to find the widest non-stretching one; the second measures the stretching children
 * at exactly that width, sums the heights and records the baseline child's offset along the way.
 * Layout places the children in order, left-aligned or centred according to gravity.
 */
package casio.equation.view;

import android.view.Gravity;

import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * Stacks its children top to bottom (numerator, bar, denominator). Children whose width is
 * MATCH_PARENT (bars) take the width of the widest child. The baseline is that of the child set by
 * {@link #setBaselineAlignedChildIndex(int)}, else of the first child.
 */
public class RowView extends LinearGroup {

    public RowView(SymbolMetrics context) {
        super(context);
    }

    public RowView(SymbolMetrics context, ArrayList<View2> views) {
        super(context, views);
    }

    private static boolean stretches(View2 child) {
        return child.getLayoutParams().width == Layouts.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpecs.MeasureSpec.makeSpec(0, MeasureSpecs.MeasureSpec.UNSPECIFIED);
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View2 child = getChild(i);
            child.measure(unspecified, unspecified);
            if (!stretches(child)) width = Math.max(width, child.getMeasuredWidthRaw());
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View2 child = getChild(i);
            // If no child sets a width, the stretching children keep their natural size.
            if (stretches(child) && width > 0) {
                child.measure(MeasureSpecs.MeasureSpec.makeSpec(width, MeasureSpecs.MeasureSpec.EXACTLY),
                        unspecified);
            }
            width = Math.max(width, child.getMeasuredWidthRaw());
            // A negative index selects the first child. The offset is the height stacked above the
            // child plus its own baseline, or its full height if it has none; a numerator 20 high
            // above a bar with baseline 3 gives 23.
            if (i == Math.max(baselineChildIndex, 0)) {
                int b = child.getBaseline();
                baselineOffset = height + (b < 0 ? child.getMeasuredHeightRaw() : b);
            }
            height += child.getMeasuredHeightRaw();
        }
        setRawMeasuredSize(width + paddingLeft + paddingRight, height + paddingTop + paddingBottom);
    }

    @Override
    public int getBaseline() {
        // With no children there is no baseline, reported as -1.
        return getChildCount() == 0 ? -1 : paddingTop + baselineOffset;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = getMeasuredWidthRaw() - paddingLeft - paddingRight;
        boolean center = (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        int y = paddingTop;
        for (int i = 0; i < getChildCount(); i++) {
            View2 child = getChild(i);
            int w = child.getMeasuredWidthRaw();
            // Centring in an inner width of 40 puts a child 30 wide 5 past the left padding.
            int x = paddingLeft + (center ? (inner - w) / 2 : 0);
            layoutChild(child, x, y, w, child.getMeasuredHeightRaw());
            y += child.getMeasuredHeightRaw();
        }
    }
}
