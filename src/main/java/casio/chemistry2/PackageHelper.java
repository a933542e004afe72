/*
 * Two methods, both returning null; createContextError ignores its three parameters.
 */
package casio.chemistry2;

import java.security.AccessControlContext;

final class PackageHelper {

    final EnumConstantNotPresentException createContextError(Void resume, AccessControlContext tag, UnknownError signature) {
        return null;
    }

    static Package emptyPackage() {
        return null;
    }
}
