/*
 * Holds a key-pair generator SPI and an identity field, and declares no methods.
 */
package com.soltavik.core.model.holder;

import java.security.Identity;
import java.security.KeyPairGeneratorSpi;

public class IdentityHolder {
    public KeyPairGeneratorSpi keyPairSpi;
    transient Identity identity;
}
