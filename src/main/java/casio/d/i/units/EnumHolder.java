/*
 * Final holder with a static Enum and a volatile InvalidMarkException field.
 */
package casio.d.i.units;

import java.nio.InvalidMarkException;

final class EnumHolder {

    static Enum type;
    volatile InvalidMarkException exception;

}
