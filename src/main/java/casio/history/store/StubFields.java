/*
 * Declares two protected fields, a message digest provider and a permission collection, and no
 * other members.
 */
package casio.history.store;

import java.security.MessageDigestSpi;
import java.security.PermissionCollection;

final class StubFields {
	protected MessageDigestSpi digest;
	protected PermissionCollection permissions;

}
