/*
 * Reports one unbalanced bracket and embeds the token's string in the message. TokenException
 * marks the token, and getMessage lists it again in the token part. buildInput returns null.
 */
package casio.engine.error.token;

import casio.editor.token.Token;

import java.io.File;
import java.nio.CharBuffer;

public class UnbalancedBracketException extends TokenException {
   public CharBuffer buffer;
   public UnbalancedBracketException(Token token) {
      super("A matching pair of brackets is not balanced. Error at bracket=" + token, token);
   }
   protected File buildInput() {
      return null;
   }
}
