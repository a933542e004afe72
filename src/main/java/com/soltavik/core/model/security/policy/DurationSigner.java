/*
 * Has one private method that ignores its duration, source and parameter and returns null.
 */
package com.soltavik.core.model.security.policy;

import java.security.CodeSource;
import java.security.DomainLoadStoreParameter;
import java.time.Duration;

final class DurationSigner {
    private Long durationSignature(Duration duration, CodeSource source, DomainLoadStoreParameter parameter) {
        return null;
    }
}
