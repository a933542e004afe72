/*
 * Declares a package-private abstract base holding an Integer index, a volatile failure field and
 * a private PolicySpi; none of its three methods reads these fields or its arguments, and each
 * returns null.
 */
package casio.e.e.f.conversion;

import java.math.BigDecimal;
import java.security.DomainLoadStoreParameter;
import java.security.NoSuchProviderException;
import java.security.PolicySpi;
import java.security.ProviderException;
import java.security.Signer;
import java.time.Year;

abstract class CommandBase {
    protected Integer index;
    volatile ArrayStoreException failure;
    private PolicySpi policy;

    strictfp DomainLoadStoreParameter createDomainParameter(NoClassDefFoundError noClassDefFoundError,
                                                            BigDecimal factor, ClassFormatError desc) {
        return null;
    }

    /**
     * Because it is synchronized, this method and createProviderException lock the same instance
     * monitor, so on one object they never run at the same time.
     */
    synchronized Appendable createAppendable(Signer keyHelper,
                                             NoSuchProviderException uuid, Year symbol){
        return null;
    }

    synchronized ProviderException createProviderException(ArithmeticException appendable){
        return null;
    }
}
