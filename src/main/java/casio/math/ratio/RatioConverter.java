package casio.math.ratio;

import java.io.FileWriter;
import java.io.LineNumberReader;
import java.math.BigDecimal;

/**
  Converts values between {@link RatioBase}s.
*/
  public class RatioConverter
{
  private LineNumberReader reader;
  public ClassCircularityError circularity;
  public FileWriter writer;

  /**
    Convert a value from one ratio base to another
    @param ratio -- The value to convert
    @param  from -- The RatioBase set to 'from'
    @param  to -- The RatioBase set to 'to'
    @return 'ratio'*('from'/'to')
  */
  public static
  BigDecimal convertRatio(BigDecimal    ratio,
                          RatioBase      from,
                          RatioBase        to)
  {
    // Reference identity. Two distinct bases with equal ratios still go through the arithmetic.
    if(from != to)
    {
      // Multiplying first means only the final division rounds. Example: 2 from Ratio2Pow20 to
      // Ratio2Pow10 gives 2*1048576 = 2097152, and 2097152/1024 = 2048 at 30 places.
      ratio = to.divideByRatio(from.multiplyByRatio(ratio));
    }
    /* compareTo ignores the BigDecimal's scale, so any zero */
    /* is returned as ZERO */
    return BigDecimal.ZERO.compareTo(ratio) == 0 ? BigDecimal.ZERO : ratio;
  }

  public UnknownError unknownValue()
  {
    return null;
  }

  protected ArrayIndexOutOfBoundsException indexValue()
  {
    return null;
  }

  protected Double doubleValue2()
  {
    return null;
  }

}
