/*
 * Declares four fields and four methods, and each method returns null whatever its arguments, so
 * none of them yields a buffer, permission or integer. getIntegerStub is synchronized, so a call
 * to it still takes the instance's lock before returning null.
 */
package casio.calculator.dialogs;

import casio.core.array.Cell;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecurityPermission;
import java.security.SignedObject;
import java.security.UnrecoverableKeyException;

public class DialogStub {
    protected Integer integerStub;
    public Cloneable cloneableStub;
    volatile InvalidAlgorithmParameterException paramError;
    private StringIndexOutOfBoundsException indexStub;

    protected ByteBuffer createByteBuffer(SignedObject linkedNodeList, Cell content, Double isEditing, ShortBuffer dummyToken) {
        return null;
    }

    static MappedByteBuffer createBuffer(Double value) {
        return null;
    }

    public SecurityPermission createPermission(UnrecoverableKeyException action, Short isEditing, AlgorithmParameters contentView) {
        return null;
    }

    synchronized Integer getIntegerStub(NullPointerException mCursor) {
        return null;
    }
}
