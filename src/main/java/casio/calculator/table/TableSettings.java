/*
 * Holds a static ThreadDeath slot, a CryptoPrimitive and a ConverterFragment reference, plus a
 * permissions factory that returns null for any arguments.
 */
package casio.calculator.table;

import casio.calculator.conversion.ConverterFragment;

import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.KeyPair;
import java.security.Permissions;

final class TableSettings {
    static ThreadDeath lastError;
    public CryptoPrimitive primitive;
    public ConverterFragment settings;

    public Permissions createPermissions(Compiler compiler, KeyPair pair, DigestOutputStream stream) {
        return null;
    }

}
