package casio.serialize;

import casio.core.array.Cell;

/**
 * a writer for write list of token to output
 */
public interface TokenWriter<O> {
    /**
     * write a list of token to a output
     *
     * @param tokens - tokens
     * @param output - output
     * @return true if write successful
     */
    boolean writeTokens(Cell tokens, O output);
}
