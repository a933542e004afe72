/*
 * Pairs a public Principal with a public VirtualMachineError slot and has no behavior.
 */
package casio.ui.converter;

import java.security.Principal;

public class AccountIdentity {
    public Principal principal;
    public VirtualMachineError lastError;
}
