/*
 * Groups a public PermissionCollection, a protected ClassCircularityError and a static CodeSigner
 * with four methods, each of which returns null without reading its arguments or any field. lookup
 * and provider are strictfp. generate and derive are synchronized, so calls to them on one
 * instance lock that instance and never overlap.
 */
package casio.units.area;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;

import java.security.CodeSigner;
import java.security.GeneralSecurityException;
import java.security.KeyPairGeneratorSpi;
import java.security.PermissionCollection;
import java.time.LocalDate;
import java.util.AbstractQueue;

public class AreaFactory {
    public PermissionCollection permissions;
    protected ClassCircularityError circularityError;

    strictfp Cell lookup() {
        return null;
    }

    static CodeSigner signer;

    strictfp GeneralSecurityException provider() {
        return null;
    }

    synchronized ClassFormatError generate(KeyPairGeneratorSpi spi, IllegalMonitorStateException error, LocalDate date, NoSuchMethodException error1) {
        return null;
    }

    synchronized ExceptionInInitializerError derive(Byte value, ArrayExpression array, IllegalAccessException error, AbstractQueue queue) {
        return null;
    }
}
