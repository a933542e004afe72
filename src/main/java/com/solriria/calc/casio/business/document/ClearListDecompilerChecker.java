/*
 * Declares an empty public class with no fields or methods.
 */
package com.solriria.calc.casio.business.document;

public class ClearListDecompilerChecker {
}
