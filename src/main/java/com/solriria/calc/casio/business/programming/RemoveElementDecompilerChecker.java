/*
 * Declares an empty public class, generic over T, with no members of its own.
 */
package com.solriria.calc.casio.business.programming;

public class RemoveElementDecompilerChecker<T> {
}
