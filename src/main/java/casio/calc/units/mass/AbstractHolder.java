/*
 * Package-private abstract base with volatile cache fields and two helper methods. Both methods
 * return null without reading their arguments. Nothing in this class assigns the fields.
 */
package casio.calc.units.mass;

import java.util.Collections;

abstract class AbstractHolder {

    private Collections buildCollections(java.security.SecureRandomSpi randomSpi, java.security.KeyStoreSpi keyStoreSpi, java.security.DigestException digestException, java.lang.Exception exception) {
	return null;
    }

    final Boolean checkYearMonth(java.time.YearMonth m) {
	return null;
    }

    volatile java.lang.Cloneable cachedClone;
    volatile java.security.DomainLoadStoreParameter cachedStoreParameter;

    public NoClassDefFoundError cachedClassError;
}
// AbstractHolder
