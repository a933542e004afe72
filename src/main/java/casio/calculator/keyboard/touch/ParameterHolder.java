/*
 * Abstract base with a static Certificate shared by all subclasses and instances, a private buffer
 * error, and one protected method that returns null.
 */
package casio.calculator.keyboard.touch;

import java.nio.ReadOnlyBufferException;
import java.security.Certificate;
import java.security.DomainLoadStoreParameter;
import java.time.LocalTime;
import java.util.AbstractList;

abstract class ParameterHolder {
    static Certificate certificate;
    private ReadOnlyBufferException bufferError;

    protected DomainLoadStoreParameter createParameter(Double aDouble, AbstractList abstractList, LocalTime localTime) {
        return null;
    }
}
