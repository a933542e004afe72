/*
 * Declares a public, empty, non-final class that other classes can extend.
 */
package com.soltavik.core.model.timecache;

public class TimeCacheBase {
}
