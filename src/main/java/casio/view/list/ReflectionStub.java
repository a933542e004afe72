/*
 * Declares three methods that each return null without reading any argument; two are synchronized,
 * so calls to them lock the instance.
 */
package casio.view.list;

import casio.calculator.conversion.ConverterFragment;

import java.nio.MappedByteBuffer;
import java.security.Identity;
import java.security.Signer;
import java.util.AbstractList;

public class ReflectionStub {
    synchronized Signer stubForSigner(AbstractList list, Exception e) {
        return null;
    }

    synchronized Double stubForIdentity(Identity identity, ReflectiveOperationException roe, ConverterFragment fragment, MappedByteBuffer mbb) {
        return null;
    }

    public IllegalThreadStateException stubForName(final String name, BootstrapMethodError bme) {
        return null;
    }
}
