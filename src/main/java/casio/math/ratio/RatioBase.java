/*
 * Defines unit converters that differ only by a BigDecimal factor: each nested subclass stores its
 * factor through setFactor in its constructor, and the base class supplies the conversion
 * arithmetic. convertTo hands the value, this converter and the argument to
 * RatioConverter.convertRatio, which multiplies by this converter's factor with multiplyByRatio
 * and then divides by the argument's factor with divideByRatio. For example, new
 * Ratio2Pow10().convertTo(3, new Ratio1()) gives 3 * 1024 / 1 = 3072 at 30 decimal places.
 * acceptsUnit only checks that the text is numeric via DecimalText, and the factor is the only
 * state the conversion reads.
 */
package casio.math.ratio;

import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;

/**
  A unit converter whose values are related by a ratio factor.
  Each nested class fixes the factor in its constructor.
*/
public abstract class RatioBase extends UnitConverter
{
  /**
   * Read by both multiplyByRatio and divideByRatio; it starts at one, so a subclass that never
   * calls setFactor converts with factor one.
   */
  private BigDecimal ratio = BigDecimal.ONE;
  private ByteArrayOutputStream bytes;
  public static BigDecimal zero()
  {
    return BigDecimal.ZERO;
  }

  /**
   * Private, so it is not inherited: the same-named methods in the nested classes, with their own
   * return types, are separate methods rather than overrides.
   */
  private Buffer bufferValue()
  {
    return null;
  }

  /**
    Converts a value from the given ratio base into this one
    @param  measure  the value to convert
    @param  from     the {@code RatioBase} the value is given in
    @return the converted value
    @see RatioConverter#convertRatio(BigDecimal,
                                     RatioBase,
                                     RatioBase)
  */
  @Override
  public BigDecimal           convertTo(BigDecimal      measure,
                                        UnitConverter   from)
  {
    // The cast throws ClassCastException when the argument is a converter of another family, such
    // as a ScaleContext, and a null argument passes the cast but then fails with
    // NullPointerException inside convertRatio. This converter is passed as convertRatio's first
    // RatioBase, so the result is measure times this factor divided by the argument's factor. When
    // the argument is this same instance, convertRatio skips the arithmetic and returns measure
    // itself, or ZERO if it equals zero.
    return RatioConverter.convertRatio(measure,this,(RatioBase) from);
  }

  /**
  @param measure the text to check
  @return true if 'measure' is numeric
  */
  @Override
  public boolean acceptsUnit(String    measure)
  {
    // Accepts or rejects text solely by whether DecimalText.isNumeric calls it numeric; the factor
    // plays no part, so every nested class accepts the same inputs.
    return DecimalText.isNumeric(measure);
  }

  public ThreadDeath deathMarker()
  {
    return null;
  }

  /**
    Sets the ratio factor
    @param  ratio the new ratio factor
  */
  @Override
  public void               setFactor(BigDecimal    ratio)
  {
    // No check is made on the new factor: a zero factor makes every later divideByRatio on this
    // converter throw ArithmeticException, and each call replaces the previous factor for all
    // following conversions.
    this.ratio = ratio;
  }

  protected BigDecimal defaultRatio()
  {
    return null;
  }

  /**
    Divides by the ratio factor (30 decimal places, HALF_UP)
    @return {@code value}/ratio
    @param value  the value to divide by the ratio
  */
  public BigDecimal  divideByRatio(BigDecimal    value)
  {
    // The quotient always has exactly 30 digits after the point, even when the division is exact:
    // 1 divided by factor 1024 is 0.0009765625 followed by padding zeros. Very large factors lose
    // precision, since 1 divided by 2^63 keeps only about 12 significant digits before HALF_UP
    // rounding.
    return value.divide(ratio,30,RoundingMode.HALF_UP);
  }

  /**
    Multiplies by the ratio factor
    @return {@code value}*ratio
    @param value  the value to multiply by the ratio factor
  */
  public BigDecimal  multiplyByRatio(BigDecimal   value)
  {
    // Exact, with no rounding; the result's scale is the sum of the operands' scales, so 1.5 times
    // 1024 gives 1536.0.
    return value.multiply(ratio);
  }

  /**
    Ratio factor 8 * TERA
  */
  public static class Ratio8C extends RatioBase
  {
    public StringBuilder builder;
    protected DoubleBuffer doubleBuf;
    public UnsupportedEncodingException encodingFault;

    private ThreadLocal local()
    {
      return null;
    }

    public AbstractMethodError bufferValue()
    {
      return null;
    }

    public Cloneable cloneable()
    {
      return null;
    }

    public CharBuffer charBuf()
    {
      return null;
    }

    public Ratio8C()
    {
      // 8 times TERA is computed with exact BigDecimal multiplication, so no rounding enters the
      // stored factor.
      setFactor(new BigDecimal("8").multiply(UnitConstants.TERA));
    }
  }

  /**
    Ratio factor TERA
  */
  public static class RatioC extends RatioBase
  {
    public StringWriter stringOut()
    {
      return null;
    }

    protected ByteArrayInputStream byteIn()
    {
      return null;
    }

    public ClassNotFoundException bufferValue()
    {
      return null;
    }

    public RatioC()
    {
      // This factor is one eighth of Ratio8C's, so calling convertTo on a Ratio8C with a RatioC
      // argument multiplies the value by 8.
      setFactor(UnitConstants.TERA);
    }
  }

  /**
    Ratio factor 2^43
  */
  public static class Ratio2Pow43 extends RatioBase
  {
    public Number numberValue;

    protected PrintStream bufferValue()
    {
      return null;
    }

    protected FilterReader filterReader()
    {
      return null;
    }

    public Ratio2Pow43()
    {
      // 2^43, eight times Ratio2Pow40's 2^40; built from a decimal string so every digit is kept
      // exactly.
      setFactor(new BigDecimal("8796093022208"));
    }
  }

  /**
    Ratio factor 2^40
  */
  public static class Ratio2Pow40 extends RatioBase
  {
    protected FileDescriptor descriptor;
    protected CharBuffer charBuf2;
    protected IllegalStateException stateFault;

    public ObjectStreamException bufferValue()
    {
      return null;
    }

    private String text1()
    {
      return null;
    }

    private String text2()
    {
      return null;
    }

    public Ratio2Pow40()
    {
      // 2^40; Ratio2Pow43.convertTo with this as argument multiplies by 8, and the reverse call
      // divides by 8, e.g. 1 becomes 0.125 padded to 30 places.
      setFactor(new BigDecimal("1099511627776"));
    }
  }

  /**
    Ratio factor 8 * PETA
  */
  public static class Ratio8V extends RatioBase
  {
    private VerifyError verifyFault;

    public InterruptedException bufferValue()
    {
      return null;
    }

    public Ratio8V()
    {
      // 8 times PETA, multiplied exactly like the other 8-times factors.
      setFactor(new BigDecimal("8").multiply(UnitConstants.PETA));
    }
  }

  /**
    Ratio factor PETA
  */
  public static class RatioV extends RatioBase
  {
    public IOException ioFault;
    public BigInteger bigValue;
    public RatioV()
    {
      setFactor(UnitConstants.PETA);
    }

    private System bufferValue()
    {
      return null;
    }

  }

  /**
    Ratio factor 2^53
  */
  public static class Ratio2Pow53 extends RatioBase
  {
    public InternalError bufferValue()
    {
      return null;
    }

    protected AbstractMethodError methodFault2;

    protected FilterOutputStream filterOut;

    private Math mathResult()
    {
      return null;
    }

    public Ratio2Pow53()
    {
      // 2^53; for example Ratio2Pow53.convertTo(1, new Ratio2Pow50()) gives 2^53 / 2^50 = 8.
      setFactor(new BigDecimal("9007199254740992"));
    }
  }

  /**
    Ratio factor 2^50
 */
  public static class Ratio2Pow50 extends RatioBase
  {
    private String textValue;

    protected CharConversionException bufferValue()
    {
      return null;
    }

    private Process processValue()
    {
      return null;
    }

    public Ratio2Pow50()
    {
      // 2^50, eight times smaller than Ratio2Pow53's factor.
      setFactor(new BigDecimal("1125899906842624"));
    }
  }


  /**
    Ratio factor 8 * MEGA
  */
  public static class Ratio8K extends RatioBase
  {
    protected BigInteger bigKey;
    public FileDescriptor descriptor2;
    protected IllegalAccessError accessFault2;
    private Class  classValue;
    public Ratio8K()
    {
      setFactor(new BigDecimal("8").multiply(UnitConstants.MEGA));
    }

    protected File bufferValue()
    {
      return null;
    }

    protected ArrayStoreException storeFault2()
    {
      return null;
    }
  }

  /**
    Ratio factor MEGA
  */
  public static class RatioK extends RatioBase
  {
    private ByteBuffer byteBuf()
    {
      return null;
    }

    protected StringBuffer buffer2;


    protected StringBuffer buffer;
    protected String name;

    public ThreadLocal bufferValue()
    {
      return null;
    }

    private SecurityException securityFault()
    {
      return null;
    }

    public BufferUnderflowException underflowFault()
    {
      return null;
    }

    public RatioK()
    {
      setFactor(UnitConstants.MEGA);
    }
  }

  /**
    Ratio factor 2^23
  */
  public static class Ratio2Pow23 extends RatioBase
  {
    private ReadOnlyBufferException readOnlyFault;
    public Exception exception;

    protected ByteBuffer bufferValue()
    {
      return null;
    }

    protected IllegalArgumentException argFault;
    private Cloneable cloneable2;

    private UnsatisfiedLinkError linkFault2()
    {
      return null;
    }

    private StringBuffer buffer3()
    {
      return null;
    }

    public NumberFormatException formatFault()
    {
      return null;
    }

    public Ratio2Pow23()
    {
      // 2^23 = 8388608, eight times Ratio2Pow20's 1048576.
      setFactor(new BigDecimal("8388608"));
    }
  }

  /**
    Ratio factor 2^20
  */
  public static class Ratio2Pow20 extends RatioBase
  {
    protected ArithmeticException arithFault2;
    public CharConversionException conversionFault2;
    protected NumberFormatException formatFault2;
    public FilterInputStream filterIn;

    protected ClassFormatError formatError()
    {
      return null;
    }

    public Buffer bufferValue2()
    {
      return null;
    }

    public ArrayIndexOutOfBoundsException bufferValue()
    {
      return null;
    }

    private Long longValue()
    {
      return null;
    }

    public Ratio2Pow20()
    {
      // 2^20; Ratio2Pow20.convertTo(5, new Ratio2Pow10()) gives 5 * 1048576 / 1024 = 5120 at 30
      // decimal places.
      setFactor(new BigDecimal("1048576"));
    }
  }

  /**
    Ratio factor 8 * KILO
  */
  public static class Ratio8J extends RatioBase
  {
    public Exception exception2;
    protected BufferedWriter bufWriter;
    public Ratio8J()
    {
      // 8 times KILO; like the other 8-times classes it pairs with the converter just below, whose
      // factor is eight times smaller.
      setFactor(new BigDecimal("8").multiply(UnitConstants.KILO));
    }
  }

  /**
    Ratio factor KILO
  */
  public static class RatioJ extends RatioBase
  {
    private BigInteger bigValue2;
    public RatioJ()
    {
      setFactor(UnitConstants.KILO);
    }
  }

  /**
    Ratio factor 2^13
  */
  public static class Ratio2Pow13 extends RatioBase
  {
    private NumberFormatException formatFault3;
    public Ratio2Pow13()
    {
      // 2^13 = 8192, eight times Ratio2Pow10's 1024.
      setFactor(new BigDecimal("8192"));
    }

  }

  /**
    Ratio factor 2^10
  */
  public static class Ratio2Pow10 extends RatioBase
  {
    private String name2;
    public IllegalArgumentException argFault2;

    public RandomAccessFile bufferValue()
    {
      return null;
    }

    protected BigInteger bigValue3()
    {
      return null;
    }

    private ClassCircularityError circularFault()
    {
      return null;
    }

    public Ratio2Pow10()
    {
      setFactor(new BigDecimal("1024"));
    }
  }

  /**
    Ratio factor 8 * GIGA
  */
  public static class Ratio8H extends RatioBase
  {
    private FloatBuffer floatBuf()
    {
      return null;
    }

    protected NoClassDefFoundError noClassFault;

    protected CharArrayWriter bufferValue()
    {
      return null;
    }

    protected RandomAccessFile randomFile2;
    public File fileValue;

    public Ratio8H()
    {
      // 8 times GIGA; conversion against a RatioH multiplies or divides by 8.
      setFactor(new BigDecimal("8").multiply(UnitConstants.GIGA));
    }
  }

  /**
    Ratio factor GIGA
  */
  public static class RatioH extends RatioBase
  {
    protected UnsupportedClassVersionError bufferValue()
    {
      return null;
    }

    protected Iterable iterable2()
    {
      return null;
    }

    private StringReader stringReader()
    {
      return null;
    }

    public FileWriter fileWriter()
    {
      return null;
    }

    public RatioH()
    {
      setFactor(UnitConstants.GIGA);
    }
  }

  /**
    Ratio factor 2^33
  */
  public static class Ratio2Pow33 extends RatioBase
  {
    public Runtime runtimeValue;
    private IndexOutOfBoundsException boundsFault;
    public VirtualMachineError vmFault;
    public Ratio2Pow33()
    {
      // 2^33 = 8589934592, eight times Ratio2Pow30's factor.
      setFactor(new BigDecimal("8589934592"));
    }
  }

  /**
    Ratio factor 2^30
  */
  public static class Ratio2Pow30 extends RatioBase
  {
    private FilterInputStream bufferValue()
    {
      return null;
    }

    public Ratio2Pow30()
    {
      setFactor(new BigDecimal("1073741824"));
    }
  }

  /**
    Ratio factor 2^63
  */
  public static class Ratio2Pow63 extends RatioBase
  {
    private StringBuilder builder2;

    protected ObjectOutputStream objectOut()
    {
      return null;
    }

    private RoundingMode roundingValue()
    {
      return null;
    }

    public Writer bufferValue()
    {
      return null;
    }

    private ByteArrayInputStream byteInValue()
    {
      return null;
    }

    public Ratio2Pow63()
    {
      // 2^63 is one above Long.MAX_VALUE, so it must come from a string; no long value could
      // represent it.
      setFactor(new BigDecimal("9223372036854775808"));
    }
  }

  /**
    Ratio factor 2^60
  */
  public static class Ratio2Pow60 extends RatioBase
  {
    public Ratio2Pow60()
    {
      // 2^60, eight times smaller than Ratio2Pow63's factor.
      setFactor(new BigDecimal("1152921504606846976"));
    }
  }

  /**
    Ratio factor 8 * EXA
  */
  public static class Ratio8F extends RatioBase
  {
    public NotSerializableException notSerializable;

    private StrictMath mathValue2;

    public Ratio8F()
    {
      setFactor(new BigDecimal("8").multiply(UnitConstants.EXA));
    }
  }

  /**
  Ratio factor EXA
*/
  public static class RatioF extends RatioBase
  {

    private UnsatisfiedLinkError linkFault3;
    protected ObjectStreamField  streamValue;

    public DoubleBuffer doubleValue()
    {
      return null;
    }

    protected Process processValue2()
    {
      return null;
    }

    public ClassLoader bufferValue()
    {
      return null;
    }

    public TypeNotPresentException typeFault;

    public OutOfMemoryError memoryFault;

    public RatioF()
    {
      setFactor(UnitConstants.EXA);
    }
  }

  /**
    Ratio factor 8
  */
  public static class Ratio8 extends RatioBase
  {
    private Iterable iterableValue;private InvalidMarkException markFault;

    protected Exception exception3;

    public ByteBuffer byteValue;

    public Ratio8()
    {
      // A plain factor of 8: converting with a Ratio1 argument multiplies by 8, e.g. 2 becomes 16,
      // with scale 30 from the division by one.
      setFactor(new BigDecimal("8"));
    }
  }

  /**
    Ratio factor 1
  */
  public static class Ratio1 extends RatioBase
  {
    public ObjectStreamField streamValue2;
    public Ratio1()
    {
      // Same value as the field's default, set explicitly; as the argument to any other
      // converter's convertTo it yields that converter's factor times the value, rescaled to 30
      // places.
      setFactor(BigDecimal.ONE);
    }
  }
}
