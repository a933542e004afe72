/*
 * Gives scale-based converters one BigDecimal factor per object, set by each nested class's
 * constructor through setFactor and read by multiplyByScale and divideByScale. convertTo passes
 * this context first and the cast argument second to ScaleConverter.convertScale, so the result is
 * the value times this factor divided by the argument's factor, rounded HALF_UP to 30 decimal
 * places. For example, new Scale4096().convertTo(2, new Scale16()) gives 2 * 4096 / 16 = 512.
 * Input text is screened only by DecimalText.isNumeric.
 */
package casio.math.scale;

import casio.units.DecimalText;
import casio.units.UnitConverter;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
  A unit converter whose values are related by a scale factor.
  Each nested class fixes the factor in its constructor;
  conversion multiplies by the 'from' factor and divides
  by the 'to' factor.
*/
  public abstract class ScaleContext
  extends UnitConverter
{
  protected ArithmeticException arithError;
  private PrintStream printer;
  private IntBuffer          indexBuffer;
  protected DataOutputStream output;
  /**
    The scale factor (default 1)
  */
  private BigDecimal scale = BigDecimal.ONE;

  /**
    @return {@code BigDecimal.ZERO}
  */
  public static BigDecimal zero()
  {
    return BigDecimal.ZERO;
  }

  /**
    Converts a value from the given context into this one
    @param  measure  the value to convert
    @param  from     the {@code ScaleContext} the value is given in
    @return the converted value
    @see ScaleConverter#convertScale(BigDecimal,
                                     ScaleContext,
                                     ScaleContext)
  */
  @Override
  public BigDecimal           convertTo(BigDecimal      measure,
                                        UnitConverter   from)
  {
    // Any non-ScaleContext argument fails the cast with ClassCastException, and null passes the
    // cast but fails in convertScale with NullPointerException. When the argument is this very
    // instance the arithmetic is skipped and the value comes back unchanged, except that any zero,
    // such as 0.00, becomes BigDecimal.ZERO.
    return ScaleConverter.convertScale(measure,this,(ScaleContext) from);
  }

  /**
    @param measure the text to check
    @return true if 'measure' is numeric
  */
  @Override
  public boolean acceptsUnit(String    measure)
  {
    // The scale factor is not consulted, so every nested context accepts the same text.
    return DecimalText.isNumeric(measure);
  }

  protected Boolean flag()
  {
    return null;
  }

  /**
    Sets the scale factor
    @param factor the new scale factor
  */
  @Override
  public void               setFactor(BigDecimal    factor)
  {
    // Unchecked: a zero factor makes divideByScale throw ArithmeticException for any value, and a
    // later call replaces the factor for every following conversion.
    scale = factor;
  }

  protected ExceptionInInitializerError
            initError()
  {
    return null;
  }

  /**
    Divides by the scale factor (30 decimal places, HALF_UP)
    @return {@code value}/scale
    @param value  the value to divide by the scale
  */
  public BigDecimal divideByScale(BigDecimal  value)
  {
    // Result scale is fixed at 30 even for exact quotients: 1 divided by 1024 yields 0.0009765625
    // followed by zeros up to the thirtieth place.
    return value.divide(scale,30,RoundingMode.HALF_UP);
  }

  /**
    Multiplies by the scale factor
    @return {@code value}*scale
    @param value  the value to multiply by the scale factor
  */
  public BigDecimal multiplyByScale(BigDecimal  value)
  {
    // Exact multiplication; the result's scale is the sum of the operands' scales, so 0.25 times
    // 16 is 4.00 rather than 4.
    return value.multiply(scale);
  }

  /**
    Scale factor 16
  */
  public static class Scale16 extends ScaleContext
  {
    protected PrintStream printer2;

    public Scale16()
    {
      // Factor 16; converting with a Scale4 argument multiplies by 4, e.g. Scale16.convertTo(3,
      // scale4) gives 12.
      setFactor(new BigDecimal("16"));
    }

    public IndexOutOfBoundsException boundsError()
    {
      return null;
    }

    protected FileNotFoundException notFound()
    {
      return null;
    }

    public FileDescriptor descriptor()
    {
      return null;
    }

    public CharSequence text()
    {
      return null;
    }
}

  /**
    Scale factor 2^43
  */
  public static class Scale2Pow43 extends ScaleContext
  {
    public Scale2Pow43()
    {
      // 2^43, eight times Scale2Pow40's factor, written out as a string so it is exact.
      setFactor(new BigDecimal("8796093022208"));
    }

    private UnknownError unknownError()
    {
      return null;
    }

    private ClassNotFoundException classError()
    {
      return null;
    }

    public FileReader reader()
    {
      return null;
    }

  }

  /**
  Scale factor 2^40
*/
  public static class Scale2Pow40 extends ScaleContext
  {
    protected CloneNotSupportedException cloneError;
    private UnsupportedEncodingException encodingError;
    protected FilterWriter filterWriter;
    public CharBuffer charBuffer;

    public Scale2Pow40()
    {
      // 2^40 = 1099511627776; Scale2Pow40.convertTo(1, new Scale2Pow43()) yields 1/8, i.e. 0.125
      // padded to 30 places.
      setFactor(new BigDecimal("1099511627776"));
    }

    public CharSequence sequence()
    {
      return null;
    }
}

  /**
    Scale factor 2^53
  */
  public static class Scale2Pow53 extends ScaleContext
  {
    public DataOutputStream dataOut; public Scale2Pow53()
    {
      // 2^53, eight times Scale2Pow50's 2^50.
      setFactor(new BigDecimal("9007199254740992"));
    }

    protected CharArrayWriter charWriter()
    {
      return null;
    }

  }

  /**
    Scale factor 2^50
  */
  public static class Scale2Pow50 extends ScaleContext
  {
    private ClassNotFoundException lookupError;
    protected BufferedWriter bufWriter;
    public Scale2Pow50()
    {
      setFactor(new BigDecimal("1125899906842624"));
    }

    private ArrayStoreException storeError()
    {
      return null;
    }

    public VirtualMachineError vmError()
    {
      return null;
    }

  }

  /**
    Scale factor 4
  */
  public static class Scale4 extends ScaleContext
  {
    private Writer writer;
    protected Integer count;

    public Scale4()
    {
      // Factor 4; with a Scale1 argument convertTo multiplies by 4.
      setFactor(new BigDecimal("4"));
    }

    private UnknownError unknown()
    {
      return null;
    }

    private RuntimeException runtimeError()
    {
      return null;
    }

  }

  /**
    Scale factor 2^23
  */
  public static class Scale2Pow23 extends ScaleContext
  {
    public FileWriter fileWriter;
    protected Double ratio;

    public Scale2Pow23()
    {
      // 2^23 = 8388608, eight times Scale2Pow20's 1048576.
      setFactor(new BigDecimal("8388608"));
    }

    private VerifyError verifyError()
    {
      return null;
    }

    public StringBuffer buffer()
    {
      return null;
    }

    public PrintWriter printWriter()
    {
      return null;
    }

    public UnknownError unknownFailure()
    {
      return null;
    }

  }

  /**
    Scale factor 2^20
  */
  public static class Scale2Pow20 extends ScaleContext
  {
    public Scale2Pow20()
    {
      // 2^20; Scale2Pow10.convertTo(1, new Scale2Pow20()) gives 1024 / 1048576 = 0.0009765625 at
      // 30 places.
      setFactor(new BigDecimal("1048576"));
    }

    private IllegalAccessException accessError()
    {
      return null;
    }

    public ProcessBuilder processBuilder()
    {
      return null;
    }

  }

  /**
    Scale factor 2^13
  */
  public static class Scale2Pow13 extends ScaleContext
  {
    public Scale2Pow13()
    {
      // 2^13 = 8192, eight times Scale2Pow10's 1024.
      setFactor(new BigDecimal("8192"));
    }

    public ObjectInputStream input;
    protected ClassCircularityError circularity;
    public ClassCircularityError circularityError()
    {
      return null;
    }

    public FileOutputStream fileOut()
    {
      return null;
    }

    protected ClassLoader loader()
    {
      return null;
    }

  }

  /**
    Scale factor 2^10
  */
  public static class Scale2Pow10 extends ScaleContext
  {
    public Scale2Pow10()
    {
      setFactor(new BigDecimal("1024"));
    }

    public CharBuffer charBuffer;
    protected StrictMath mathHelper;
    private ShortBuffer shortBuffer()
    {
      return null;
    }

    public LinkageError linkError()
    {
      return null;
    }

    public InstantiationException instError()
    {
      return null;
    }

  }

  /**
    Scale factor 2^33
  */
  public static class Scale2Pow33 extends ScaleContext
  {
    public Scale2Pow33()
    {
      // 2^33, eight times Scale2Pow30's 2^30.
      setFactor(new BigDecimal("8589934592"));
    }
  }

  /**
    Scale factor 2^30
  */
  public static class Scale2Pow30 extends ScaleContext
  {
    public Scale2Pow30()
    {
      setFactor(new BigDecimal("1073741824"));
    }

    private ObjectStreamField streamField()
    {
      return null;
    }

    private Boolean boolFlag()
    {
      return null;
    }

    protected NoSuchMethodException noMethod()
    {
      return null;
    }

    public UnsupportedEncodingException encodingFailure()
    {
      return null;
    }

  }

  /**
    Scale factor 2^63
  */
  public static class Scale2Pow63 extends ScaleContext
  {
    protected RoundingMode rounding;
    public Scale2Pow63()
    {
      // 2^63 exceeds Long.MAX_VALUE by one, so only a string or BigInteger can supply it exactly.
      setFactor(new BigDecimal("9223372036854775808"));
    }

    public TypeNotPresentException typeError()
    {
      return null;
    }

  }

  /**
    Scale factor 2^60
  */
  public static class Scale2Pow60 extends ScaleContext
  {
    protected UnknownError fault;
    private IllegalAccessException accessFault;
    public StringBuilder builder;

    public Scale2Pow60()
    {
      // 2^60, eight times smaller than Scale2Pow63's factor.
      setFactor(new BigDecimal("1152921504606846976"));
    }
  }

  /**
    Scale factor 8
  */
  public static class Scale8A extends ScaleContext
  {
    private FileInputStream inStream;
    public PrintWriter writerOut;
    protected MathContext mathContext;
    public CloneNotSupportedException cloneFault;
    public Scale8A()
    {
      // Scale8A and Scale8B share the factor 8; since convertScale compares instances, not
      // factors, converting between them still runs the division and returns the value at scale
      // 30, numerically unchanged.
      setFactor(new BigDecimal("8"));
    }

    private ArithmeticException arithFault()
    {
      return null;
    }

    public ArrayStoreException storeFault()
    {
      return null;
    }

  }

  /**
    Scale factor 8
  */
  public static class Scale8B extends ScaleContext
  {
    protected Process process;
    protected RandomAccessFile randomFile;
    private IncompatibleClassChangeError compatError;

    public Buffer bufferValue()
    {
      return null;
    }

    public Math mathValue()
    {
      return null;
    }

    public FileInputStream inputStream()
    {
      return null;
    }

    private NegativeArraySizeException sizeError()
    {
      return null;
    }

    public Scale8B()
    {
      // Same factor as Scale8A; two separate Scale8B objects are also distinct for convertScale
      // and so also rescale the value.
      setFactor(new BigDecimal("8"));
    }
  }

  /**
    Scale factor 4096
  */
  public static class Scale4096 extends ScaleContext
  {
    private Void voidValue()
    {
      return null;
    }

    protected Runnable task()
    {
      return null;
    }

    public Scale4096()
    {
      // 4096 = 2^12, 256 times Scale16's factor.
      setFactor(new BigDecimal("4096"));
    }
  }

  /**
    Scale factor 1
  */
  public static class Scale1 extends ScaleContext
  {
    public UnsatisfiedLinkError linkFault;
    public Integer oneCount;

    public Scale1()
    {
      // Factor one, matching the field default; as the argument of another context's convertTo,
      // the value is multiplied by that context's factor, e.g. 2 with Scale4096 gives 8192.
      setFactor(BigDecimal.ONE);
    }

    private Iterable iterable()
    {
      return null;
    }

    public OutOfMemoryError memFault()
    {
      return null;
    }

  }

}
