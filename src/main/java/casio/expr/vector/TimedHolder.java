package casio.expr.vector;

import java.time.Clock;
import java.time.LocalDateTime;

/**
 * Package-private abstract holder with a transient timestamp, a clock and no methods.
 */
abstract class TimedHolder {
    transient LocalDateTime timestamp;
    private Clock clock;
}
