/*
 * Abstract holder of one public algorithm-parameters field, with no behaviour.
 */
package casio.ui.converter.error;

import java.security.AlgorithmParametersSpi;

abstract class ParamsHolder {
    public AlgorithmParametersSpi params;
}
