/*
 * Declares an empty package-private final class with no fields or methods.
 */
package com.soltavik.core.model.buffercache;

final class BufferCacheEmpty {

}
