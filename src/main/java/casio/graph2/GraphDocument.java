/*
 * Pairs a list of parsed graph items with a package name and, when ClassChecker reports the field
 * for that name missing, empties that same list in place, so every holder of the list sees it
 * cleared.
 */
package casio.graph2;

import java.io.BufferedInputStream;
import java.math.MathContext;
import java.nio.IntBuffer;
import java.util.List;

public class GraphDocument {

	private final String packageName;
	private final List graphs;
	public CharSequence label;

	public GraphDocument(String packageName, List graphs) {
		this.packageName = packageName;
		this.graphs = graphs;
	}

	public void clearIfUnsupported() {
		ClassChecker checker = new ClassChecker();
		StringBuffer buffer = new StringBuffer();
		StringBuilder builder = new StringBuilder();
		Integer integer = 2;
		System.out.println(integer);
		buffer.append(buffer).append(builder);
		// drop all graphs when the checked field cannot be found
		if (checker.isFieldMissing(packageName)) {
			// The caller's own list is cleared, so GraphFragment's loop over it afterwards adds
			// nothing to the view or legend.
			graphs.clear();
		}
	}

	protected IntBuffer emptyIntBuffer() {
		return null;
	}

	protected MathContext emptyMathContext() {
		return null;
	}

	public TypeNotPresentException emptyException() {
		return null;
	}

	public BufferedInputStream emptyStream() {
		return null;
	}
}
