package casio.render.symbol;

/**
 * Rect2 holds four integer coordinates describing the upper and lower bounds
 * of a rectangle. Rect2 may be created in a variety of ways and helper
 * methods are provided for common operations according to the needs of
 * the rendering engine.
 *
 * <p>The rectangle is described by four coordinates:
 *     left (x1), top (y1), right (x2), and bottom (y2).
 */
public final class Rect2 {
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Create a new uninitialized rectangle. 
     */
    public Rect2() {
    }

    /**
     * Create a new rectangle with the specified coordinates. 
     */
    public Rect2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Create a new rectangle, initialized with the values in the specified
     * rectangle (which is left unmodified). 
     */
    public Rect2(Rect2 r) {
        // A null source gives an all-zero rectangle instead of throwing.
        if (r == null) {
            left = top = right = bottom = 0;
        } else {
            this.left = r.left;
            this.top = r.top;
            this.right = r.right;
            this.bottom = r.bottom;
        }
    }

	/**
	 * The comparisons are strict, so rectangles that only share an edge, or any empty rectangle,
	 * do not intersect.
	 */
	public static boolean intersects(Rect2 r1, Rect2 r2){
		return (r1.left<r2.right) && (r2.left<r1.right)
				&& (r1.top<r2.bottom) && (r2.top<r1.bottom);
	}

    /**
     * Adding 0.5 then truncating rounds half up for positive values but toward zero for negatives,
     * e.g. -1.2 becomes 0.
     */
    public void scale(float scale) {
        if (scale != 1.0f) {
            left = (int) (left * scale + 0.5f);
            top = (int) (top * scale + 0.5f);
            right = (int) (right * scale + 0.5f);
            bottom = (int) (bottom * scale + 0.5f);
        }
    }

    public void offset(int dx, int dy) {
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;	
    }

    public void set(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    /**
     * Unlike the copy constructor, this throws on a null argument.
     */
    public void setFrom(Rect2 r) {
    	left = r.left;
    	top = r.top;
    	right = r.right;
    	bottom = r.bottom;
	}
    
    /**
     * Returns true if the rectangle has no area.
     */
    public final boolean isEmpty() {
        return left >= right || top >= bottom;
    }
    
    
    
    public final int width() {
        return right - left;
    }

    /**
     * Right and bottom shift by the delta before left and top are overwritten, so width and height
     * are kept.
     */
    public void moveTo(int newLeft, int newTop) {
        right += newLeft - left;
        bottom += newTop - top;
        left = newLeft;
        top = newTop;
    }

    /**
     * Edges move inward, and nothing stops the result from becoming empty or inverted.
     */
    public void inset(int dx, int dy, int dr, int db) {
        left += dx;
        top += dy;
        right -= dr;
        bottom -= db;
    }

    public void insetBy(Rect2 r)
    {
        left += r.left;
        top += r.top;
        right -= r.right;
        bottom -= r.bottom;
    }
   
	/**
	 * This is left unchanged when a and b do not overlap.
	 */
	public boolean intersect(Rect2 a, Rect2 b) {
		if ((a.left < b.right) && (b.left < a.right) && (a.top < b.bottom)
				&& (b.top < a.bottom)) {
			this.left = Math.max(a.left, b.left);
			this.top = Math.max(a.top, b.top);
			this.right = Math.min(a.right, b.right);
			this.bottom = Math.min(a.bottom, b.bottom);
			return true;
		}
		return false;
	}

    public final int height() {
        return bottom - top;
    }
      
    public void shrinkBy(int r1, int r2)
      {
        left += r1;
        top += r2;
        right -= r1;
        bottom -= r2;
      }
    
    /**
     * Returns true if this rectangle is non-empty and contains the given rectangle.
     */
    public boolean containsRect(int rleft, int rtop, int rright, int rbottom) {
		// An empty rectangle contains nothing, not even itself.
		return left < right && top < bottom && left <= rleft && top <= rtop
				&& right >= rright && bottom >= rbottom;
	}

	public boolean containsRect(Rect2 rect) {
		return left < right && top < bottom && left <= rect.left
				&& top <= rect.top && right >= rect.right
				&& bottom >= rect.bottom;
	}
    
    /**
     * The arithmetic shift floors, so left -3 and right 0 give -2.
     */
    public final int centerX() {
        return (left + right) >> 1;
    }

	/**
	 * The right and bottom edges are exclusive.
	 */
	public boolean containsPoint(int x, int y) {
		return left < right && top < bottom && x >= left && x < right && y >= top && y < bottom;
	}

	/**
	 * Clips in place only when the rectangles overlap; otherwise this is unchanged and the method
	 * returns false.
	 */
	public boolean intersectWith(int clipleft, int cliptop, int clipright,
			int clipbottom) {
		if ((left < clipright) && (clipleft < right) && (top < clipbottom)
				&& (cliptop < bottom)) {
			if (left < clipleft) {
				left = clipleft;
			}
			if (top < cliptop) {
				top = cliptop;
			}

			if (right > clipright) {
				right = clipright;
			}

			if (bottom > clipbottom) {
				bottom = clipbottom;
			}
			return true;
		}
		return false;
	}

    public boolean intersectWith(Rect2 clip)
    {
        return intersectWith(clip.left, clip.top, clip.right, clip.bottom);
    }

    /**
     * Just returns the center Y coordinate of this rectangle. 
     */
    public final int centerY() {
        return (top + bottom) >> 1;
    }

	/**
	 * Assumes left <= right and top <= bottom, so a point can lie past at most one edge per axis.
	 */
	public void extendTo(int x, int y) {
		if (x < left) {
			left = x;
		} else if (x > right) {
			right = x;
		}

		if (y < top) {
			top = y;
		} else if (y > bottom) {
			bottom = y;
		}
	}


    /**
     * There is no overlap check, so disjoint inputs leave this rectangle empty, possibly with
     * right below left.
     */
    public void intersectWith2(Rect2 r)
      {
        left = Math.max(left, r.left);
        top = Math.max(top, r.top);
        right = Math.min(right, r.right);
        bottom = Math.min(bottom, r.bottom);
      }
    
	public boolean overlaps(int rleft, int rtop, int rright, int rbottom) {
		return left < rright && rleft < right && top < rbottom && rtop < bottom;
	}
	

    /**
     * Just returns the center X coordinate of this rectangle. 
     */
    public final float centerXFloat() {
        return (left + right) * 0.5f;
    }

    /**
     * An empty argument is ignored. If this rectangle is empty, it is replaced by the argument
     * instead of merged.
     */
    public void unionWith(int lleft, int ltop, int lright, int lbottom)
	{
		if ((lleft < lright) && (ltop < lbottom))
		{
			if ((left < right) && (top < bottom))
			{
				if (left > lleft) 
				{
					left = lleft;
				}
				
				if (top > ltop) 
				{
					top = ltop;
				}
				
				if (right < lright) 
				{
					right = lright;
				}
				
				if (bottom < lbottom) 
				{
					bottom = lbottom;
				}
			}
			else
			{
				left = lleft;
				top = ltop;
				right = lright;
				bottom = lbottom;
			}
		}
	}

	public void unionWith(Rect2 a) {
		unionWith(a.left, a.top, a.right, a.bottom);
	}

    /**
     * Just returns the center Y coordinate of this rectangle. 
     */
    public final float centerYFloat() {
        return (top + bottom) * 0.5f;
    }

    public void setEmpty() {
        bottom = 0;
        right = 0;
        top = 0;
        left = 0;
    }

    // 排序
    public void sortEdges() {
        // Swapping inverted edges makes width, height and isEmpty meaningful, e.g. (5, 0, 1, 3)
        // becomes (1, 0, 5, 3).
        if (left > right) {
            int t = left;
            left = right;
            right = t;
        }
        if (top > bottom) {
            int t = top;
            top = bottom;
            bottom = t;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("Rect(");
        sb.append(left);
        sb.append(", ");
        sb.append(top);
        sb.append(" - ");
        sb.append(right);
        sb.append(", ");
        sb.append(bottom);
        sb.append(")");
        return sb.toString();
    }

}
