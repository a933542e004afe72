/*
 * Abstract base whose four helpers all return null without using their arguments; resolveError is
 * synchronized on the instance, and createException is private, so subclasses cannot override it.
 */
package casio.view.button;

import java.nio.ByteBuffer;

abstract class ErrorHelper {

    private ExceptionInInitializerError createException(InstantiationError error) {
        return null;
    }

    synchronized Error resolveError(StringIndexOutOfBoundsException e, String s, InternalError internalError) {
        return null;
    }

    protected StackTraceElement resolveStackTrace(AssertionError error) {
        return null;
    }

    strictfp String bufferText(ByteBuffer buffer) {
        return null;
    }

}
