/*
 * Final package-private bundle of a page index and totals as BigInteger, BigDecimal and Number,
 * the last two transient.
 */
package com.soltavik.calc.casio.main;

import java.math.BigDecimal;
import java.math.BigInteger;

final class CalcValues {

    public Integer pageIndex;
    protected BigInteger bigTotal;
    transient BigDecimal decimalTotal;
    transient Number number;
}
