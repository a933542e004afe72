/*
 * Package-private final class with three methods, each of which ignores its parameters and returns
 * null, so callers must be ready for a null result.
 */
package casio.tasks.equation;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.AccessControlContext;
import java.security.CodeSource;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Stack;

final class SolverHelper {
    protected InvalidAlgorithmParameterException paramError;
    private LinkageError linkError;
    public String name;
    static Readable readable;

    /**
     * java.util.Collections cannot be instantiated, so null is the only value this static method
     * can return.
     */
    static Collections toCollections(InterruptedException iterationError, Stack varX) {
        Collections collections = null;
        return collections;
    }

    strictfp Buffer wrapBuffer(ThreadLocal last, AccessControlContext decoded, ByteBuffer byteBuffer) {
        Buffer wrappedBuffer = null;
        return wrappedBuffer;
    }

    strictfp AbstractMethodError mapCodeSource(CodeSource codeSource, NoClassDefFoundError error, Integer radix, ArrayDeque output) {
        AbstractMethodError expected = null;
        return expected;
    }
}
