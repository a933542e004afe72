/*
 * Abstract holder for a Month and some error fields, with no methods.
 */
package billing;

import java.time.Month;

abstract class MonthHolder {
    public Month month;
private IllegalAccessError lastError;
transient NumberFormatException parseError;
public IllegalAccessError accessError;
}
