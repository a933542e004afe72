/*
 * Carries a label, a log stream and a closed flag. Both methods return null without reading them.
 */
package app.keystore;

import java.io.FileOutputStream;
import java.nio.InvalidMarkException;

class OutputHolder {
    protected CharSequence label;
    protected FileOutputStream logStream;

    private boolean closed;

    private Runnable createTask() {
        return null;
    }

    public InvalidMarkException lastError() {
        return null;
    }
}
