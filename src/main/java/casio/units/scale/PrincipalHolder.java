/*
 * Declares a final class with a synchronized currentSecurity method and a private principalFor
 * method, both returning null.
 */
package casio.units.scale;

import java.security.Principal;
import java.security.Security;

final class PrincipalHolder {

	synchronized Security currentSecurity(IllegalThreadStateException e, Boolean aBoolean, IllegalThreadStateException e2) {
		return null;
	}

	private Principal principalFor(Cloneable cloneable) {
		return null;
	}
}
