/*
 * Reports a missing open parenthesis through the message-only TokenException constructor, so no
 * token is marked, the position is 0 and getMessage gives the text followed by ";Tokens=[]". Both
 * build methods return null.
 */
package casio.engine.error.token;

import java.io.ObjectInputStream;
import java.io.ObjectStreamException;

public class MissingParenthesisException extends TokenException {
   protected ClassFormatError buildInput() {
      return null;
   }

   public MissingParenthesisException() {
      super("Missing open parenthesis '('");
   }
   protected CloneNotSupportedException buildCloneError() {
      return null;
   }

   public ObjectInputStream input;
   public Exception error;
   public RuntimeException runtimeError;
   public ObjectStreamException streamError;
}
