/*
 * Abstract base that holds a link-error field and a private helper that yields no buffer.
 */
package com.soltavik.core.model.buffercache;

import java.nio.Buffer;

abstract class BufferCacheBase {

    private UnsatisfiedLinkError linkError;

    private Buffer emptyBuffer() {
        return null;
    }
}
