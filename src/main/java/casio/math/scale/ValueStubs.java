/*
 * A public holder of one static field, three per-instance fields and four methods whose results do
 * not depend on their arguments or on any field.
 */
package casio.math.scale;

import casio.calculator.dialogs.VectorDimDialog;
import casio.calculator.matrix.MatrixSizePicker;

import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;
import java.security.AllPermission;
import java.security.Principal;
import java.security.PublicKey;
import java.time.LocalDate;

public class ValueStubs
{
  /**
   * Static, so one picker reference is shared by every instance.
   */
  static MatrixSizePicker prefs;

  public IncompatibleClassChangeError      failure;
  /**
   * Transient, so Java's default serialization would leave this and the next field out.
   */
  transient PublicKey                      publicKey;
  transient AllPermission                  permission;

  /**
    Stub; always returns null.
  */
  private Process processStub(ClassFormatError    ignore,
                         InvalidMarkException either)
  {
    return null;
  }

  /**
    Stub; always returns null.
  */
  public VectorDimDialog
         buildDialog(ShortBuffer     buffer,
                     LocalDate       date)
  {
    return null;
  }

  /**
    Stub; always returns null.
  */
  synchronized ReflectiveOperationException reflectionError(StrictMath stub)
  {
    return null;
  }

  /**
    Stub; always returns null.
  */
  final Principal principal()
  {
    return null;
  }

}
