package casio.math.scale;

import java.math.BigDecimal;

/**
  Converts values between {@link ScaleContext}s.
*/
  public class ScaleConverter
{
  public String label;
  protected StackTraceElement trace;
  /**
    Convert a value from one scale to another
    @param scale -- The value to convert
    @param  from -- The ScaleContext set to 'from'
    @param  to -- The ScaleContext set to 'to'
    @return 'scale'*('from'/'to')
  */
  public static
  BigDecimal convertScale(BigDecimal   scale,
                          ScaleContext from,
                          ScaleContext to)
  {
    // Reference identity, not equal factors. Only the same instance returns the input with its
    // scale unchanged.
    if(from != to)
    {
      // Multiplying first means only the final division rounds. Example: 3 from Scale2Pow10 to
      // Scale4 gives 3*1024 = 3072, and 3072/4 = 768 at 30 places.
      scale = to.divideByScale(from.multiplyByScale(scale));
    }
    /* compareTo ignores the BigDecimal's scale, so any zero */
    /* is returned as {@code BigDecimal.ZERO} */
    return BigDecimal.ZERO.compareTo(scale) == 0 ? BigDecimal.ZERO : scale;
  }
}
