/*
 * Abstract class with two static fields, an instance error field and a private buffer, but no
 * methods.
 */
package casio.equation.view;

import java.nio.Buffer;
import java.nio.InvalidMarkException;
import java.security.SecurityPermission;

abstract class ViewState {

    static InvalidMarkException markError;
    public NullPointerException nullError;
    static SecurityPermission permission;
    private Buffer buffer;

}
