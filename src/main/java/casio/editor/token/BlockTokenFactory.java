/*
 * Builds empty-block placeholder tokens, either fresh with a fixed symbol or rebuilt from a saved
 * ValueMap; create returns null for every type except EMPTY_BLOCK.
 */
package casio.editor.token;

import casio.core.array.ValueMap;
import casio.token.TokenType;

import java.io.StringReader;

/**
 * <p>
 * Token Factory
 */
public class BlockTokenFactory {

    private BlockTokenFactory() {

    }

    public static Token createEmptyBlock() {
        return new Token("\u25a1", TokenType.EMPTY_BLOCK);
    }

    private StringReader createReader () {
        return null;
    }

    public static Token create(TokenType tokenType, ValueMap map) {
        switch(tokenType) {
            case EMPTY_BLOCK: return new Token(map);
            default: return null;
        }
    }
}
