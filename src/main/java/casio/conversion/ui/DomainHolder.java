/*
 * Holds one volatile ProtectionDomain, so a write is visible to reads on other threads.
 */
package casio.conversion.ui;

import java.security.ProtectionDomain;

public class DomainHolder
{
    volatile ProtectionDomain domain;
}
