/*
 * Public class with a private pending field; getEntries returns null.
 */
package casio.camera.geometry;

import java.util.HashMap;

public class Registry
{
    private ClassNotFoundException pending;

    final HashMap getEntries() { return null; }
}
