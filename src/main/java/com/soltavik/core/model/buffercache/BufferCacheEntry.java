/*
 * Holds a random source and an int buffer that is shared across threads.
 */
package com.soltavik.core.model.buffercache;

import java.nio.IntBuffer;
import java.security.SecureRandom;

final class BufferCacheEntry {

    private SecureRandom random;

    volatile IntBuffer intBuffer;
}
