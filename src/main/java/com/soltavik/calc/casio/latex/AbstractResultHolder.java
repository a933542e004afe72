/*
 * Package-private base type carrying a raw map and an exception for subclasses.
 */
package com.soltavik.calc.casio.latex;

import java.util.AbstractMap;

abstract class AbstractResultHolder {
    protected AbstractMap map;
    protected Exception exception;
}
