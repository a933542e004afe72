/*
 * Rebuilds a Cell of tokens from the ValueMap form that JsonTokenWriter produces. readTokens takes
 * the "tokens" list and turns each map into a token with parseToken. Only when all tokens exist
 * does it call linkChildren on each of them with the whole Cell. parseToken tries a fixed chain of
 * factories and returns the first non-null result; STRING is handled last, and anything else is
 * rejected with InvalidTokenException.
 */
package casio.serialize;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.token.factory.BitOperatorFactory;
import casio.engine.token.bracket.BracketTokens;
import casio.editor.token.BlockTokenFactory;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.engine.token.bracket.FunctionFactory;
import casio.matrix.token.MatrixTokenFactory;
import casio.expr.node.BuiltinFunctions;
import casio.expr.node.ConstantFactory;
import casio.operator.OperatorFactory;
import casio.operator.OperatorFactory2;
import casio.operator.OperatorHelper;
import casio.e.e.g.statistics.StatCommands;
import casio.e.e.g.statistics.StatSymbols;
import casio.expr.vector.VectorFactory;

import java.util.List;

public class JsonTokenReader implements TokenReader<ValueMap> {
    /**
     * restore token from map
     *
     * @param map - map
     * @return a token
     */
    @SuppressWarnings("all")
    private Token parseToken(ValueMap map) {
        // A map without "type" is rejected before any factory is tried.
        if (!map.hasKey("type")) {
            throw new InvalidTokenException(map);
        }
        // An unknown type name makes Enum.valueOf throw IllegalArgumentException, which propagates
        // instead of InvalidTokenException.
        TokenType tokenType = TokenType.valueOf(map.getString("type"));
        Token token;

        // Order decides the result. The first two factories receive only the map, without the
        // type, and every factory runs in sequence, so when two factories accept the same map the
        // earlier one wins; reordering them can change the restored token class.
        if ((token = BitOperatorFactory.createBitOperator(map)) != null) {
            return token;
        }

        if ((token = casio.matrix.token.TokenFactory.parseFunction(map)) != null) {
            return token;
        }

        if ((token = StatSymbols.createOperator(tokenType, map)) != null) {
            return token;
        }

        if ((token = BracketTokens.parse(tokenType, map)) != null) {
            return token;
        }

        if ((token = FunctionFactory.create(tokenType, map)) != null) {
            return token;
        }

        if ((token = casio.tokens.TokenFactory.deserialize(tokenType, map)) != null) {
            return token;
        }

        if ((token = casio.token.factory.TokenFactory.createOperatorToken(tokenType, map)) != null) {
            return token;
        }

        if ((token = OperatorFactory.createOperator(tokenType, map)) != null) {
            return token;
        }

        if ((token = OperatorHelper.createOperator(tokenType, map)) != null) {
            return token;
        }

        if ((token = OperatorFactory2.createOperator(tokenType, map)) != null) {
            return token;
        }

        if ((token = ConstantFactory.parseConstant(tokenType, map)) != null) {
            return token;
        }

        if ((token = MatrixTokenFactory.create(tokenType, map)) != null) {
            return token;
        }

        if ((token = StatCommands.createStatToken(tokenType, map)) != null) {
            return token;
        }

        if ((token = VectorFactory.createVector(tokenType, map)) != null) {
            return token;
        }

        if ((token = BuiltinFunctions.create(tokenType, map)) != null) {
            return token;
        }

        if ((token = BlockTokenFactory.create(tokenType, map)) != null) {
            return token;
        }

        if ((token = casio.editor.token.TokenFactory.create(tokenType, map)) != null) {
            return token;
        }

        // Only STRING has a case here; every other type falls through to the exception.
        switch (tokenType) {
            case STRING:
                return new StringToken(map);
        }
        throw new InvalidTokenException(map);
    }

    @Override
    public Cell readTokens(ValueMap input) {
        Cell tokens = new Cell();
        // An empty list yields an empty Cell. An entry that is not a map rejects the whole input,
        // and the exception message shows the entire input map.
        List items = input.getItems("tokens");
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ValueMap) {
                Token token = parseToken((ValueMap) item);
                tokens.add(token);
            } else {
                throw new InvalidTokenException(input);
            }
        }
        // Linking waits until the Cell is complete, so a token can reach tokens stored after it;
        // linking inside the first loop would see only a partial Cell.
        for (Token t : tokens) {
            t.linkChildren(tokens);
        }
        return tokens;
    }
}
