/*
 * Saves a Cell into a ValueMap. Indices are assigned first, then each token saves itself into its
 * own map, and the maps are stored under "tokens" together with "version" set to "1.0".
 * writeTokens always returns true.
 */
package casio.serialize;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.editor.token.Token;
import casio.calculator.validate.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

public class JsonTokenWriter implements TokenWriter<ValueMap> {
    private static final String VERSION_KEY = "version";
    /**
     * JsonTokenReader reads the same "tokens" key as a literal string.
     */
    static final String TOKENS_KEY = "tokens";

    @Override
    public boolean writeTokens(Cell tokens, ValueMap valueMap) {
        ExpressionUtils.assignIndices(tokens);
        List<ValueMap> values = new ArrayList<>();
        for (Token token : tokens) {
            ValueMap tokenMap = new ValueMap();
            token.saveTo(tokenMap);
            values.add(tokenMap);
        }
        valueMap.put(TOKENS_KEY, values);
        valueMap.put(VERSION_KEY, "1.0");
        return true;
    }
}
