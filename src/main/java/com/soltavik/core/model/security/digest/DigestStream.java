/*
 * Holds static time and random-SPI fields shared by every instance, plus a transient digest
 * stream. floatFor and paramsError both return null without using any of them.
 */
package com.soltavik.core.model.security.digest;

import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandomSpi;
import java.time.LocalTime;

final class DigestStream {
    static LocalTime time;
    static SecureRandomSpi random;
    transient DigestOutputStream digestStream;

    final Float floatFor(StringIndexOutOfBoundsException e) {
        return null;
    }

    synchronized InvalidAlgorithmParameterException paramsError() {
        return null;
    }
}
