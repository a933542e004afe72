/*
 * EvalException subtype with two public fields and only the implicit constructor, so its message
 * is null.
 */
package casio.engine.error.token;

import casio.engine.error.EvalException;

import java.io.BufferedWriter;

public class DetailedException extends EvalException {
    public BufferedWriter writer;
    public NoSuchMethodError detail;
}
