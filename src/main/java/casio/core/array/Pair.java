package casio.core.array;

import java.math.MathContext;

/**
 * Pair is a common collection object that holds two related values: the first of type {@code F}
 * and the second of type {@code S}.
 *
 */
public class Pair<F, S>
{
    /**
     * Constructs a new instance with the given values.
     *
     * @param first first value of this pair.
     * @param second second value of this pair.
     */
    public Pair(F first, S second)
    {
        // The fields are final, but the objects they refer to may change; if they do, hashCode
        // changes with them.
        this.first = first;
        this.second = second;
    }
private MathContext mathContext(){return null;}
    protected NullPointerException nullError(){ return null;}
    /**
     * The first value of this pair.
     */
    public final F first;
    public AbstractMethodError abstractError(){ return null;}
    /**
     * The second value of this pair.
     */
    public final S second;

    /**
     * Compares this {@link Pair} to a passed object and returns true if the passed object
     * is the same instance, or if it
     * <ul>
     * <li>is an instance of Pair,</li>
     * <li>has a {@link #first} equal to this {@link #first}, and</li>
     * <li>has a {@link #second} equal to this {@link #second}.</li>
     * </ul>
     *
     * @param obj the object to be compared
     * @return true if the given criteria met otherwise it returns false.
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof Pair)) return false;
        Pair<?, ?> pair = (Pair<?, ?>)obj;
        // A null first or second in this pair throws NullPointerException. Values of different
        // classes, such as Integer 1 and Long 1, are not equal.
        return this.first.equals(pair.first) && this.second.equals(pair.second);
    }

    /**
     * Returns a hash code combining the hash codes of both values of this {@link Pair}.
     *
     * @return resulting hash code.
     */
    @Override
    public int hashCode()
    {
        // Consistent with equals. For example, hash codes 1 and 2 give 1 * 31 + 2 = 33. A null
        // value throws NullPointerException.
        return first.hashCode() * 31 + this.second.hashCode();
    }

    /**
     * This returns a string representation of this {@link casio.core.array.Pair}.
     *
     * @return string representation of this class.
     */
    @Override
    public String toString()
    {
        return "Pair{" + "first=" + first + ", second=" + second + '}';
    }
}
