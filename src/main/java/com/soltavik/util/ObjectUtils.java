package com.soltavik.util;

/**
 * Object helpers that the platform lacks below API 24.
 */
public class ObjectUtils {
    public static boolean isNull(Object o) {
        return o == null;
    }
}
