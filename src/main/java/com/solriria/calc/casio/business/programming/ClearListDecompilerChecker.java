/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.solriria.calc.casio.business.programming;

public class ClearListDecompilerChecker {
}
