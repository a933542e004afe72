package com.soltavik.function;

/**
 * A test on one value (java.util.function is missing below API 24).
 */
public interface Predicate<T> {
    boolean test(T t);
}
