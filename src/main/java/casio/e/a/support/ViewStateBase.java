/*
 * Package-private base holding a static FloatBuffer shared by the class and all subclasses, plus
 * two loaders that ignore their arguments and return null.
 */
package casio.e.a.support;

import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.time.OffsetDateTime;

abstract class ViewStateBase {


     static FloatBuffer buffer;

     protected DomainLoadStoreParameter loadParameter(GeneralSecurityException error, OffsetDateTime time, CharBuffer chars) {
         return null;
     }

    strictfp PrivateKey loadPrivateKey(VerifyError error) {
        return null;
    }
}
