/*
 * Abstract package-private base holding a class-wide DayOfWeek and a per-instance Year; each of
 * its three methods returns null for any input.
 */
package casio.camera.core;

import casio.calculator.conversion.ConverterFragment;

import java.security.DigestInputStream;
import java.security.DomainCombiner;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.time.DayOfWeek;
import java.time.Period;
import java.time.Year;

abstract class Calendar
{
    /**
     * Static, so one value is shared by all instances and subclasses.
     */
    static DayOfWeek day;
    private Year year;

    private InvalidParameterException createParameterException(KeyException keyError, NullPointerException nullError) { return null; }

    strictfp DomainCombiner createCombiner(DigestInputStream digest) { return null; }

    /**
     * Synchronized on the instance, so calls on one object run one at a time.
     */
    synchronized Period computePeriod(ConverterFragment fragment, Throwable throwable) { return null; }
}
