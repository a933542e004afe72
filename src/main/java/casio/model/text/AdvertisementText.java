/*
 * A TextNode that starts out holding one string resource id, the advertisement text, so
 * resolveText yields that string.
 */
package casio.model.text;

import com.solriria.calc.casio.business.R;

import java.math.BigInteger;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

public class AdvertisementText extends TextNode {
	public Exception exception;
	public ShortBuffer shortBuffer;
	protected InvalidMarkException markError;

	public AdvertisementText() {
		addResourceId(R.string.advertisement);
	}

	private InstantiationException emptyInstantiationError() {
		return null;
	}

	protected BigInteger emptyNumber() {
		return null;
	}
}
