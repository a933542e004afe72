/*
 * Reads a square root and draws it. parseSqrt adds an empty head view, then wraps the bracket
 * group after the head in a SqrtView. layout reserves padding for the sign, and draw strokes the
 * radical into the left padding and along the top edge.
 */
package casio.engine.display.render.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

import casio.calculator.validate.GroupExtractor;
import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.engine.display.NodeFactory;
import casio.equation.view.BoxView;
import casio.equation.view.CellView;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;
import casio.token.TokenType;

/**
 * A square root: the radical sign drawn before its radicand and a bar over it.
 */
public class SqrtView extends BoxView {

    SqrtView(SymbolMetrics metrics, ArrayList<View2> views) {
        super(metrics, views);
    }

    /**
     * Room for the radical sign on the left and for the bar above.
     */
    @Override
    public void layout() {
        int horizontal = context.getSizeFor(SymbolMetrics.SizeKey.HOR_ROOT_PADDING, getOffset());
        int vertical = context.getSizeFor(SymbolMetrics.SizeKey.VERT_ROOT_PADDING, getOffset());
        // The right padding is a third of the left, and the bar runs over it; the top padding
        // leaves room for the bar.
        setPadding(horizontal, vertical, horizontal / 3, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // This is a copy of the cached paint, so switching it to stroke style leaves the shared
        // paint unchanged.
        Paint paint = new Paint(context.getPaintCache().getMainTextPaint());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(context.getStrokeWidthFor(getOffset()));
        paint.setAntiAlias(true);
        float w = getPaddingLeft();
        float h = getMeasuredHeightRaw();
        // Half the stroke width keeps the bar from being clipped at the top edge.
        float top = paint.getStrokeWidth() / 2;
        Path radical = new Path();
        // With a padding of 30 and a height of 100, the sign runs through (0,60), (9,50),
        // (18,100-top) and (30,top), and then the bar crosses the full width.
        radical.moveTo(0, h * 0.6f);
        radical.lineTo(w * 0.3f, h * 0.5f);
        radical.lineTo(w * 0.6f, h - top);
        radical.lineTo(w, top);
        radical.lineTo(getMeasuredWidthRaw(), top);
        canvas.drawPath(radical, paint);
    }

    /**
     * The head token shows nothing itself; the group after it is the radicand. Returns the index
     * of the group's closing bracket.
     */
    public static int parseSqrt(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        CellView head = new CellView(metrics, expr.get(start));
        head.setText("");
        views.add(head);
        // A head at the end of the cell has no radicand yet.
        if (start + 1 >= expr.size()) return start;
        TokenType open = expr.get(start + 1).getType();
        // The group's own opening type picks its matching close, so any bracket kind can follow
        // the head.
        Cell group = GroupExtractor.extract(expr, start + 1, open,
                casio.engine.token.bracket.ElementTypeMapper.toElementType(open));
        ArrayList<View2> nodes = new ArrayList<>();
        nodes.add(NodeFactory.createNode(metrics, group.get(0)));
        // Math.max keeps the slice valid, and empty, when the group is a lone opening bracket.
        nodes.addAll(ExpressionFormatter.buildNodes(metrics, group.slice(1, Math.max(1, group.size() - 1))));
        if (group.size() > 1) nodes.add(NodeFactory.createNode(metrics, group.get(group.size() - 1)));
        views.add(new SqrtView(metrics, nodes));
        // The group's last index: a head at 5 with a 4-token group gives 9.
        return start + group.size();
    }
}
