/*
 * Package-private abstract base with no abstract methods. It holds a Period, a public
 * ConverterFragment named settings, a volatile cachedConfig whose writes are visible to reads on
 * other threads, and a transient pendingName that default Java serialization skips.
 */
package casio.remoteconfig.impl;

import casio.calculator.conversion.ConverterFragment;
import casio.core.array.ArrayExpression;

import java.security.KeyPairGeneratorSpi;
import java.security.PermissionCollection;
import java.security.SecureRandom;
import java.time.Period;

abstract class BaseHelper {
private Period period;
protected SecureRandom createRandom(AssertionError error, NumberFormatException exception, StringBuffer buffer) { return null; }

private PermissionCollection createPermissions(KeyPairGeneratorSpi generator) { return null; }
public ConverterFragment settings;
volatile ArrayExpression cachedConfig;
transient String pendingName;
}
