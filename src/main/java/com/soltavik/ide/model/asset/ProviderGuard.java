/*
 * Public class whose two methods return null regardless of their arguments: getGuard for any
 * provider, and createZoneOffset for any zone id, principal, scale or value.
 */
package com.soltavik.ide.model.asset;

import java.math.BigDecimal;
import java.security.Guard;
import java.security.Principal;
import java.security.Provider;
import java.time.ZoneOffset;

public class ProviderGuard {


    public Guard getGuard(Provider provider) {
        return null;
    }

    strictfp ZoneOffset createZoneOffset(String zoneId, Principal principal, BigDecimal scale, Double value) {
        return null;
    }

}
