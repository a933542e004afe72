/*
 * Checks that a token Cell survives a full save and load through JSON. It writes the Cell with
 * JsonTokenWriter into a ValueMap, writes that JSON to a temporary file, reads the file back and
 * rebuilds the tokens with JsonTokenReader. It then compares the string forms, the sizes, and each
 * token's compareWith result, children and class; for number tokens it compares the formatted
 * digits with the token's BigDecimal value. Any mismatch or I/O failure surfaces as a
 * RuntimeException.
 */
package casio.serialize;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.core.array.json.JsonObject;
import casio.engine.display.ExpressionFormatter;
import casio.render.symbol.SymbolMetrics;
import casio.editor.token.Token;
import casio.tokens.NumberToken;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;

public class ExpressionRoundTrip {

    /**
     * o1 must be non-null; on a mismatch the message shows both values.
     */
    private void assertEqualValues(Object o1, Object o2) {
        if (!o1.equals(o2))
            throw new RuntimeException(o1 + " not equal to " + o2);
    }

    private void assertTrue(boolean value) {
        if (!value) throw new RuntimeException();
    }

    //test if expression can save to JSON and correct read back
    public void checkRoundTrip(Cell expression) {
        try {
            //write
            TokenWriter<ValueMap> expressionWriter = new JsonTokenWriter();
            ValueMap saveStream = new ValueMap();
            expressionWriter.writeTokens(expression, saveStream);
            String json = new JsonObject(saveStream).toString();
            //save to file
            File file = File.createTempFile("expressionWriterTest", "json");
            // This FileUtils overload has no charset argument, so writing and reading both use the
            // platform default encoding.
            FileUtils.writeStringToFile(file, json);

            //read
            TokenReader<ValueMap> tokenReader = new JsonTokenReader();
            String jsonRead = FileUtils.readFileToString(file);
            JsonObject value = new JsonObject(jsonRead);
            // The file is deleted right after reading and before any comparison, so a failed
            // comparison still leaves no file behind.
            file.delete();

            //check
            Cell result = tokenReader.readTokens(value.toValueMap());
            assertEqualValues(result.toString(), expression.toString());
            assertEqualValues(result.size(), expression.size());
            for (int i = 0; i < result.size(); i++) {
                Token evaluatedToken = result.get(i);
                Token input = expression.get(i);
                // compareWith must return exactly 0; the boxed Integer is compared with equals.
                assertEqualValues(evaluatedToken.compareWith(input), 0);
                assertEqualValues(evaluatedToken.getChildren().compareWith(input.getChildren()), 0);
                assertEqualValues(evaluatedToken.getClass(), input.getClass());
            }

            for (Token token : result) {
                if (token instanceof NumberToken) {
                    String str = ExpressionFormatter.formatDigits((NumberToken) token, new SymbolMetrics(null));
                    int radix = ((NumberToken) token).getRadix();
                    // Decimal digits parse straight into BigDecimal. Other radices parse as a
                    // BigInteger first, e.g. "FF" with radix 16 gives 255. BigDecimal.equals also
                    // compares scale, so "1.50" does not match 1.5.
                    if (radix == 10) { //number is decimal
                        assertEqualValues(new BigDecimal(str), ((NumberToken) token).toBigDecimal());
                    } else {
                        assertEqualValues(new BigDecimal(new BigInteger(str, radix)), ((NumberToken) token).toBigDecimal());
                    }
                }
            }
        } catch (Exception e) {
            // Wraps checked I/O exceptions and the assertion failures alike, so callers see a
            // single exception type.
            throw new RuntimeException(e);
        }
    }
}
