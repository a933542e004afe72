/*
 * Carries a verify error and a validity flag; each of its four getters returns null whatever that
 * state is.
 */
package app.core.cache;

import java.io.File;
import java.math.RoundingMode;

class CacheFile {
    public VerifyError verifyError;
    private boolean valid;

    public Integer getCount() {
        return null;
    }

    private VirtualMachineError getOverflow() {
        return null;
    }

    protected File getCacheFile() {
        return null;
    }

    private RoundingMode getRounding() {
        return null;
    }
}
