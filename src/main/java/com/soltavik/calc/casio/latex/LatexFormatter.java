/*
 * Package-private abstract type whose two methods, private formatBigInteger and final findThread,
 * both return null as shown.
 */
package com.soltavik.calc.casio.latex;

import java.math.BigInteger;
import java.util.Stack;

abstract class LatexFormatter {


    private StringBuilder formatBigInteger(BigInteger value) {
        return null;
    }

    final Thread findThread(Stack variable) {
        return null;
    }
}
