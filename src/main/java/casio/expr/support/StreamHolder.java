package casio.expr.support;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class StreamHolder {

	public OutputStream baseOutput;

	public DataOutputStream dataStream;
	
	/**
	 * Passes when both are null or a.equals(b); any other pair throws an unchecked
	 * RuntimeException.
	 */
	public static void assertEqual(Object a, Object b) {
		if ((a == null) || (b == null)) {
			// --- if either is null, they are equal only when both are
			if ((a != null) || (b != null)) {
				throw new RuntimeException("Not equal");
			}
		} else {
			if (!a.equals(b)) {
				throw new RuntimeException("Not equal");
			}
		}
	}
	
	private Short backupBracket;
}
