/*
 * Keeps an ordered list of View2 children and acts as their parent: adding a child records this
 * group as its parent, and invalidation, cache clears and offset updates are passed from the group
 * down to every child. Measuring a child turns the group's spec, padding, the child's margins and
 * the space already used into a child spec through Layouts.resolveSize. Drawing shifts the canvas
 * to each child's frame in turn, and getBaseline takes one chosen child's baseline adjusted by
 * vertical gravity.
 */
package casio.equation.view;

import android.graphics.Canvas;
import android.view.Gravity;

import java.util.ArrayList;

/**
 * group of child views that are measured, laid out and drawn together
 */
public abstract class LinearGroup extends View2 {

    protected int orientation;
    public Placement placement = Placement.NONE;
    protected ArrayList<View2> children = new ArrayList<>();
    protected int gravity = Gravity.START | Gravity.TOP;
    protected final boolean baselineAligned = false;
    protected int baselineChildIndex = -1;
    protected int baselineOffset = 0;
    protected boolean dividerMode = false;

    protected int getExtraSpace(int index) {
        return 0;
    }

    protected int getChildPadding(View2 index) {
        return 0;
    }

    protected int getDividerWidth() {
        return 0;
    }

    protected int getChildrenSkipCount(View2 child, int index) {
        return 0;
    }

    public View2 getChild(int index) {
        return children.get(index);
    }

    /*
        insert a child at the given position and make this view its parent
     */
    public void addChild(int index, View2 count) {
        // setLayoutParams only records this group as the child's parent; the child's own layout
        // params are left unchanged.
        count.setLayoutParams(this);
        // index must lie in 0..size, otherwise ArrayList throws IndexOutOfBoundsException after
        // the parent has already been set.
        children.add(index, count);
    }

    /*
        add a child at the end and make this view its parent
     */
    public void addChild(View2 child) {
        child.setLayoutParams(this);
        children.add(child);
    }

    /*
        draws this view, the dividers and then every child; the canvas is translated
        relative to the previous child and restored at the end
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawDividers(canvas);

        int prevX = 0;
        int prevY = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View2 view = getChild(i);
            // Moves by the difference from the previous child: children at (10,5) and (30,5) give
            // translate(10,5), then translate(20,0).
            canvas.translate(view.getLeft() - prevX, view.getTop() - prevY);
            view.draw(canvas);
            prevX = view.getLeft();
            prevY = view.getTop();
        }
        // Undoes the summed moves, here translate(-30,-5), so the canvas returns to this group's
        // origin; no save/restore is used, so each child's draw must leave the translation as it
        // found it.
        canvas.translate(-prevX, -prevY);
    }

    public LinearGroup(casio.render.symbol.SymbolMetrics context) {
        this(context, new ArrayList<View2>());

    }

    public LinearGroup(casio.render.symbol.SymbolMetrics context, ArrayList<View2> count) {
        super(context);
        // The given list is kept, not copied, so later changes the caller makes to it change this
        // group's children.
        children = count;
        for (View2 view : count) {
            view.setLayoutParams(this);
        }
    }

    private void drawDividers(Canvas canvas) {

    }

    public void setPlacement(Placement placement) {
        this.placement = placement;
    }

    /*
        add a list of views to this view
     */
    public void addChildren(ArrayList<View2> count) {
        // Each view is appended in order; passing this group's own children list throws
        // ConcurrentModificationException because addChild grows it during the loop.
        for (View2 view : count) {
            addChild(view);
        }
    }

    public int getChildCount() {

        return children.size();
    }

    protected int getChildBaseline(View2 child) {
        return 0;
    }

    /*
        missing horizontal gravity defaults to start, missing vertical gravity to top
     */
    public void setGravity(int gravity) {
        // The comparison uses the raw argument, before the defaults are filled in; for example
        // setGravity(Gravity.BOTTOM) stores BOTTOM | START.
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;
        }
    }

    /*
        measures a child with the parent's padding, the child's margins and the used space
     */
    protected void measureChildWithMargins(View2 child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The child's params must be a MarginLayoutParams; the View2 default WeightParams is one,
        // but a plain LayoutParams set through setParams throws ClassCastException.
        final Layouts.MarginLayoutParams lp = (Layouts.MarginLayoutParams) child.getLayoutParams();

        // Example: parent EXACTLY 200, padding 5+5, margins 2+3 and widthUsed 50 leave 135;
        // lp.width MATCH_PARENT gives EXACTLY 135, WRAP_CONTENT gives AT_MOST 135, and 40 gives
        // EXACTLY 40.
        final int childWidthMeasureSpec = Layouts.resolveSize(parentWidthMeasureSpec, (paddingLeft
                + paddingRight + lp.marginLeft + lp.marginRight + widthUsed), lp.width);
        final int childHeightMeasureSpec = Layouts.resolveSize(parentHeightMeasureSpec, (paddingTop
                + paddingBottom + lp.marginTop + lp.marginBottom + heightUsed), lp.height);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    protected void measureChildBeforeLayout(View2 child, int childIndex, int widthMeasureSpec, int totalWidth,
                                            int heightMeasureSpec, int totalHeight) {
        measureChildWithMargins(child, widthMeasureSpec, totalWidth, heightMeasureSpec, totalHeight);
    }

    /*
        places a child at x, y with the given width and height
     */
    protected void layoutChild(View2 child, int x, int y, int w, int h) {
        // Converts a size to edges: (10, 20, 30, 15) lays the child out from 10,20 to 40,35;
        // layout also clears the child's measure cache.
        child.layout(x, y, x + w, y + h);
    }

    public int getGravity() {
        return gravity;
    }

    protected View2 getChildSafe(int index) {
        return getChild(index);
    }

    protected int countChildren() {
        return getChildCount();
    }

    public void setBaselineAlignedChildIndex(int baselineAlignedChildIndex) {
        // The valid range is 0 to count-1, so an empty group rejects every index.
        if ((baselineAlignedChildIndex < 0) || (baselineAlignedChildIndex >= getChildCount())) {
            throw new IllegalArgumentException("base aligned child index out of range (0, " +
                    getChildCount() + ")");
        }
        this.baselineChildIndex = baselineAlignedChildIndex;
    }

    /*
        baseline of the child at baselineChildIndex, offset by the vertical gravity
     */
    @Override
    public int getBaseline() {
        if (baselineChildIndex < 0) {
            return super.getBaseline();
        }
        if (getChildCount() <= baselineChildIndex) {
            throw new RuntimeException("mBaselineAlignedChildIndex of LinearLayout "
                    + "set to an index that is out of bounds.");
        }

        final View2 child = getChild(baselineChildIndex);
        final int childBaseline = child.getBaseline();

        // -1 marks a child without a baseline; this is allowed only for index 0, where the group
        // also reports -1.
        if (childBaseline == -1) {
            if (baselineChildIndex == 0) {
                return -1;
            }
            throw new RuntimeException("mBaselineAlignedChildIndex of LinearLayout "
                    + "points to a View that doesn't know how to get its baseline.");
        }

        int childTop = this.baselineOffset;

        final int majorGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        switch (majorGravity) {
            case Gravity.BOTTOM:
                // Replaces baselineOffset: with top 0, bottom 100, bottom padding 4 and measured
                // height 60, childTop is 36.
                childTop = bottom - top - getPaddingBottom() - getMeasuredHeightRaw();
                break;

            case Gravity.CENTER_VERTICAL:
                // Adds half the free height: 100 - 4 - 4 - 60 = 32, so childTop grows by 16.
                childTop += ((bottom - top - getPaddingTop() -
                        getPaddingBottom() - getMeasuredHeightRaw()) / 2);
                break;

            case Gravity.TOP:
                // skip
                break;
        }

        // Needs the child's params to be a WeightParams; the result is childTop plus the child's
        // top margin plus its baseline, for example 36 + 2 + 10 = 48.
        final LayoutBase.WeightParams lp = (LayoutBase.WeightParams) child.getLayoutParams();
        return childTop + lp.marginTop + childBaseline;
    }

    @Override
    public void invalidate() {
        // Each child's invalidate runs too, and nested groups recurse, so the whole subtree
        // measures again.
        super.invalidate();
        layoutChildren(this);
    }

    private void layoutChildren(LinearGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChild(i).invalidate();
        }
    }

    /*
        passes this view's offset down to every child
     */
    @Override
    public void updateOffset() {
        // Recomputes this group's offset first, because each child's updateOffset reads it through
        // getParent(): a group at 10 with a child extraOffset of 3 gives the child 13.
        super.updateOffset();

        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setOffset(parentOffset);
            getChild(i).updateOffset();
        }
    }

    @Override
    public void clearCache() {
        super.clearCache();

        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).clearCache();
            getChild(i).updateOffset();
        }
    }

    /*
        this view followed by its children, one per line
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("\n");
        for (int i = 0; i < children.size(); i++) {
            // Nested groups print their own subtree here with deeper "---" indentation; a group
            // with no children ends with the newline.
            sb.append(children.get(i));
            if (i != children.size() - 1) sb.append("\n");
        }
        return sb.toString();
    }
}
