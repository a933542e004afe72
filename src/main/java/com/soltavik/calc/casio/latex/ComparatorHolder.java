/*
 * Package-private base type holding a comparator, marked transient so Java serialization skips it.
 */
package com.soltavik.calc.casio.latex;

import java.util.Comparator;

abstract class ComparatorHolder {
    transient Comparator comparator;
}
