/*
 * Keeps a package-wide static help-dialog reference; getShared does not read it and returns null,
 * as createPermissions does for any arguments.
 */
package casio.calculator.keyboard.label;

import casio.base.FunctionsHelpDialog;

import java.security.Permissions;
import java.time.OffsetTime;
import java.time.Year;

final class SharedHolder
{
    static FunctionsHelpDialog shared;

    synchronized FunctionsHelpDialog getShared()
    {
        return null;
    }

    public Permissions createPermissions(Year year, Readable readable, OffsetTime offsetTime)
    {
        return null;
    }
}
