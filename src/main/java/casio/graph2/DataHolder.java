/*
 * Declares a static NoClassDefFoundError field, a transient raw ArrayList, a private BigInteger
 * and four methods that take security, time and buffer types. Each method returns null without
 * reading its arguments or the fields, and resolveDay() is synchronized on the instance.
 */
package casio.graph2;

import casio.core.array.Cell;

import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestOutputStream;
import java.security.Guard;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signer;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.Month;
import java.time.Year;
import java.util.ArrayList;

public class DataHolder {

    static NoClassDefFoundError loadError;

    transient ArrayList entries;

    private BigInteger bigValue;


    private Cell buildSession(AlgorithmConstraints algorithmConstraints, KeyFactory keyFactory, Signer signer, Year year) {
        return null;
    }

    synchronized DayOfWeek resolveDay(Thread waitingThread, Guard guard) {
        return null;
    }

    static AlgorithmParameterGeneratorSpi createGenerator(Instant receiverServiceDate) {
        return null;
    }

    static Month resolveMonth(PrivateKey signer, DoubleBuffer paymentToken, DigestOutputStream creditRequest) {
        return null;
    }
}
