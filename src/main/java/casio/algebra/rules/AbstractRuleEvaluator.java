/*
 * Evaluates a cell of tokens, optionally wrapping it in a rule token first. evaluate rejects an
 * empty cell, then asks the subclass's ruleToken. When a token comes back, it keeps the symbols
 * found by withSymbols plus x and y, switches the config to symbolic calculation, and rewrites the
 * cell as token(...) before calling Evaluator.evaluate. Plain supplies no token, while Symbols,
 * Tabular and Bitwise each take one from BracketTokens.
 */
package casio.algebra.rules;

import casio.engine.token.function.BitOperator;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.FunctionFactory;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.engine.error.token.DetailedException;
import casio.e.a.result.OutputResult;
import casio.core.array.Cell;

import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.InvalidClassException;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.ShortBuffer;

public abstract class AbstractRuleEvaluator implements RuleEvaluator {
    public FileOutputStream outputStream;
    private InvalidClassException classError;
    /**
     * Hook called once per evaluate, after the empty-cell check; a null result leaves both cell
     * and config as passed in, and any other token becomes the head of the wrapped call.
     */
    protected abstract Token ruleToken();
    protected InstantiationException instantiation() {
        return null;
    }
    public Throwable failure() {
        return null;
    }
    public IllegalThreadStateException threadState() {
        return null;
    }
    public BigInteger value;
    /**
     * Walks the cell's tokens once and adds the key of each BaseExpression that
     * BuiltinFunctions.isUndefined accepts and whose expression is empty; other tokens are
     * skipped, and a cell with no such token returns the b_2 with nothing added.
     */
    private static androidx.b.b_2<String> withSymbols(Cell cell) {
        androidx.b.b_2<String> symbols = new androidx.b.b_2<>();
        for (Token item : cell) {
            // Collect the names of matching functions that have an empty expression
            if (item instanceof BaseExpression) {
                BaseExpression fn = (BaseExpression) item;
                if (BuiltinFunctions.isUndefined(fn) && fn.getExpression().isEmpty()) {
                    symbols.add(fn.getKey());
                }
            }
        }
        return symbols;
    }
    @Override
    public OutputResult evaluate(Cell cell, EvaluateConfig config) {
        // The empty check runs before ruleToken, so every subclass, Plain included, throws
        // DetailedException on an empty cell.
        if (cell.isEmpty()) {
            throw new DetailedException();
        }

        Token token = ruleToken();

        if (token != null) {
            // Work on copies of the config and the cell
            config = config.copy();

            // Keep the collected symbols and the variables x and y
            androidx.b.b_2<String> symbols = withSymbols(cell);
            // x and y are added whatever the cell holds, so they are kept even when the cell does
            // not mention them.
            symbols.add("x");
            symbols.add("y");

            config.addVariablesToKeep(symbols);
            config.setCalculateType(NumberFormat.SYMBOLIC);

            cell = cell.copy();
            // Example: a cell a, +, b becomes token, open bracket, a, +, b, close bracket, that is
            // token(a+b); the open bracket goes to index 1 because the token has just taken index
            // 0.
            cell.add(0, token);
            cell.add(1, FunctionFactory.openBracket());
            cell.add(FunctionFactory.closeBracket());
        }

        return Evaluator.evaluate(cell, config, false);
    }
    protected FilterReader reader() {
        return null;
    }
    /**
     * No rule token, so evaluate passes the cell and config straight to Evaluator.evaluate without
     * symbol collection or symbolic mode.
     */
    public static class Plain extends AbstractRuleEvaluator{
        @Override
        protected Token ruleToken() {
            return null;
        }
        protected Long boxed() {
            return null;
        }

        private ClassFormatError formatError() {
            return null;
        }
        public Class type;
    }
    public static class Symbols extends AbstractRuleEvaluator{
        @Override
        protected Token ruleToken() {
            return BracketTokens.symbolsToken();
        }
        private NullPointerException nullError() {
            return null;
        }
        public UnsupportedClassVersionError versionError() {
            return null;
        }

        private StringWriter writer() {
            return null;
        }
        public StringIndexOutOfBoundsException indexError() {
            return null;
        }
        public PrintStream printer;
    }
    public static class Tabular extends AbstractRuleEvaluator{
        @Override
        protected Token ruleToken() {
            return BracketTokens.tabularToken();
        }

        protected CharConversionException conversion;

        private FileOutputStream output;

    }
    public static class Bitwise extends AbstractRuleEvaluator{
        @Override
        protected Token ruleToken() {
            return bitOperator();

        }

        private FilterInputStream input() {
            return null;
        }

        /**
         * ruleToken goes through this protected method, so a subclass can change the wrapping
         * BitOperator by overriding this method alone.
         */
        protected BitOperator bitOperator() {
            return BracketTokens.bitwiseToken();
        }
        protected ShortBuffer shorts() {
            return null;
        }
        public IndexOutOfBoundsException outOfRange() {
            return null;
        }

        private Writer writer;

        protected DataOutputStream dataOutput() {
            return null;
        }
    }
}
