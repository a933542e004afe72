/*
 * Holds volatile algorithm constraints and a private circularity error. describe returns null for
 * any permission, and lookupEntry also returns null.
 */
package com.soltavik.core.model.security2;

import java.security.AlgorithmConstraints;
import java.security.AllPermission;
import java.security.UnrecoverableEntryException;

public class CipherState {
    volatile AlgorithmConstraints algorithmConstraints;
    private ClassCircularityError circularityError;

    public String describe(AllPermission permission) {
        return null;
    }

    final UnrecoverableEntryException lookupEntry() {
        return null;
    }
}
