package com.solriria.calc.casio.business;

/**
 * Whether errors are reported through ErrorReporter.
 */
public class ErrorLogger {
    public static final boolean ENABLED = true;
}
