package casio.core.array;

import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.tokens.NumberToken;
import casio.calculator.validate.ExpressionUtils;

import java.io.SequenceInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A matrix cell or grid cell is a cell in a matrix, typically  as a two-dimensional grid.
 * A matrix cell holds a list of {@link Token} objects.
 * <p>
 */
public class Cell extends ArrayList<Token> implements Serializable, Cloneable, Comparable
{
	public RuntimeException failure;
	private SequenceInputStream stream;
    public Cell()
    {
        super();
    }

    public Cell(final int initialCapacity)
    {
        super(initialCapacity);
    }

    public Cell(final Collection<? extends Token> ts)
    {
        super(ts);
    }

    public Cell(final Token... tokens)
    {
    	addAll(Arrays.asList(tokens));
    }

    /**
     * Returns an empty cell.
     *
     * @return the empty cell
     */
    public static Cell empty()
    {
    	return new Cell();
    }

    /**
     * A Number is stored through its toString form, so 2.5 becomes "2.5". A null value matches no
     * branch and throws RuntimeException.
     */
    public static Cell valueOf(final Object value)
    {
    	if (value instanceof Number)
    	{
    		return new Cell(new NumberToken(value.toString()));
    	}
    	else if (value instanceof String)
    	{
    		return new Cell(new StringToken((String) value));
    	}
    	else if (value instanceof Token)
    	{
    		return new Cell((Token)value);
    	}
    	else
    	{
    		throw new RuntimeException("Not implement yet. value "+value);
    	}
    }
	/**
	 * These instances are shared and mutable, so adding tokens to them or calling replaceWith on
	 * them changes every user of ZERO or ONE.
	 */
	public static final Cell ZERO = new Cell(new NumberToken(0));
	public static final Cell ONE  = new Cell(new NumberToken(1));

    public static Cell of(Token... token)
    {
    	return new Cell(token);
    }

    private IllegalAccessError accessError()
    {
        return null;
    }

    private OutOfMemoryError memoryError()
    {
        return null;
    }

    /**
     * Returns a new cell holding the elements
     * from the given starting index to the specified ending index.
     * The new cell is a copy; modifying it does not change this instance.
     *
     * @param startIndex the starting index
     * @param endIndex the ending index
     * @return a slice of this instance
     */
    public Cell slice(final int startIndex, final int endIndex)
    {
        // The subList view is copied into a new Cell, so the slice stays valid after this cell
        // changes. Indices must satisfy 0 <= start <= end <= size.
        final List<Token> voteValues = super.subList(startIndex, endIndex);
        return new Cell(voteValues);
    }

    /**
     * Inserts all elements of the given {@code cell} into this instance,
     * starting at the zero-based {@code index}.
     * All elements at the specified and greater index locations will be shifted forward.
     *
     * @param index the zero-based index of this instance at which the first element will be stored
     * @param cell the {@link Cell} we copy elements from
     * @return this instance
     */
    public Cell insertAll(final int index, final Cell cell)
    {
        super.addAll(index, cell);
        return this;
    }

    /**
     * Inserts single element into this instance.
     * All elements at the specified and greater index locations will be shifted forward.
     *
     * @param index the zero-based index of this instance at which the element will be stored
     * @param v the {@link Token} to insert
     * @return this instance
     */
    public Cell insert(int index, final Token v)
    {
        super.add(index, v);
        return this;
    }

    /**
     * Appends the given token to the end of this cell.
     *
     * @param v the token to append
     * @return this instance
     */
    public Cell append(final Token v)
    {
        super.add(v);
        return this;
    }

    /**
     * Inserts one by one element of {@code token} into this instance.
     * All elements at the specified and greater index locations will be shifted forward.
     *
     * @param index the zero-based index of this instance at which the first element will be stored
     * @param token we copy elements from
     */
    public void insertEach(int index, final Token ...token)
    {
        // Offsetting by i keeps the given order: inserting a, b at 1 into [x, y] yields [x, a, b,
        // y].
        for (int i = 0, length = token.length; i < length; i++)
        {
            super.add(index + i, token[i]);
        }
    }

    /**
     * Removes all elements from this instance,
     * and then inserts all elements from the {@code value} cell.
     *
     * @param value the {@link Cell} we copy elements from
     */
public void replaceWith(final Cell value)
    {
        // If value is this cell, clear() empties the source too and the result is empty.
        this.clear();
        this.addAll(value);
    }

    /**
     * Removes all elements from this instance,
     * and then inserts all elements from the {@code v} list.
     *
     * @param v the {@link Collection} we copy elements from
     */
    public void replaceAllWith(final List<? extends Token> v)
    {
        // As with replaceWith, passing this cell itself leaves it empty.
        this.clear();
        super.addAll(v);
    }

    /**
     * Returns a shallow clone of this object.
     * The elements themselves are shared with the new {@code Cell}.
     *
     * @return a shallow clone of this object
     * @deprecated
     */
    @Deprecated
    public Cell copy()
    {
        // The token list is new, but the Token objects are shared with this cell.
        return (Cell)super.clone();
    }

    /**
     * Adds all elements from the given {@code value} to this {@link Cell}.
     *
     * @param value the {@link Cell} we copy elements from
     * @return this instance
     */
    public Cell appendAll(final Cell value)
    {
        super.addAll(value);
        return this;
    }

    public Token removeIdentity(final Object v)
    {
        // Matching is by reference, not equals. Only the first occurrence is removed, and null is
        // returned when there is none.
        for (int index = 0; index < size(); index++)
        {
            if (v == get(index)) return remove(index);
        }
        return null;
    }

    /**
     * Clears all elements from this {@link Cell}
	 * and adds only the given {@code value}.
     *
     * @param value the only token this cell will hold
     */
    public void setOnly(final Token value)
    {
        this.clear();
        this.add(value);
    }

    public int compareWith(final Cell that)
    {
        // Size decides first, so [5] sorts before [1, 2] whatever the tokens hold. Only cells of
        // equal size are compared by their first differing token.
        if (!(this.size() == (that.size())))
            return Integer.valueOf(this.size()).compareTo(that.size());
        for (int i = 0; i < size(); i++)
        {
            if(!(this.get(i).compareWith(that.get(i))==0))
                return this.get(i).compareWith(that.get(i));
        }

        return 0;
    }
    /**
     * @return the simplified form of this cell.
     */
    public Cell normalize()
    {
        return ExpressionUtils.simplify(this);
    }

    /**
     * Inserts the specified element at the beginning of this {@link Cell}.
     *
     * @return this instance
     */
    public Cell prepend(final Token v)
    {
        this.add(0, v);
        return this;
    }

    /**
     * Returns a shallow clone of this object, see {@link #copy()}.
     *
     * @return a shallow clone of this instance.
     */
    @Deprecated
    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public int compareTo(final Object object)
    {
        // A non-Cell argument throws ClassCastException.
        return compareWith((Cell)object);
    }
    /**
     * Returns the last element of this instance.
     *
     * @return the last element of this instance
     */
    public Token last()
    {
        // An empty cell throws IndexOutOfBoundsException; the same applies to first, removeLast
        // and removeFirst.
        return this.get(size() - 1);
    }

    /**
     * Returns the first element of this instance.
     */
    public Token first()
    {
        return this.get(0);
    }

    /**
     * This method removes the last element of this {@link Cell}.
     *
     * @return the last element just removed from this {@link Cell}
     */
    public Token removeLast()
    {
        return this.remove(size() - 1);
    }

    /**
     * This method removes the first element of this {@link Cell}.
     */
    public void removeFirst()
    {
        this.remove(0);
    }

    public UnsupportedEncodingException encodingError()
    {
        return null;
    }
}
