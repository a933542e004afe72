/*
 * An empty public class with no fields or methods.
 */
package casio.calculator.display;

public class DisplayPlaceholder {
}
