package com.soltavik.function;

/**
 * A function of two values (java.util.function is missing below API 24).
 */
public interface BiFunction<A, B, R> {
    R apply(A a, B b);
}
