package com.solriria.calc.casio.business;

/**
 * App identity used by the integrity checks.
 */
public class AppConfig {
    public static final String cleanupFlag = "com.solriria.calc.casio.business";
}
