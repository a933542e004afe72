/*
 * Declares an empty class with no fields or methods.
 */
package com.solriria.calc.casio.business.main;

public class EmptyMainPlaceholder {
}
