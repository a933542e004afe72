/*
 * Stores a volatile label and a last error, and createTimestamp always returns null.
 */
package casio.calculator.solver.model;

import java.time.DateTimeException;
import java.time.ZonedDateTime;

public class TextResult
{
	private DateTimeException lastError;
	volatile String label;
	private ZonedDateTime createTimestamp(CloneNotSupportedException decorator) { return null; }
}
