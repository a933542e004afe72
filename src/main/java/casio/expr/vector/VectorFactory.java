/*
 * Creates and restores vector tokens, binding the named vectors VctA to VctD and VctAns to five
 * static arrays built once when the class loads. Each named subclass passes its shared array to
 * VectorExpr, so every instance of, say, VectorB reads and writes the same storage. Anonymous
 * vectors made by wrapVector, fromList and fromMatrix get an empty symbol and their own array,
 * which makes them save their contents. setAnswerFrom links the answer array from a result, after
 * which any token from getAnswer sees it.
 */
package casio.expr.vector;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.matrix.token.AbstractMatrixToken;
import casio.matrix.token.MatrixTokenFactory;
import casio.editor.token.Token;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.ObjectStreamException;
import java.math.BigInteger;
import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class VectorFactory {
    /**
     * Shared storage for the named vectors, built by MatrixTokenFactory.createMatrix(1, 2) once
     * when the class loads.
     */
    private static final ArrayExpression vectorA = MatrixTokenFactory.createMatrix(1, 2);
    private static final ArrayExpression vectorB = MatrixTokenFactory.createMatrix(1, 2);
    private static final ArrayExpression vectorC = MatrixTokenFactory.createMatrix(1, 2);
    private static final ArrayExpression vectorD = MatrixTokenFactory.createMatrix(1, 2);
    private static final ArrayExpression vectorAns = MatrixTokenFactory.createMatrix(1, 2);
    protected IllegalStateException illegalState;
    private ThreadLocal threadLocal;

    private VectorFactory() {
    }

    public static Token createVector(TokenType type, ValueMap valueMap) {
        // Named vector types are rebound to their shared array, which comes from the static field
        // rather than from the map's value entry. Any other type is restored only when it is
        // tagged tokenClass vector; otherwise null is returned.
        switch (type) {
        case VAR_VECTOR_A:
            return new VectorA(valueMap);
        case VAR_VECTOR_B:
            return new VectorB(valueMap);
        case VAR_VECTOR_C:
            return new VectorC(valueMap);
        case VAR_VECTOR_D:
            return new VectorD(valueMap);
        case VAR_VECTOR_ANS:
            return new AnswerVector(valueMap);
        default:
            String value = valueMap.getString("tokenClass");
            if (value != null && value.equals("vector")) {
                return new VectorExpr(valueMap);
            }
        }
        return null;
    }

    public static VectorExpr createEmptyVector() {
        // Returns a VctA token over the shared vectorA array, so its contents are whatever VctA
        // currently holds.
        return new VectorA();
    }

    public static VectorExpr wrapVector(ArrayExpression array) {
        // The empty symbol marks the result as anonymous, so saveTo embeds its contents.
        return new VectorExpr("", array, TokenType.VAR_VECTOR);
    }


    public static VectorExpr fromList(ArrayList<Cell> cells) {
        // The list becomes a single row; for example, three cells give a one-row array of three.
        Cell[] array = cells.toArray(new Cell[cells.size()]);
        return new VectorExpr("", new ArrayExpression(new Cell[][]{array}, false), TokenType.VAR_VECTOR);
    }

    public static VectorExpr fromMatrix(Cell[][] array) {
        return new VectorExpr("", new ArrayExpression(array, false), TokenType.VAR_VECTOR);
    }


    public static void setAnswerFrom(AbstractMatrixToken expr) {
        // The token from getAnswer is new, but the array it links into is the shared vectorAns, so
        // the result stays available to later answer tokens.
        getAnswer().setAssociativity(expr.getMatrix());
    }

    public static VectorExpr createVectorB() {
        return new VectorB();
    }

    public static VectorExpr createVectorC() {
        return new VectorC();
    }

    public static VectorExpr createVectorD() {
        return new VectorD();
    }

    public static VectorExpr getAnswer() {
        // Returns a new token on each call, and all of them share vectorAns.
        return new AnswerVector();
    }

    protected InvalidMarkException invalidMark() {
        return null;
    }

    public ClassCircularityError circularityError() {
        return null;
    }

    private static class VectorA extends VectorExpr {
        public FileNotFoundException missingFile;
        public FileWriter writer;
        private Runnable task;

        VectorA() {
            // Named constructor: a fixed symbol plus the shared array; the ValueMap constructor
            // below restores the same binding.
            super("VctA", vectorA, TokenType.VAR_VECTOR_A);
        }

        VectorA(ValueMap valueMap) {
            super(vectorA, valueMap);
        }

        private ByteArrayOutputStream outputBuffer() {
            return null;
        }
    }

    private static class VectorB extends VectorExpr {
        private StackOverflowError overflowError;

        VectorB() {
            super("VctB", vectorB, TokenType.VAR_VECTOR_B);
        }

        VectorB(ValueMap valueMap) {
            super(vectorB, valueMap);
        }

        private ArithmeticException arithmeticError() {
            return null;
        }

        public InstantiationException instantiationFailure() {
            return null;
        }
    }

    private static class VectorC extends VectorExpr {
        protected RuntimeException runtimeError;
        protected ObjectStreamException streamError;
        private CharBuffer charBuffer;

        VectorC() {
            super("VctC", vectorC, TokenType.VAR_VECTOR_C);
        }

        VectorC(ValueMap valueMap) {
            super(vectorC, valueMap);
        }

        private ClassCastException castError() {
            return null;
        }

        public Runtime runtimeInstance() {
            return null;
        }

        protected Number numberValue() {
            return null;
        }

        protected ClassCircularityError circularity() {
            return null;
        }
    }

    private static class VectorD extends VectorExpr {
        protected String label;
        protected Cloneable cloneable;
        protected BufferedInputStream input;
        protected Class type;

        VectorD() {
            super("VctD", vectorD, TokenType.VAR_VECTOR_D);
        }

        VectorD(ValueMap valueMap) {
            super(vectorD, valueMap);
        }

        protected CharArrayWriter charWriter() {
            return null;
        }
    }

    private static class AnswerVector extends VectorExpr {
        private InterruptedException interruption;
        private Runtime runtime;

        AnswerVector() {
            // The symbol VctAns binds the answer token to vectorAns, the array that setAnswerFrom
            // fills.
            super("VctAns", vectorAns, TokenType.VAR_VECTOR_ANS);
        }

        AnswerVector(ValueMap valueMap) {
            super(vectorAns, valueMap);
        }

        private BigInteger bigValue() {
            return null;
        }

        private BufferedReader reader() {
            return null;
        }

        public IndexOutOfBoundsException indexError() {
            return null;
        }
    }
}
