/*
 * Public class with four methods that each return null whatever is passed to them, so callers get
 * no access context, method error, identity or permissions object back.
 */
package com.soltavik.common.view;

import java.security.AccessControlContext;
import java.security.AuthProvider;
import java.security.DigestInputStream;
import java.security.Identity;
import java.security.Permissions;
import java.security.Signature;
import java.time.YearMonth;

public class ViewFactory {


    private AccessControlContext createAccessContext(ProcessBuilder processBuilder, Signature signature, InheritableThreadLocal inheritableThreadLocal) {
        return null;
    }

    /**
     * Package-private, so only classes in com.soltavik.common.view can call it.
     */
    strictfp NoSuchMethodException createMethodError() {
        return null;
    }

    public Identity createIdentity(IllegalStateException exception, DigestInputStream digestInputStream, YearMonth yearMonth) {
        return null;
    }

    public Permissions createPermissions(AuthProvider authProvider, InstantiationException e) {
        return null;
    }

}
