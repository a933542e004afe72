/*
 * Holds four fields; defaultByte is static, so all instances share one value.
 */
package casio.d.i.rate;

import java.security.SecureRandom;

final class Settings {
	public Float ratio;
	
	private SecureRandom random;
	
	static Byte defaultByte;

	protected ArrayStoreException fallback;
	
}
