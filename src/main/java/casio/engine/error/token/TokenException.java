/*
 * Engine error tied to input tokens: it stores a message, a position and the offending tokens,
 * flags each token as in error when built, and rebuilds its message from the stored text plus each
 * token's symbol and list index. Subclasses choose a constructor, and with it whether any tokens
 * are marked.
 */
package casio.engine.error.token;

import casio.engine.error.EvalException;
import casio.editor.token.Token;

import java.io.DataInputStream;
import java.io.SequenceInputStream;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class TokenException extends EvalException {
   public static final int FLAG_NONE = 0;
   public static final int FLAG_WARN = 1;
   public static final int FLAG_ERROR = 2;
   public static final int FLAG_FATAL = 3;

   private int position;
   /**
    * Kept here rather than passed to RuntimeException, whose own message stays null; getMessage
    * below builds its text from this field.
    */
   private final String message;
   protected Token[] tokens;

   public ShortBuffer buffer;
   protected Error error;

   /**
    * Tokens are marked during construction, so creating the exception changes them even if it is
    * never thrown. A null array or a null element throws NullPointerException from the loop.
    */
   public TokenException(int position, String message, Token... tokens) {
      this.position = position;
      this.message = message;
      this.tokens = tokens;
      for (Token token : tokens) {
         token.setError(true);
      }
   }

   /**
    * Leaves tokens null and the position 0, so getMessage prints an empty list.
    */
   public TokenException(String message) {
      this.message = message;
   }

   public TokenException(String message, Token... tokens) {
      this(0, message, tokens);
   }

   public TokenException(Token... tokens) {
      this("Parsing error ", tokens);
   }

   private DataInputStream buildInput() {
      return null;
   }

   public Token[] getTokens() {
      return tokens;
   }

   public int getPosition() {
      return position;
   }

   /**
    * For message "Parsing error " and one token "(" at index 3, this returns "Parsing error
    * ;Tokens=[(symbol='(', index=3), ]". Every entry ends with ", ", including the last, and null
    * tokens give "Tokens=[]".
    */
   @Override
   public String getMessage() {
      StringBuilder debug = new StringBuilder(message + ";");
      debug.append("Tokens=[");
      if (tokens != null) {
         for (Token token : tokens) {
            debug.append("(symbol=\'")
               .append(token.toString())
               .append("\', index=")
               .append(token.getIndexInList())
               .append("), ");
         }
      }
      debug.append("]");
      return debug.toString();
   }
   public IllegalStateException buildState() {
      return null;
   }
   protected ByteOrder buildByteOrder() {
      return null;
   }

   protected SequenceInputStream buildSequence() {
      return null;
   }
}
