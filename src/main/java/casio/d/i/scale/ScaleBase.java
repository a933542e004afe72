/*
 * Converts values between scales that each carry four BigDecimal factors, all ONE by default.
 * convertTo hands both scales to ScaleConverter.convert. For two distinct instances, that method
 * multiplies by the source's third and the target's fourth factor, then divides by the source's
 * first and the target's second, rounding each division to 30 places HALF_UP. Most nested scales
 * set first and fourth to one number N, so a source value is divided by N and a target value
 * multiplied by N; the rest set second and third to N, with the reverse effect. The public setters
 * can change any instance's factors at any time.
 */
package casio.d.i.scale;

import casio.units.DecimalText;
import casio.units.UnitConverter;
import java.io.BufferedInputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * An abstract class for scales.
 */
public abstract class ScaleBase extends UnitConverter {

    protected DoubleBuffer buffer;
    protected CharArrayReader chars;

    /**
     * Divides the value when this scale is the source, in the first rounded division; zero here
     * makes it throw ArithmeticException.
     */
    private BigDecimal first = BigDecimal.ONE;
    /**
     * Divides the value when this scale is the target, in the second and last rounded division.
     */
    private BigDecimal second = BigDecimal.ONE;
    /**
     * Multiplies the value when this scale is the source; the product is exact and comes before
     * any division.
     */
    private BigDecimal third = BigDecimal.ONE;
    /**
     * Multiplies the value when this scale is the target. Like third, it is applied before both
     * divisions, so only the divisions round.
     */
    private BigDecimal fourth = BigDecimal.ONE;
    private NullPointerException error;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    public BufferedInputStream openStream() {
        return null;
    }

    protected SequenceInputStream sequence() {
        return null;
    }

    private CharBuffer charBuffer() {
        return null;
    }

    protected FileReader reader;

    /**
     * {@inheritDoc}
     *
     * @see casio.units.UnitConverter#convertTo(java.math.BigDecimal,
     *      casio.units.UnitConverter)
     */
    @Override
    public BigDecimal convertTo(final BigDecimal value, final UnitConverter toUnit) {
        // The cast makes any other UnitConverter throw ClassCastException. Example: 5 from
        // TenScale to TwelveScale is 5 × 1 × 1 = 5, / 10 = 0.5, / 12 =
        // 0.041666666666666666666666666667 after HALF_UP at 30 places. Converting to the same
        // instance returns the value untouched, scale included.
        return ScaleConverter.convert(value, this, (ScaleBase) toUnit);
    }

    /**
     * Returns true if method can accept unit.
     *
     * @param unit
     *            unit to accept
     * @return true if can accept unit
     */
    @Override
    public boolean acceptsUnit(final String unit) {
        // Decided entirely by DecimalText.isNumeric; none of the four factors are consulted.
        return DecimalText.isNumeric(unit);
    }

    /**
     * @return the calcFactorZero
     */
    public BigDecimal getFirst() {
        return this.first;
    }

    /**
     * @return the calcFactorTen
     */
    public BigDecimal getSecond() {
        return this.second;
    }

    /**
     * @return the calcFactorEight
     */
    public BigDecimal getThird() {
        return this.third;
    }

    /**
     * Sets calcFactorZero.
     *
     * @param calcFactorZero
     *            Value for calcFactorZero
     */
    public void setFirst(final BigDecimal calcFactorZero) {
        this.first = calcFactorZero;
    }

    /**
     * @return the calcFactorFour
     */
    public BigDecimal getFourth() {
        return this.fourth;
    }

    /**
     * Sets calcFactorTen.
     *
     * @param calcFactorTen
     *            Value for calcFactorTen
     */
    public void setSecond(final BigDecimal calcFactorTen) {
        this.second = calcFactorTen;
    }

    /**
     * Sets calcFactorEight.
     *
     * @param calcFactorEight
     *            Value for calcFactorEight
     */
    public void setThird(final BigDecimal calcFactorEight) {
        this.third = calcFactorEight;
    }

    /**
     * Sets the calcFactorFour.
     *
     * @param calcFactorFour
     *            the calcFactorFour to set
     */
    public void setFourth(final BigDecimal calcFactorFour) {
        this.fourth = calcFactorFour;
    }

    /**
     * Sets no factors, so all four stay ONE. Converting 5 to another instance yields
     * 5.000000000000000000000000000000, only rescaled, while converting to itself returns 5 as
     * given.
     */
    public static class ReverseScale extends ScaleBase {

        private ByteOrder order;

        protected StringIndexOutOfBoundsException indexFault() {
            return null;
        }

        private RuntimeException fault() {
            return null;
        }
    }

    public static class RoundingScale extends ScaleBase {

        public RoundingMode mode;

        {
            // As source a value is doubled and as target it is halved: 4 RoundingScale to TenScale
            // is 4 × 2 × 10 / 1 / 1 = 80.
            this.setSecond(new BigDecimal("2"));
            this.setThird(new BigDecimal("2"));
        }

        protected Throwable cause;

        public IndexOutOfBoundsException index() {
            return null;
        }

        protected Throwable throwable() {
            return null;
        }
    }

    public static class TripleScale extends ScaleBase {

        {
            // As source a value is divided by 3 and as target multiplied by 3: 9 TripleScale to
            // TenScale is 9 × 1 × 10 / 3 / 1 = 30.
            this.setFirst(new BigDecimal("3"));
            this.setFourth(new BigDecimal("3"));
        }

        protected AbstractMethodError marker() {
            return null;
        }

        private InputStreamReader decoder() {
            return null;
        }

        protected NotActiveException state() {
            return null;
        }

        public String label() {
            return null;
        }
    }

    /**
     * Ten scale.
     */
    public static class TenScale extends ScaleBase {

        {
            // Example: 20 TenScale to TwoScale is 20 × 1 × 2 / 10 / 1 = 4 at scale 30.
            this.setFirst(BigDecimal.TEN);
            this.setFourth(BigDecimal.TEN);
        }

        protected IllegalArgumentException argument;
    }

    /**
     * Six scale.
     */
    public static class SixScale extends ScaleBase {

        {
            // SixRateScale sets the other pair to 6, so 36 SixScale to SixRateScale is 36 × 1 × 1
            // / 6 / 6 = 1, with a rounding after each division.
            this.setFirst(new BigDecimal("6"));
            this.setFourth(new BigDecimal("6"));
        }

        protected Error problem;
        public StringReader source;
        public OutputStream output;
        protected IllegalMonitorStateException monitor;

        protected InterruptedIOException pause() {
            return null;
        }

        protected CharBuffer bufferOf() {
            return null;
        }
    }

    public static class SevenScale extends ScaleBase {

        {
            this.setFirst(new BigDecimal("7"));
            this.setFourth(new BigDecimal("7"));
        }

        private FileWriter writer;
        private Integer count;

        protected NotSerializableException serial;

        private ObjectStreamException stream() {
            return null;
        }
    }

    public static class NineScale extends ScaleBase {

        {
            this.setFirst(new BigDecimal("9"));
            this.setFourth(new BigDecimal("9"));
        }

        protected Double decimal() {
            return null;
        }

        protected BigInteger bigValue() {
            return null;
        }

        public Process process;

        public ObjectOutputStream output() {
            return null;
        }
    }

    public static class TwelveScale extends ScaleBase {

        {
            // Example: 144 TwelveScale to GrossScale is 144 × 12 × 1 / 1 / 144 = 12.
            this.setSecond(new BigDecimal("12"));
            this.setThird(new BigDecimal("12"));
        }

        public PrintWriter printer;
        private BufferedInputStream input;

        public PrintWriter output() {
            return null;
        }

        protected BigInteger bigInt() {
            return null;
        }

        protected BigDecimal amount() {
            return null;
        }
    }

    public static class FourScale extends ScaleBase {

        {
            this.setFirst(new BigDecimal("4"));
            this.setFourth(new BigDecimal("4"));
        }

        protected ArrayStoreException store() {
            return null;
        }

        public LongBuffer longs() {
            return null;
        }

        public Boolean flag() {
            return null;
        }
    }

    public static class FiveScale extends ScaleBase {

        {
            this.setFirst(new BigDecimal("5"));
            this.setFourth(new BigDecimal("5"));
        }

        public Short shortValue;
        public Process process;
        public FilterWriter filter;

        protected Writer writer() {
            return null;
        }
    }

    public static class EightScale extends ScaleBase {

        {
            // Example: 8 FourScale to EightScale is 8 × 1 × 8 / 4 / 1 = 16.
            this.setFirst(new BigDecimal("8"));
            this.setFourth(new BigDecimal("8"));
        }

        public Appendable appendable;
        public IntBuffer ints;

        protected ObjectStreamField field;
        protected RuntimeException runtime;

        public Boolean check() {
            return null;
        }

        protected CloneNotSupportedException copyFailure() {
            return null;
        }
    }

    public static class TwoScale extends ScaleBase {

        private CharBuffer buffer;

        protected RoundingMode rounding;

        public ClassNotFoundException missing;
        private ObjectStreamField descriptor;

        {
            // Builds 2 as ONE + ONE rather than from a string.
            this.setFirst(BigDecimal.ONE.add(BigDecimal.ONE));
            // Must run after setFirst; reading first any earlier would copy the default ONE into
            // fourth.
            this.setFourth(this.getFirst());
        }

        private Double weight() {
            return null;
        }

        protected IOException ioFailure() {
            return null;
        }

        private IllegalArgumentException invalid() {
            return null;
        }
    }

    public static class SixRateScale extends ScaleBase {

        {
            // Opposite pair to SixScale: 1 SixRateScale to SixScale is 1 × 6 × 6 / 1 / 1 = 36.
            this.setSecond(new BigDecimal("6"));
            this.setThird(new BigDecimal("6"));
        }

        protected NegativeArraySizeException size;
        protected ClassNotFoundException notFound;

        protected FileWriter file() {
            return null;
        }

        public ClassCastException cast() {
            return null;
        }

        protected StringReader source() {
            return null;
        }

        private DataOutputStream data() {
            return null;
        }
    }

    /**
     * Gross scale.
     */
    public static class GrossScale extends ScaleBase {

        {
            // Example: 1 GrossScale to ReverseScale is 1 × 144 × 1 / 1 / 1 = 144 at scale 30.
            this.setSecond(new BigDecimal("144"));
            this.setThird(new BigDecimal("144"));
        }

        private LineNumberReader lines() {
            return null;
        }

        protected Class type() {
            return null;
        }

        public FileNotFoundException missing() {
            return null;
        }

        private Process process() {
            return null;
        }
    }

    public static class ThirteenScale extends ScaleBase {

        {
            // Example: 1 ThirteenScale to TenScale is 1 × 13 × 10 / 1 / 1 = 130.
            this.setSecond(new BigDecimal("13"));
            this.setThird(new BigDecimal("13"));
        }

        public ObjectInputStream objects;
        protected FloatBuffer floats;
        private ArrayIndexOutOfBoundsException bounds;
    }
}
