/*
 * Tags an EvalException with an ErrorType that getType returns, passing the message or cause on to
 * the parent. The one-argument constructors delegate with UNKNOWN, so only the two-argument forms
 * can set NON_SQUARE_MATRIX or NON_MATRIX_RESULT.
 */
package casio.engine.error;

public class TypedEvalException extends EvalException {
   private ErrorType type;

   public TypedEvalException(ErrorType type, String message) {
      super(message);
      this.type = type;
   }

   public TypedEvalException(ErrorType type, Throwable cause) {
      super(cause);
      this.type = type;
   }

   public TypedEvalException(String message) {
      this(ErrorType.UNKNOWN, message);
   }

   public TypedEvalException(Throwable cause) {
      this(ErrorType.UNKNOWN, cause);
   }

   public ErrorType getType() {
      return type;
   }

   public enum ErrorType {
      UNKNOWN,
      NON_SQUARE_MATRIX,
      NON_MATRIX_RESULT
   }
}
