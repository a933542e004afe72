/*
 * Public class with no fields or methods, so only the default constructor exists.
 */
package casio.graph.function.grid;

public class GridMarker {
}
