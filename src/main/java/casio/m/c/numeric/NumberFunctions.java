/*
 * Supplies tasks for an integer result: the plain result, prime factorization, Roman numerals,
 * divisors, integer length, and base-2 and base-16 digits. The digit tasks share IntegerDigits and
 * differ only in the NumberToken base passed as the extra parameter. PrimeFactorFunction evaluates
 * the cell itself and either reports a prime or delegates to FactorInteger through
 * CalculationTasks.evaluate. RomanNumeralsFunction and DivisorsFunction first read an int from the
 * node and return silently when it is out of range. None of the run methods catch exceptions.
 */
package casio.m.c.numeric;

import android.content.Context;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.eval.RomanNumeral;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PairResult;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.engine.token.bracket.BracketTokens;
import casio.tokens.NumberToken;
import casio.photo.task.CalculationTasks;
import casio.photo.task.ResultSink;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;

import com.solriria.calc.casio.business.R;

import java.io.ByteArrayInputStream;
import java.io.FilterWriter;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.h.b.f.ae;
import org.h.b.l.y;

public class NumberFunctions implements TaskSource {

    @Override
    public List<Task> getTasks() {
        List<Task> numberTasks = new ArrayList<>();

        numberTasks.add(new CalculationTasks.CalculateResultTask());
        numberTasks.add(new PrimeFactorFunction());
        numberTasks.add(new RomanNumeralsFunction());
        numberTasks.add(new DivisorsFunction());
        numberTasks.add(new CalculationTasks.SingleResultTask(
                R.string.number_length, BracketTokens.create(ae.IntegerLength.ah())
        ));
        // IntegerDigits serves both bases, and only the parameter token differs: 2 here and 16
        // below.
        numberTasks.add(new CalculationTasks.SingleResultTask(
                R.string.binary, BracketTokens.create(ae.IntegerDigits.ah()),
                new NumberToken[]{ new NumberToken(2) }
        ));
        numberTasks.add(new CalculationTasks.SingleResultTask(
                R.string.hexadecimal, BracketTokens.create(ae.IntegerDigits.ah()),
                new NumberToken[]{ new NumberToken(16) }
        ));

        return numberTasks;
    }

    public FilterWriter filterWriter() {
        return null;
    }

    protected ByteArrayInputStream byteInput() {
        return null;
    }

    protected StringWriter stringWriter() {
        return null;
    }

    /**
     * Package-private and static so that MiscFunctions can add it to its own list.
     */
    static class PrimeFactorFunction implements Task {

        protected Void nothing;

        private NullPointerException nullPointer() {
            return null;
        }

        private ObjectOutputStream objectOutput() {
            return null;
        }

        /**
         * Parses the symbol's string form as a BigInteger and calls isProbablePrime with certainty
         * 50, so a composite passes with probability at most 2^-50. A symbol such as "7.5" or
         * "1e3" fails to parse and counts as not prime. isProbablePrime works on the absolute
         * value, so "-7" counts as prime, while 0, 1 and -1 do not.
         */
        private static boolean isPrime(Object symbol) {
            try {
                return new BigInteger(String.valueOf(symbol)).isProbablePrime(50);
            } catch (NumberFormatException e) {
                return false;
            }
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.prime_factor);
        }

        @Override
        public void run(Cell cell, String parsingErrorMessage,
                        EvaluateConfig config, y node,
                        ResultSink sink, Context context) {
            // The whole cell is evaluated here only for the prime test. The factorization path
            // passes the original cell to CalculationTasks.evaluate instead of reusing this
            // result.
            Cell evaluatedCell = Evaluator.evaluate(cell, config);
            PairResult result;

            // Only a result that is exactly one prime NumberToken is labelled prime. For example, a
            // result of 7 gets the text "7 is a prime number"; any other result is shown as its
            // prime factorization.
            if (evaluatedCell.size() == 1 && evaluatedCell.get(0) instanceof NumberToken
                    && isPrime(((NumberToken) evaluatedCell.get(0)).getSymbol())) {
                NumberToken numberToken = (NumberToken) evaluatedCell.get(0);
                result = new PairResult(evaluatedCell, new Cell(new Token[]{ new StringToken
                        (numberToken.getSymbol() + " is a prime number") }));
            } else {
                // Any result that is not a single prime NumberToken goes to FactorInteger and is
                // added directly. The return then skips the add below, so the sink gets exactly
                // one entry either way.
                sink.addResult(getTitle(context), CalculationTasks.evaluate(cell, parsingErrorMessage,
                        config, BracketTokens.create(ae.FactorInteger.ah())));
                return;
            }

            sink.addResult(getTitle(context), result);
        }
    }

    /**
     * Shows the node's integer as a Roman numeral when it lies in the accepted range.
     */
    private static class RomanNumeralsFunction implements Task {
        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.roman_numerals);
        }

        @Override
        public void run(Cell cell, String parsingErrorMessage,
                        EvaluateConfig config, y node,
                        ResultSink sink, Context context) {
            int integer = node.d_(-1);

            // Only 1 to 3999 pass. Zero, negative values and anything of 4000 or more return with
            // no result, so RomanNumeral is never built outside that range.
            if ((integer <= 0) || (integer >= 4000)) {
                return;
            }

            RomanNumeral number = new RomanNumeral(integer);
            // The pair shows the integer as a number on the left and the text of
            // RomanNumeral.toString() on the right.
            PairResult outputResult = new PairResult(Cell.valueOf((Object) new NumberToken(integer)),
                    Cell.valueOf((Object) new StringToken (number.toString())));

            sink.addResult(getTitle(context), outputResult);
        }
    }

    /**
     * Lists divisors through the Divisors function, but only for inputs from 0 to 9999.
     */
    private static class DivisorsFunction implements Task {

        public NoSuchMethodError noSuchMethod;
        public Character character;
        protected IllegalArgumentException illegalArgument;

        public ByteArrayInputStream byteInput() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.divisors);
        }

        @Override
        public void run(Cell cell, String parsingErrorMessage,
                        EvaluateConfig config, y node,
                        ResultSink sink, Context context) {
            int integer = node.d_(-1);

            // Both bounds are inclusive, so 0 and 9999 pass while -1 and 10000 return with no
            // result. The evaluation below runs on the original cell, not on this int.
            if (integer < 0 || integer > 9999) {
                return;
            }

            OutputResult outputResult = CalculationTasks.evaluate(cell, parsingErrorMessage,
                    config, BracketTokens.create(ae.Divisors.ah()));

            sink.addResult(getTitle(context), outputResult);
        }
    }

}
