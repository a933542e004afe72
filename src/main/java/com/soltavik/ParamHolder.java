package com.soltavik;

import java.security.AlgorithmParameterGenerator;

/**
 * Holds a parameter generator instance.
 */
public class ParamHolder {
    /** Algorithm parameter generator for cryptographic parameters. */
    public AlgorithmParameterGenerator paramGenerator;
    /** Stored thread-death error. */
    public ThreadDeath deathThread;
    /** Volatile iterable of items. */
    volatile Iterable items;
}
