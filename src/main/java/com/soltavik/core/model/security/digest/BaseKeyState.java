/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.soltavik.core.model.security.digest;

abstract class BaseKeyState {
}
