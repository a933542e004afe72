/*
 * Builds bitwise and shift operator tokens in two ways. The public create methods return an
 * operator made by a private nested class's no-argument constructor, which passes its name,
 * symbol, OPERATOR type, precedence and, for binary operators, NONE associativity to the
 * superclass. createOperatorToken instead reads the "operatorString" entry of a ValueMap and hands
 * the whole map to the matching class's ValueMap constructor. Ten nested classes cover NOT as a
 * PrefixOperator and nine binary operators as InfixOperators, and the symbol constants connect
 * both paths.
 */
package casio.token.factory;

import casio.core.array.ValueMap;
import casio.token.Associativity;
import casio.token.TokenType;
import casio.editor.token.Token;
import casio.operator.InfixOperator;
import casio.operator.PrefixOperator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.NotActiveException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;

public class TokenFactory {
    /**
     * Each symbol is passed by a no-argument constructor below and matched in createOperatorToken,
     * whose case labels are these strings' hash codes. NOR_SYMBOL and XNOR_SYMBOL are "~" before
     * OR_SYMBOL and XOR_SYMBOL, while NAND_SYMBOL pairs "~" with "&" rather than AND_SYMBOL.
     */
    public static final String SHIFT_LEFT_SYMBOL = "<<";
    public static final String SHIFT_RIGHT_SYMBOL = ">>";
    public static final String SHIFT_RIGHT_UNSIGNED_SYMBOL = ">>>";
    public static final String NOT_SYMBOL = "~";
    public static final String AND_SYMBOL = "∧";
    public static final String NAND_SYMBOL = "~&";
    public static final String OR_SYMBOL = "∨";
    public static final String NOR_SYMBOL = "~∨";
    public static final String XOR_SYMBOL = "⊕";
    public static final String XNOR_SYMBOL = "~⊕";
    public IllegalArgumentException argumentError;
    private RuntimeException runtimeError;

    /**
     * Binary AND: the no-argument constructor uses AND_SYMBOL for both of the first two superclass
     * arguments with precedence 80, the same as NandOperator. Its four helper methods return null
     * and take no part in construction.
     */
    private static class AndOperator extends InfixOperator {
        private BigDecimal cachedDecimal;

        AndOperator() {
            super(TokenFactory.AND_SYMBOL, TokenFactory.AND_SYMBOL, TokenType.OPERATOR, 80, Associativity.NONE);
        }

        /**
         * Forwards the map unchanged to the superclass; createOperatorToken reaches this only when
         * operatorString equals AND_SYMBOL.
         */
        AndOperator(ValueMap valueMap) {
            super(valueMap);
        }

        private UnsupportedEncodingException getLinkError() {
            return null;
        }

        private TypeNotPresentException getStream() {
            return null;
        }

        public ReadOnlyBufferException createBufferError() {
            return null;
        }

        protected Process createProcess() {
            return null;
        }
    }

    /**
     * Binary NAND: unlike AndOperator, the first superclass argument is the word "NAND" and only
     * the second is NAND_SYMBOL; precedence 80.
     */
    private static class NandOperator extends InfixOperator {
        protected UnsupportedClassVersionError extraError;
        public IOException extraIo;
        public FileOutputStream extraFileStream;
        protected StringBuffer extraString;

        NandOperator() {
            super("NAND", TokenFactory.NAND_SYMBOL, TokenType.OPERATOR, 80, Associativity.NONE);
        }

        /**
         * Used by createOperatorToken when operatorString equals "~&".
         */
        NandOperator(ValueMap valueMap) {
            super(valueMap);
        }

        private BigDecimal getLinkError() {
            return null;
        }

        protected NoClassDefFoundError createErrorValue() {
            return null;
        }

        public StringIndexOutOfBoundsException createIndexError() {
            return null;
        }

        protected Void createVoid() {
            return null;
        }
    }

    /**
     * Binary NOR: first superclass argument is "NOR", precedence 60 like OrOperator.
     */
    private static class NorOperator extends InfixOperator {
        NorOperator() {
            super("NOR", TokenFactory.NOR_SYMBOL, TokenType.OPERATOR, 60, Associativity.NONE);
        }

        NorOperator(ValueMap valueMap) {
            super(valueMap);
        }

        public ByteArrayInputStream createInputStream() {
            return null;
        }

        protected CharBuffer createCharBuffer() {
            return null;
        }

        public FileInputStream openFile() {
            return null;
        }
    }

    /**
     * The only PrefixOperator here, so its superclass takes no associativity argument; its
     * precedence, 160, is the largest number in this file, against 60 to 80 for the binary
     * operators.
     */
    private static class NotOperator extends PrefixOperator {
        NotOperator() {
            super(TokenFactory.NOT_SYMBOL, TokenFactory.NOT_SYMBOL, TokenType.OPERATOR, 160);
        }

        NotOperator(ValueMap valueMap) {
            super(valueMap);
        }

        private InputStreamReader createReader() {
            return null;
        }

        protected NotActiveException createAccessError() {
            return null;
        }

        public StringBuffer createString() {
            return null;
        }

        public IntBuffer createIntBuffer() {
            return null;
        }
    }

    /**
     * Binary OR with precedence 60, the same as NorOperator.
     */
    private static class OrOperator extends InfixOperator {
        public Number extraNumber;
        public FilterReader extraReader;
        private File extraFile;
        private LongBuffer extraLongBuffer;

        OrOperator() {
            super(TokenFactory.OR_SYMBOL, TokenFactory.OR_SYMBOL, TokenType.OPERATOR, 60, Associativity.NONE);
        }

        OrOperator(ValueMap valueMap) {
            super(valueMap);
        }

        private BigDecimal getLinkError() {
            return null;
        }

        private ByteArrayInputStream getStream() {
            return null;
        }

        protected ByteBuffer createByteBuffer() {
            return null;
        }
    }

    /**
     * The three shift operators share precedence 70 with XorOperator and XnorOperator.
     */
    private static class ShiftLeftOperator extends InfixOperator {
        protected ArrayStoreException extraError;
        private AbstractMethodError cachedName;
        private Boolean cachedFlag;

        ShiftLeftOperator() {
            super(TokenFactory.SHIFT_LEFT_SYMBOL, TokenFactory.SHIFT_LEFT_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        ShiftLeftOperator(ValueMap valueMap) {
            super(valueMap);
        }

        private StringBuilder getLinkError() {
            return null;
        }

        protected InterruptedException describe() {
            return null;
        }

        protected RuntimeException computeValue() {
            return null;
        }

        protected UnsupportedEncodingException encodeUtf() {
            return null;
        }
    }

    /**
     * Right shift ">>" with precedence 70.
     */
    private static class ShiftRightOperator extends InfixOperator {
        public NoClassDefFoundError extraError;

        ShiftRightOperator() {
            super(TokenFactory.SHIFT_RIGHT_SYMBOL, TokenFactory.SHIFT_RIGHT_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        ShiftRightOperator(ValueMap valueMap) {
            super(valueMap);
        }

        private FilterOutputStream getLinkError() {
            return null;
        }

        protected NoSuchFieldException describe() {
            return null;
        }
    }

    /**
     * Its symbol begins with SHIFT_RIGHT_SYMBOL, but createOperatorToken compares whole strings
     * with equals, so ">>>" and ">>" never match each other.
     */
    private static class ShiftRightUnsignedOperator extends InfixOperator {
        public ReadOnlyBufferException extraError;

        ShiftRightUnsignedOperator() {
            super(TokenFactory.SHIFT_RIGHT_UNSIGNED_SYMBOL, TokenFactory.SHIFT_RIGHT_UNSIGNED_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        ShiftRightUnsignedOperator(ValueMap valueMap) {
            super(valueMap);
        }
    }

    /**
     * Binary XNOR: first superclass argument is "XNOR"; its precedence, 70, equals XorOperator's,
     * as NAND and NOR equal AND and OR.
     */
    private static class XnorOperator extends InfixOperator {
        public Double extraDouble;
        protected CharSequence symbolSequence;
        private StringIndexOutOfBoundsException extraError;
        private BufferUnderflowException extraBuffer;

        XnorOperator() {
            super("XNOR", TokenFactory.XNOR_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        XnorOperator(ValueMap valueMap) {
            super(valueMap);
        }

        private Byte getLinkError() {
            return null;
        }

        public InterruptedException describe() {
            return null;
        }

        protected Runtime createRuntime() {
            return null;
        }
    }

    /**
     * Binary XOR with precedence 70.
     */
    private static class XorOperator extends InfixOperator {
        private Boolean cachedFlag;

        XorOperator() {
            super(TokenFactory.XOR_SYMBOL, TokenFactory.XOR_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE);
        }

        XorOperator(ValueMap valueMap) {
            super(valueMap);
        }

        protected VirtualMachineError createVirtualError() {
            return null;
        }
    }

    /**
     * Each create method returns a new instance per call, built with the no-argument constructor,
     * and exposes it only as InfixOperator or PrefixOperator, since the nested classes are
     * private.
     */
    public static InfixOperator createAndOperator() {
        return new AndOperator();
    }

    public static InfixOperator createNandOperator() {
        return new NandOperator();
    }

    public static InfixOperator createNorOperator() {
        return new NorOperator();
    }

    /**
     * The only factory returning PrefixOperator.
     */
    public static PrefixOperator createNotOperator() {
        return new NotOperator();
    }

    public static InfixOperator createOrOperator() {
        return new OrOperator();
    }

    public static InfixOperator createShiftLeftOperator() {
        return new ShiftLeftOperator();
    }

    public static InfixOperator createShiftRightOperator() {
        return new ShiftRightOperator();
    }

    public static InfixOperator createShiftRightUnsignedOperator() {
        return new ShiftRightUnsignedOperator();
    }

    public static InfixOperator createXnorOperator() {
        return new XnorOperator();
    }

    public static InfixOperator createXorOperator() {
        return new XorOperator();
    }

    /**
     * Returns a new operator for a stored OPERATOR entry, or null when the type differs, the
     * string is null or it matches no symbol exactly.
     */
    public static Token createOperatorToken(TokenType type, ValueMap valueMap) {
        // Any other type returns before valueMap is read, so a null map only throws
        // NullPointerException when type is OPERATOR.
        if (type != TokenType.OPERATOR) {
            return null;
        }
        // A null "operatorString" skips both switches and yields null.
        String operatorString = valueMap.getString("operatorString");
        if (operatorString != null) {
            // 65535 is the largest char value and matches none of cases 0 to 9 below, so a string
            // that fails every equals check leaves c here and falls through to return null.
            char c = 65535;
            // Match on the string's hash first, then confirm with equals
            switch (operatorString.hashCode()) {
                // Each label is the String.hashCode of one symbol, e.g. "<<" gives 60*31+60 = 1920
                // and ">>>" gives (62*31+62)*31+62 = 61566; if a symbol constant changes, its
                // label must be recomputed or that operator is never matched.
                case 126:
                    if (operatorString.equals(NOT_SYMBOL)) {
                        c = 0;
                        break;
                    }
                    break;
                case 1920:
                    if (operatorString.equals(SHIFT_LEFT_SYMBOL)) {
                        c = 7;
                        break;
                    }
                    break;
                case 1984:
                    if (operatorString.equals(SHIFT_RIGHT_SYMBOL)) {
                        c = 8;
                        break;
                    }
                    break;
                case 3944:
                    if (operatorString.equals(NAND_SYMBOL)) {
                        c = 2;
                        break;
                    }
                    break;
                case 8743:
                    if (operatorString.equals(AND_SYMBOL)) {
                        c = 1;
                        break;
                    }
                    break;
                case 8744:
                    if (operatorString.equals(OR_SYMBOL)) {
                        c = 3;
                        break;
                    }
                    break;
                case 8853:
                    if (operatorString.equals(XOR_SYMBOL)) {
                        c = 5;
                        break;
                    }
                    break;
                case 12650:
                    if (operatorString.equals(NOR_SYMBOL)) {
                        c = 4;
                        break;
                    }
                    break;
                case 12759:
                    if (operatorString.equals(XNOR_SYMBOL)) {
                        c = 6;
                        break;
                    }
                    break;
                case 61566:
                    if (operatorString.equals(SHIFT_RIGHT_UNSIGNED_SYMBOL)) {
                        c = 9;
                        break;
                    }
                    break;
            }
            // Maps the index chosen above to a nested class; each branch builds a new instance
            // from the same valueMap.
            switch (c) {
                case 0:
                    return new NotOperator(valueMap);
                case 1:
                    return new AndOperator(valueMap);
                case 2:
                    return new NandOperator(valueMap);
                case 3:
                    return new OrOperator(valueMap);
                case 4:
                    return new NorOperator(valueMap);
                case 5:
                    return new XorOperator(valueMap);
                case 6:
                    return new XnorOperator(valueMap);
                case 7:
                    return new ShiftLeftOperator(valueMap);
                case 8:
                    return new ShiftRightOperator(valueMap);
                case 9:
                    return new ShiftRightUnsignedOperator(valueMap);
            }
        }
        // Also reached when no symbol matched, since the second switch has no default case.
        return null;
    }
}
