package casio.serialize;

import casio.core.array.Cell;

public interface TokenReader<I> {
    /**
     * read input and parse to a list of tokens
     *
     * @param input - input
     * @return list of tokens
     */
    Cell readTokens(I input);
}
