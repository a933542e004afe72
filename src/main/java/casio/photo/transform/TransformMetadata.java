/*
 * Holds a transient elapsed Duration and one method that returns null.
 */
package casio.photo.transform;

import java.time.Duration;

public class TransformMetadata {
    transient Duration elapsed;

    public SecurityManager getSecurity() {
        return null;
    }
}
