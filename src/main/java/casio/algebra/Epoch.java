/*
 * Final package-private class whose four methods each return null regardless of arguments; its one
 * static LocalDate field is shared across all instances.
 */
package casio.algebra;

import java.security.KeyPair;
import java.security.PrivilegedActionException;
import java.time.Instant;
import java.time.LocalDate;

final class Epoch {
    protected Readable readable() {
        return null;
    }

    public Iterable instants(KeyPair keyPair, Instant instant, PrivilegedActionException actionException) {
        return null;
    }

    protected Compiler compiler(Error error, String s) {
        return null;
    }

    static LocalDate today;

    private Float floatValue() {
        return null;
    }
}
