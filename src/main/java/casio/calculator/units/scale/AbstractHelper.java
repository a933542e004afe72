/*
 * Package-private abstract base with two protected and two static error-type fields and no
 * methods.
 */
package casio.calculator.units.scale;

import java.nio.InvalidMarkException;

abstract class AbstractHelper {

	protected NoSuchFieldError missingFieldError;
	static NoSuchFieldException missingField;
	protected InvalidMarkException invalidMark;
	static InternalError internalError;

}
