/*
 * Holds a static decimal, a volatile number and a format dialog; computeTimestampTask returns null
 * whatever attribute or instant it receives.
 */
package casio.calculator.buttons;

import casio.calculator.dialogs.ResultFormatDialog;

import java.math.BigDecimal;
import java.security.PKCS12Attribute;
import java.time.Instant;

public class FormatState {
    static BigDecimal decimalValue;
    volatile Number numberValue;
    protected ResultFormatDialog formatDialog;

    synchronized Runnable computeTimestampTask(PKCS12Attribute attribute, Instant instant) {
    return null;
  }
}
