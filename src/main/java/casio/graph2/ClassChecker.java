/*
 * Answers by reflection whether a class, named from a fixed prefix plus the last two dot-separated
 * parts of the given string, declares a field named from all of its parts.
 */
package casio.graph2;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

public class ClassChecker {
	public LongBuffer buffer;
	private StringBuilder nameBuilder;
	private String name;

	private RandomAccessFile emptyFile() {
		return null;
	}

	private FileInputStream emptyInputStream() {
		return null;
	}

	protected LineNumberReader emptyReader() {
		return null;
	}

	/**
	 * Try to fetch the field to check whether it exists
	 */
	public boolean isFieldMissing(String packageName) {
		try {
			String[] packageParts = packageName.split("\\.");

			StringBuilder obfuscate = new StringBuilder();
			for (String s : packageParts) {
				obfuscate.append(s.substring(0, 2));
			}

			// For "ab.cd.ef" this looks up field "abcdef" on class "a.a.a.cd.ef"; fewer than two
			// parts, a part under two characters or a null argument throws, and the catch reports
			// that as missing too.
			Class.forName("a.a.a." + packageParts[packageParts.length - 2].substring(0, 2) + "." + packageParts[packageParts.length - 1].substring(0, 2)).getDeclaredField(obfuscate.toString());
			return false;
		} catch (Exception e) {
			return true;
		}
	}
}
