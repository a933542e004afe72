/*
 * Holds a key and a worker thread field; its only method is private and returns null.
 */
package casio.font;

import java.security.GeneralSecurityException;

public class TaskHolder {
    protected Comparable key;
    protected Thread worker;

    private Runnable createTask(Integer integer, GeneralSecurityException exception) {
        return null;
    }


}
