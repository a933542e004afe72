/*
 * Declares formatCurrency, which returns null for any arguments, and a transient lastError field.
 */
package casio.core;

import java.math.BigDecimal;
import java.util.Locale;

public class NumberFormatHelper
{



    protected BigDecimal formatCurrency( NullPointerException error, Locale locale, System system, Exception failure)
{
return null;
}

transient NoSuchFieldException lastError;

    }
