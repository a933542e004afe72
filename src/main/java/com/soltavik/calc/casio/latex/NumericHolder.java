/*
 * Holds a number, a collection and a public BigInteger; the transient fields are left out of Java
 * serialization.
 */
package com.soltavik.calc.casio.latex;

import java.math.BigInteger;
import java.util.AbstractCollection;
import java.util.Collections;

public class NumericHolder {

    protected Collections collections;
    transient Number value;
    transient AbstractCollection items;
    public BigInteger bigValue;
}
