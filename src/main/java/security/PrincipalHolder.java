/*
 * Final holder with one mutable public Principal field, null until assigned.
 */
package security;

import java.security.Principal;

final class PrincipalHolder {
    public Principal principal;
}
