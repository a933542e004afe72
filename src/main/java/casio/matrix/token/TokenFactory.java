/*
 * Creates the function tokens used for matrix input. Most methods build a new BitOperator with the
 * FUNCTION type and a fixed label naming the operation, so each call yields a separate token. The
 * identity matrix instead comes from BracketTokens.create, and parseFunction returns null for any
 * map.
 */
package casio.matrix.token;

/**
 * Factory class for creating matrix inputs
 */

public class TokenFactory {

    protected java.nio.ReadOnlyBufferException readOnlyError;
    protected java.nio.ShortBuffer shortBuffer;

    private TokenFactory() {
    }

    /**
     * Create empty input function
     */
    public static casio.engine.token.function.BitOperator createEmptyFunction() {
        return new casio.engine.token.function.BitOperator("", casio.token.TokenType.FUNCTION);
    }

    public static casio.editor.token.Token parseFunction(casio.core.array.ValueMap map) {
        return null;
    }

    /**
     * Each creator that calls the constructor allocates a fresh token, so two calls never return
     * the same object.
     */
    public static casio.engine.token.function.BitOperator createTranspose() {
        return new casio.engine.token.function.BitOperator(
                "Transpose", casio.token.TokenType.FUNCTION);
    }

    public static casio.engine.token.function.BitOperator createQRDecomposition() {
        return new casio.engine.token.function.BitOperator(
                "QRDecomposition", casio.token.TokenType.FUNCTION);
    }

    public static casio.engine.token.function.BitOperator createLUDecomposition() {
        return new casio.engine.token.function.BitOperator(
                "LUDecomposition", casio.token.TokenType.FUNCTION);
    }

    public static casio.engine.token.function.BitOperator createPseudoInverse() {
        return new casio.engine.token.function.BitOperator(
                "PseudoInverse", casio.token.TokenType.FUNCTION);
    }

    /**
     * Create input with label {@code MatrixRank}
     */
    public static casio.engine.token.function.BitOperator createMatrixRank() {
        return new casio.engine.token.function.BitOperator("MatrixRank", casio.token.TokenType.FUNCTION);
    }

    public static casio.engine.token.function.BitOperator createRowReduce() {
        return new casio.engine.token.function.BitOperator("RowReduce", casio.token.TokenType.FUNCTION);
    }

    public static casio.engine.token.function.BitOperator createIdentityMatrix() {
        // Goes through the bracket token helper instead of the BitOperator constructor, so how the
        // label is used depends on that helper; the return type still has to be a BitOperator.
        return casio.engine.token.bracket.BracketTokens.create("IdentityMatrix");
    }

}
