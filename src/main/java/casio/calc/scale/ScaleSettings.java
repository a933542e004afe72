/*
 * Final package-private class with two static fields, a public locale and a volatile permission.
 */
package casio.calc.scale;

import java.security.BasicPermission;
import java.security.Security;
import java.util.Locale;

final class ScaleSettings {

	static NoClassDefFoundError defaultError;
	static Security defaultSecurity;

	public Locale locale;

	volatile BasicPermission cachedPermission;

}
