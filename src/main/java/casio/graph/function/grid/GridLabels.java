/*
 * Final package-private class with four fields of buffer, number, key and Double types; its
 * synchronized createPackage ignores both arguments and returns null.
 */
package casio.graph.function.grid;

import casio.calculator.dialogs.DecimalFormatDialog;

import java.nio.IntBuffer;
import java.security.KeyRep;
import java.security.KeyStoreSpi;

final class GridLabels {
    public  IntBuffer      intBuffer;
    protected       Number         cachedNumber;
    transient KeyRep cachedKey;
    private Double cachedDouble;

    synchronized Package createPackage(KeyStoreSpi unused1, DecimalFormatDialog unused2) {
        return null;
    }
}
