/*
 * Abstract holder of permission, access-controller and month-day fields, with one synchronized
 * method returning null for any package.
 */
package casio.calculator.adapters;

import casio.calculator.conversion.ConverterFragment;

import java.security.AccessController;
import java.security.AllPermission;
import java.time.MonthDay;

abstract class PackageDialogHolder {
    public AllPermission allPermission;
    public AccessController accessController;
    static MonthDay monthDay;

    synchronized ConverterFragment resolveCalcResult(Package pkg) {
    return null;
  }
}
