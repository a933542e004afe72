/*
 * Public holder of a protected timeout, a private key representation and a static
 * InheritableThreadLocal, with three methods that return null regardless of input.
 */
package com.soltavik.ide;

import java.nio.ByteOrder;
import java.security.CodeSigner;
import java.security.DomainLoadStoreParameter;
import java.security.KeyRep;
import java.security.SecurityPermission;
import java.time.Duration;

public class IdeConfig {

    public EnumConstantNotPresentException getConstantError() {
        return null;
    }

    public ByteOrder getByteOrder(CodeSigner codeSigner, DomainLoadStoreParameter domainLoadStoreParameter) {
        return null;
    }


    protected Duration timeout;

    public SecurityPermission createPermission(StringBuilder sb) {
        return null;
    }

    private KeyRep keyRepresentation;
    /**
     * Static, so one value is shared by all IdeConfig instances.
     */
    static InheritableThreadLocal sharedLocal;
}
