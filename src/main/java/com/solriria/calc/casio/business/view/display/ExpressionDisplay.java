/*
 * Renders a token Cell as a laid-out tree of View2 boxes and tracks an insertion cursor over it.
 * Every change to the expression, text size, typeface or zoom goes through rebuild, which
 * recreates the BoxView tree from ExpressionFormatter and requests layout and redraw. onMeasure
 * and onLayout then size the tree, and cursorRect finds a position's pixel line by searching the
 * tree for a neighbouring token. Key moves, taps and vertical moves all skip positions that the
 * neighbouring tokens forbid, and each cursor change scrolls the parent to keep the cursor
 * visible.
 */
package com.solriria.calc.casio.business.view.display;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.solriria.calc.casio.business.R;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.display.ExpressionFormatter;
import casio.engine.token.function.BitOperator;
import casio.equation.view.BoxView;
import casio.equation.view.CellView;
import casio.equation.view.LinearGroup;
import casio.equation.view.View2;
import casio.matrix.token.AbstractMatrixToken;
import casio.render.symbol.DimensionConverter;
import casio.render.symbol.SymbolMetrics;
import casio.token.TokenType;
import casio.view.Scrollable;

/**
 * Draws an expression in natural form (stacked fractions, roots, exponents) with an editing
 * cursor, and moves the cursor only to the places its tokens allow.
 */
public class ExpressionDisplay extends View implements casio.view.editor.CellView {

    /**
     * Whether the cursor is drawn at all.
     */
    public static class Cursor {
        /**
         * onDraw and tap placement check this flag; the moveCursor methods ignore it.
         */
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Shared sizes and paints for every box the formatter builds; changes here show only after the
     * next rebuild.
     */
    protected final SymbolMetrics metrics;
    private final Cursor cursor = new Cursor();
    private final Paint cursorPaint = new Paint();
    /**
     * Read once from the gravity attribute; when true, the tree's right edge sits at the right
     * padding.
     */
    private final boolean alignEnd;
    /**
     * Never null: setExpression swaps a null argument for an empty Cell.
     */
    private Cell expression = new Cell();
    /**
     * Replaced on each rebuild; the constructor's rebuild makes it non-null before any measure or
     * draw.
     */
    private BoxView root;
    /**
     * Position between tokens in 0..expression.size(); 0 is before the first token.
     */
    private int cursorIndex;
    /**
     * A cursor set while the expression is still empty, as the display restores its saved cursor
     * before its saved expression; the expression that follows takes it up.
     */
    private int pendingCursor;
    /**
     * Null until set; keepCursorVisible does nothing without it.
     */
    private Scrollable scrollView;
    private boolean zoomEnable;
    private boolean gestureEnable;
    /**
     * Created lazily on the first touch while zoom is enabled.
     */
    private ScaleGestureDetector scaleDetector;

    public ExpressionDisplay(Context context) {
        this(context, null);
    }

    public ExpressionDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        metrics = new SymbolMetrics(new DimensionConverter() {
            @Override
            public float toPixels(float dp) {
                // Scales dp by the screen density, e.g. 10 dp at density 2.0 gives 20 px.
                return dp * density;
            }
        });
        // Attribute ids in ascending order, as obtainStyledAttributes needs them.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.gravity});
        // END and RIGHT both leave RIGHT in the horizontal bits.
        alignEnd = (a.getInt(1, Gravity.START) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        // With no textSize in the layout the default is 24 dp in pixels, e.g. 72 px at density
        // 3.0.
        metrics.setTextSize(a.getDimensionPixelSize(0, (int) (24 * density)));
        a.recycle();
        // If the theme lacks the attribute the colour is opaque black; text and cursor share this
        // colour.
        TypedArray theme = context.obtainStyledAttributes(new int[]{R.attr.screenForeground});
        int color = theme.getColor(0, 0xff000000);
        theme.recycle();
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        // Starts as a copy of the text paint's settings and changes only the colour.
        TextPaint errorPaint = new TextPaint(textPaint);
        errorPaint.setColor(0xffd32f2f);
        Paint normal = new Paint(textPaint);
        metrics.getPaintCache().setPaints(textPaint, errorPaint, normal, new TextPaint(textPaint));
        metrics.getPaintCache().updatePaints();
        cursorPaint.setColor(color);
        // The cursor line is 2 dp thick.
        cursorPaint.setStrokeWidth(2 * density);
        // Builds a first tree so that root is set before onMeasure or onDraw can run.
        rebuild();
    }

    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public void setExpression(Cell expression) {
        this.expression = expression == null ? new Cell() : new Cell(expression);
        // Picks up a cursor stored while the expression was empty, then clamps to the new length:
        // pending 5 on a 3-token expression gives index 3. With nothing pending, the old index is
        // kept, clamped the same way.
        cursorIndex = Math.min(Math.max(cursorIndex, pendingCursor), this.expression.size());
        pendingCursor = 0;
        rebuild();
    }

    @Override
    public Cell getExpression() {
        return expression;
    }

    /**
     * The root of the laid-out expression.
     */
    public LinearGroup getFormulaView() {
        return root;
    }

    @Override
    public void clear() {
        expression = new Cell();
        cursorIndex = 0;
        rebuild();
    }

    @Override
    public void refresh() {
        rebuild();
    }

    private void rebuild() {
        // Builds a new tree each time, so a LinearGroup obtained from getFormulaView before this
        // call no longer matches what is drawn.
        root = new BoxView(metrics, ExpressionFormatter.buildNodes(metrics, expression));
        root.updateOffset();
        // Keeps the accessibility text in step with every rebuild.
        setContentDescription(plainText(expression));
        requestLayout();
        invalidate();
    }

    /**
     * The expression as one line of text (1÷3, 2×3, a fraction as 1/3), as read out for
     * accessibility: each token's symbol (a function's label, such as ln for Log), or its text
     * where the symbol is drawn (a fraction bar); a matrix drawn as a grid as its rows of cells,
     * {{a,b},{c,d}}, and a vector as its cells, {a,b}.
     */
    private static String plainText(Cell cell) {
        StringBuilder text = new StringBuilder();
        for (Token token : cell) {
            // BitOperator tokens use their display text even when they have a symbol.
            String symbol = token instanceof BitOperator ? token.getDisplayText() : token.getSymbol();
            // Matrix and vector tokens recurse into each cell: a 2×2 matrix of 1, 2, 3, 4 reads
            // {{1,2},{3,4}}. A vector gets no outer braces, so a one-row vector reads {a,b}.
            if (token.getType() == TokenType.VAR_MATRIX || token.getType() == TokenType.VAR_VECTOR) {
                ArrayExpression matrix = ((AbstractMatrixToken) token).getMatrix();
                boolean vector = token.getType() == TokenType.VAR_VECTOR;
                if (!vector) text.append('{');
                for (int r = 0; r < matrix.getRows(); r++) {
                    text.append(r > 0 ? ",{" : "{");
                    for (int c = 0; c < matrix.getCols(); c++) {
                        text.append(c > 0 ? "," : "").append(plainText(matrix.getCell(r, c)));
                    }
                    text.append('}');
                }
                if (!vector) text.append('}');
            } else {
                // A null or empty symbol falls back to the display text.
                text.append(symbol == null || symbol.isEmpty() ? token.getDisplayText() : symbol);
            }
        }
        return text.toString();
    }

    @Override
    public void setTextSize(int size) {
        // size is in sp and is converted to pixels, e.g. 20 sp at a scale of 2.0 gives 40 px. The
        // int cast truncates, and the value replaces any size set by pinch zoom.
        metrics.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        rebuild();
    }

    public void setTypeface(Typeface typeface) {
        metrics.getPaintCache().setTypeface(typeface);
        rebuild();
    }

    @Override
    public void setScrollView(Scrollable scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void setZoomEnable(boolean enable) {
        this.zoomEnable = enable;
    }

    @Override
    public void setEnableGestureDetector(boolean enable) {
        this.gestureEnable = enable;
    }

    @Override
    public void setCursorEnable(boolean enable) {
        cursor.setEnabled(enable);
        invalidate();
    }

    @Override
    public boolean isCursorEnabled() {
        return cursor.isEnabled();
    }

    @Override
    public int getCursorIndex() {
        return cursorIndex;
    }

    @Override
    public void setCursorIndex(int index) {
        // Only an index set on an empty expression is remembered, so that a cursor restored before
        // its expression survives; setting it on a non-empty expression clears the pending value.
        pendingCursor = expression.isEmpty() ? index : 0;
        // Clamped to 0..size: 9 on a 4-token expression gives 4, and -1 gives 0.
        cursorIndex = Math.max(0, Math.min(index, expression.size()));
        invalidate();
        keepCursorVisible();
    }

    /**
     * A position is open to the cursor unless the token before it keeps the cursor from its right
     * or the token after it from its left.
     */
    private boolean isCursorPosition(int index) {
        // Each end of the expression counts as open on its empty side, so index 0 only needs the
        // first token to allow a cursor before it.
        Token before = index > 0 ? expression.get(index - 1) : null;
        Token after = index < expression.size() ? expression.get(index) : null;
        return (before == null || before.getCanPutCursorAfter())
                && (after == null || after.getCanPutCursorBefore());
    }

    @Override
    public void moveCursorLeft() {
        // Takes the nearest open position to the left. The wrap below is reached only when every
        // lower position is closed, which includes starting at 0.
        for (int i = cursorIndex - 1; i >= 0; i--) {
            if (isCursorPosition(i)) {
                setCursorIndex(i);
                return;
            }
        }
        // From the start the cursor wraps to the end, as on the calculator.
        setCursorIndex(expression.size());
    }

    @Override
    public void moveCursorRight() {
        // Mirrors moveCursorLeft: when no position after the cursor is open, including when it is
        // already at the end, the cursor wraps to 0.
        for (int i = cursorIndex + 1; i <= expression.size(); i++) {
            if (isCursorPosition(i)) {
                setCursorIndex(i);
                return;
            }
        }
        setCursorIndex(0);
    }

    @Override
    public void moveCursorUp() {
        moveVertically(-1);
    }

    @Override
    public void moveCursorDown() {
        moveVertically(1);
    }

    /**
     * Goes to the open position nearest in x among those whose cursor lies wholly above (or
     * below) the current one, e.g. from a denominator to its numerator.
     */
    private void moveVertically(int direction) {
        // Rectangles are {x, top, bottom}. A candidate counts only when it lies wholly above the
        // current rectangle (its bottom at or above the current top) or wholly below it.
        int[] here = cursorRect(cursorIndex);
        int best = -1;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i <= expression.size(); i++) {
            if (!isCursorPosition(i)) continue;
            int[] r = cursorRect(i);
            boolean beyond = direction < 0 ? r[2] <= here[1] : r[1] >= here[2];
            if (!beyond) continue;
            long dy = direction < 0 ? here[1] - r[2] : r[1] - here[2];
            // The horizontal offset weighs four times the vertical gap: 10 px across and 5 px up
            // scores 45, which beats a position straight up but 60 px higher, which scores 60.
            // Longs keep the sum from overflowing.
            long distance = Math.abs((long) r[0] - here[0]) * 4 + dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        // When no open position lies beyond in that direction, the cursor stays where it is.
        if (best >= 0) setCursorIndex(best);
    }

    private int originX() {
        // End-aligned: with width 300, right padding 10 and tree width 200, the tree starts at x
        // 90.
        return alignEnd ? getWidth() - getPaddingRight() - root.getMeasuredWidthRaw() : getPaddingLeft();
    }

    /**
     * The cursor at a position as {x, top, bottom} in this view.
     */
    private int[] cursorRect(int index) {
        int[] out = null;
        // Prefers the left edge of the token after the position, then the right edge of the token
        // before it. An empty expression, or a token missing from the tree, falls back to x 0 with
        // the height of one text line.
        if (index < expression.size()) out = find(root, expression.get(index), 0, 0, true);
        if (out == null && index > 0) out = find(root, expression.get(index - 1), 0, 0, false);
        if (out == null) {
            int lineHeight = metrics.getPaintCache().getTextHeight();
            out = new int[]{0, 0, lineHeight};
        }
        // Shifts tree coordinates into view coordinates, matching the translate in onDraw.
        out[0] += originX();
        out[1] += getPaddingTop();
        out[2] += getPaddingTop();
        return out;
    }

    /**
     * Depth-first search by identity (==). It adds each enclosing group's left and top into x and
     * y, so the result is in root coordinates. Returns null when no CellView holds the token.
     */
    private static int[] find(View2 view, Token token, int x, int y, boolean before) {
        if (view instanceof CellView && ((CellView) view).getToken() == token) {
            int left = x + view.getLeft();
            return new int[]{before ? left : left + view.getWidth(), y + view.getTop(), y + view.getBottom()};
        }
        if (view instanceof LinearGroup) {
            LinearGroup group = (LinearGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                int[] r = find(group.getChild(i), token, x + view.getLeft(), y + view.getTop(), before);
                if (r != null) return r;
            }
        }
        return null;
    }

    private void keepCursorVisible() {
        // Waits for a first layout, since width 0 means the tree has no positions yet; onLayout
        // calls this again.
        if (scrollView == null || getWidth() == 0) return;
        int x = cursorRect(cursorIndex)[0];
        int left = scrollView.getScrollX();
        // Scrolls only when x falls outside the visible window, then centres it: x 500 in a
        // 200-wide scroller gives scrollX 400, floored at 0.
        if (x < left || x > left + scrollView.getWidth()) {
            scrollView.scrollTo(Math.max(0, x - scrollView.getWidth() / 2), scrollView.getScrollY());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The tree is measured unconstrained, at its natural size; resolveSize below then fits the
        // padded result to the parent's spec.
        root.measure(unspecified, unspecified);
        int width = root.getMeasuredWidthRaw() + getPaddingLeft() + getPaddingRight();
        // At least one text line high, so an empty expression still takes up a line.
        int height = Math.max(root.getMeasuredHeightRaw(), metrics.getPaintCache().getTextHeight())
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The tree is laid out at the origin; alignment and padding are applied only when drawing
        // and in cursorRect, through originX.
        root.layout(0, 0, root.getMeasuredWidthRaw(), root.getMeasuredHeightRaw());
        keepCursorVisible();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lays out a tree that is being drawn before any layout has sized it.
        if (root.getWidth() == 0 && root.getMeasuredWidthRaw() > 0) {
            root.layout(0, 0, root.getMeasuredWidthRaw(), root.getMeasuredHeightRaw());
        }
        canvas.save();
        canvas.translate(originX(), getPaddingTop());
        root.draw(canvas);
        canvas.restore();
        if (cursor.isEnabled()) {
            // Drawn as a vertical line from the cursor's top to its bottom, in view coordinates.
            int[] r = cursorRect(cursorIndex);
            canvas.drawLine(r[0], r[1], r[0], r[2], cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector persists once created, and zoomSize carries the size across the steps of
        // one pinch.
        if (zoomEnable) {
            if (scaleDetector == null) {
                scaleDetector = new ScaleGestureDetector(getContext(),
                        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                            private float zoomSize;

                            @Override
                            public boolean onScaleBegin(ScaleGestureDetector detector) {
                                // Each pinch starts from the size currently shown, so scaling is
                                // relative to it.
                                zoomSize = metrics.getSizeFor(SymbolMetrics.SizeKey.TEXT_SIZE);
                                return true;
                            }

                            @Override
                            public boolean onScale(ScaleGestureDetector detector) {
                                // Floored at 8 px, e.g. 40 px times a factor of 0.5 gives 20; each
                                // step rebuilds the tree.
                                zoomSize = Math.max(8, zoomSize * detector.getScaleFactor());
                                metrics.setTextSize((int) zoomSize);
                                rebuild();
                                return true;
                            }
                        });
            }
            scaleDetector.onTouchEvent(event);
        }
        // Only the x of the finger-up point is used. Any gesture ending here counts, including the
        // last finger lifting after a pinch.
        if (gestureEnable && cursor.isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            placeCursorAt((int) event.getX());
        }
        return super.onTouchEvent(event);
    }

    /**
     * Puts the cursor at the open position nearest to a tap.
     */
    private void placeCursorAt(int x) {
        // Starting from the current index means that with no open position the cursor stays put.
        // On a tie the lower index wins, because only a strictly smaller distance replaces the
        // best.
        int best = cursorIndex;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i <= expression.size(); i++) {
            if (!isCursorPosition(i)) continue;
            int distance = Math.abs(cursorRect(i)[0] - x);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        setCursorIndex(best);
    }
}
