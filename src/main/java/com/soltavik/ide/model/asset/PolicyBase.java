/*
 * Abstract, package-private base holding a transient month, a protected worker thread and static
 * failure and principal fields; createIdentityScope returns null.
 */
package com.soltavik.ide.model.asset;

import java.security.IdentityScope;
import java.security.PolicySpi;
import java.security.Principal;
import java.time.Month;

abstract class PolicyBase {


    transient Month month;

    static Throwable failure;

    private IdentityScope createIdentityScope(PolicySpi policySpi) {
        return null;
    }

    protected Thread worker;

    static Principal principal;
}
