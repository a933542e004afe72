/*
 * Base view that records a frame, padding, a measured size, a parent group and an offset, and
 * caches the result of its last measure. measure runs onMeasure only when the cache is empty or
 * the specs changed in a way that can change the size; layout, padding changes, invalidate and
 * offset updates clear that cache. updateOffset derives the offset from the parent's offset and
 * notifies each Listener.
 */
package casio.equation.view;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class View2 {
    /*
        a rectangular view with a frame (left, top, right, bottom), padding,
        measured size and an optional parent group; y grows downward
    */
    protected int left, right; // represents the position of the view in the parent layout
    protected int top, bottom; // represents the position of the view in the parent layout

    protected int paddingTop;
    protected int paddingBottom;

    /**
     * Set only through setRawMeasuredSize, normally from onMeasure; the top eight bits can carry
     * state such as FLAG_BIT_24, which getMeasureState reads.
     */
    protected int measuredWidthRaw;
    protected int measuredHeightRaw;

    protected int parentOffset = 0;//  offset taken over from the parent
    protected int extraOffset = 0;// offset added to the parent's offset for this view

    protected int paddingLeft = 0;
    protected int paddingRight = 0;

    /**
     * Integer.MIN_VALUE is the AT_MOST mode with size 0, but the empty cache still forces the
     * first onMeasure.
     */
    int widthSpec = Integer.MIN_VALUE;//  last width measureSpec
    int heightSpec = Integer.MIN_VALUE; // last height measureSpec
    private int cachedSize[] = null;// measured width,height; null until measured again
    protected casio.render.symbol.SymbolMetrics context;
    /**
     * The default is a WeightParams with both sizes WRAP_CONTENT, so the casts in LinearGroup
     * succeed until setParams replaces it.
     */
    private Layouts.LayoutParams layoutParams = new LayoutBase.WeightParams(Layouts.LayoutParams.WRAP_CONTENT,
            Layouts.LayoutParams.WRAP_CONTENT);
    private List<Listener> listeners = new ArrayList<>();
    /**
     * Set by setLayoutParams; null for a root, whose offset is then extraOffset alone.
     */
    private LinearGroup parent;

    public View2(casio.render.symbol.SymbolMetrics context) {
        this.context = context;
    }

    /**
     * Example: AT_MOST 100 with a child of 150 gives 100 with FLAG_BIT_24 set; EXACTLY 100 gives
     * 100 whatever the child is; UNSPECIFIED keeps the child size. The top eight bits of state are
     * then ORed in.
     */
    public static int combineState(int childWidthSize, int parentWidthMeasureSpec, int state) {
        final int parentWidthSize = MeasureSpecs.MeasureSpec.getSize(parentWidthMeasureSpec);
        final int parentWidthMode = MeasureSpecs.MeasureSpec.getMode(parentWidthMeasureSpec);
        switch (parentWidthMode) {
            case MeasureSpecs.MeasureSpec.AT_MOST:
                if (parentWidthSize < childWidthSize) {
                    childWidthSize = MeasureSpecs.FLAG_BIT_24 | parentWidthSize;
                }
                break;
            case MeasureSpecs.MeasureSpec.EXACTLY:
                childWidthSize = parentWidthSize;
                break;
        }
        return childWidthSize | (state & MeasureSpecs.STATE_MASK);
    }

    private void invalidateCache() {

        cachedSize = null;
    }

    private void setMeasuredDims(int width, int height) {
        this.measuredWidthRaw = width;
        this.measuredHeightRaw = height;
    }

    public final LinearGroup getParent() {
        return parent;
    }

    public int getOffset() {
        return parentOffset;
    }

    public casio.render.symbol.SymbolMetrics getContext() {
        return context;
    }

    public int getBaseline() {
        return -1;
    }

    public final void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // widthMeasureSpec, heightMeasureSpec differs from last reference?
        boolean forceLayout = (widthMeasureSpec != widthSpec) || (heightMeasureSpec != heightSpec);

        // widthMeasureSpec, heightMeasureSpec are both exactly?
        boolean specIsExactly = ((MeasureSpecs.MeasureSpec.getMode(widthMeasureSpec) == MeasureSpecs.MeasureSpec.EXACTLY)
                && MeasureSpecs.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpecs.MeasureSpec.EXACTLY);

        // measured size already equals the exact spec sizes?
        boolean matchingSize = (getMeasuredWidthRaw() == MeasureSpecs.MeasureSpec.getSize(widthMeasureSpec)
                && getMeasuredHeightRaw() == MeasureSpecs.MeasureSpec.getSize(heightMeasureSpec));
        // Skips onMeasure when the cache is set and either the specs are unchanged or both are
        // EXACTLY and match the measured size; for example, after measuring 100 by 50 under
        // AT_MOST 200 specs, a call with EXACTLY 100 by EXACTLY 50 is skipped.
        if ((forceLayout && (!specIsExactly || !matchingSize)) || cachedSize == null) {
            onMeasure(widthMeasureSpec, heightMeasureSpec);
            // onMeasure must call setRawMeasuredSize before this point, because the cache stores
            // whatever the measured fields hold.
            cachedSize = new int[]{getMeasuredWidthRaw(), getMeasuredHeightRaw()};
        }
        // Save measurements
        widthSpec = widthMeasureSpec;
        heightSpec = heightMeasureSpec;
    }

    public final void layout(int l, int t, int r, int b) {
        // Clearing first makes the next measure always run onMeasure.
        invalidateCache();

        setFrame(l, t, r, b);

        // onLayout receives true even when setFrame found the frame unchanged.
        onLayout(true, l, t, r, b);

    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    public boolean fillBounds(casio.render.symbol.Rect2 dst) {
        dst.set(left, top, right, bottom);
        return false;
    }

    public final int getWidth() {
        // Width and height come from the frame, not from the measured size.
        return right - left;
    }

    public final int getHeight() {
        return bottom - top;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    }

    /**
     * Only records the parent group; the layout params themselves are set through setParams.
     */
    public final void setLayoutParams(LinearGroup parent) {
        this.parent = parent;
    }

    public void draw(Canvas canvas) {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setParams(Layouts.LayoutParams layoutParams) {
        // A null argument throws NullPointerException and keeps the old params; a new value does
        // not clear the measure cache.
        if (layoutParams == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }
        this.layoutParams = layoutParams;
    }

    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = false;
        // Returns true if any edge differs; all four edges are then replaced together.
        if (this.left != left || this.right != right || this.top != top || this.bottom != bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;

            changed = true;
        }
        return changed;
    }

    public final void setRawMeasuredSize(int width, int height) {
        setMeasuredDims(width, height);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        setPaddingValues(left, top, right, bottom);
    }

    protected void setPaddingValues(int left, int top, int right, int bottom) {
        boolean changed = false;
        if (paddingLeft != left) {
            paddingLeft = left;
            changed = true;
        }
        if (paddingTop != top) {
            paddingTop = top;
            changed = true;
        }
        if (paddingRight != right) {
            paddingRight = right;
            changed = true;
        }
        if (paddingBottom != bottom) {
            paddingBottom = bottom;
            changed = true;
        }
        // The cache is cleared only when at least one padding value actually changed.
        if (changed) {
            invalidateCache();
        }
    }

    public void invalidate() {
        invalidateCache();
    }

    public void setOffset(int parentOffset) {
        this.parentOffset = parentOffset;
    }

    public void updateOffset() {
        // Example: a parent offset of 10 and an extraOffset of 3 give 13; a root with extraOffset
        // 3 gets 3.
        parentOffset = (getParent() != null ? getParent().getOffset() : 0) + extraOffset;

        // Listeners see the new offset and are called in the order they were added.
        for (Listener l : listeners) {
            l.onChanged(this);
        }

        invalidateCache();
    }

    public void setExtraOffset(int extraOffset) {
        // Does not recompute parentOffset; updateOffset must run afterwards for the change to take
        // effect.
        this.extraOffset = extraOffset;
    }

    public void clearCache() {
        invalidateCache();
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getMarginLeft() {
        return 0;
    }

    public int getMarginTop() {
        return 0;
    }

    public int getMarginRight() {
        return 0;
    }

    public int getMeasuredWidthRaw() {
        return measuredWidthRaw;
    }// raw width

    public int getMeasuredHeightRaw() {
        return measuredHeightRaw;
    }// raw height

    public Layouts.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void printClassName() {
        System.out.println(this.getClass().getSimpleName());
    }

    /*
        state bits of the width combined with the height's state bits shifted down by 16
     */
    public final int getMeasureState() {
        // Example: width 0x01000000 | 100 and height 0x01000000 | 40 give 0x01000000 | 0x100, with
        // the width state in bits 24-31 and the height state in bits 8-15.
        return (measuredWidthRaw & MeasureSpecs.STATE_MASK) | ((measuredHeightRaw >> 16)
                & (MeasureSpecs.STATE_MASK >> 16));
    }

    /*
        class name and bounds, indented with "---" per parent level
     */
    @Override
    public String toString() {
        View2 parent = this.getParent();
        int parentCount = 0;
        // Counts ancestors: a child of a root prints with "---", a grandchild with "------".
        while (parent != null) {
            parentCount++;
            parent = parent.getParent();
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parentCount; i++) {
            builder.append("---");
        }
        casio.render.symbol.Rect2 bounds = new casio.render.symbol.Rect2();
        fillBounds(bounds);
        return builder + this.getClass().getSimpleName() + " " + bounds.toString();
    }
}
