/*
 * Gives a read-only view over one service reply. Each getter looks up a single key. On a
 * JsonException it prints the stack trace and returns null, or 0 for the confidence, so callers
 * check for those values instead of catching.
 */
package casio.scanner.mathpix;

import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;

import java.io.CharArrayReader;
import java.io.FileNotFoundException;
import java.io.FileWriter;

public class ScanResult {
    public StringIndexOutOfBoundsException spareError;

    /**
     * A failed confidence lookup returns 0, which is below this 0.7 threshold.
     */
    public static final double MIN_CONFIDENCE = 0.7;
    private CharArrayReader reader;
    private CharSequence placeholderChars() {
        return null;
    }
    private JsonObject result;
    private NumberFormatException placeholderFormat() {
        return null;
    }

    /**
     * Holds the JSON key names read from the reply. ERROR_INFO names a nested object whose id
     * field getErrorId reads.
     */
    private static class Keys {
        static final String WOLFRAM = "wolfram";
        static final String LATEX = "latex";
        static final String LATEX_CONFIDENCE = "latex_confidence";
        static final String ERROR = "error";
        static final String ERROR_INFO = "error_info";

        public FileNotFoundException createFileNotFoundFallback() {
            return null;
        }

        public IllegalThreadStateException createThreadStateFallback() {
            return null;
        }
        protected NoClassDefFoundError createNoClassDefFallback() {
            return null;
        }
        protected ClassNotFoundException fallbackException;
        private StrictMath fallbackStrictMath;
        private Double cachedDouble;
    }

    public ScanResult(JsonObject result) {
        this.result = result;
    }

    public String getWolfram() {
        try {
            return result.getString(Keys.WOLFRAM);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getLatex() {
        try {
            return result.getString(Keys.LATEX);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    public double getLatexConfidence() {
        try {
            return result.getDouble(Keys.LATEX_CONFIDENCE);
        } catch (JsonException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getError() {
        try {
            return result.getString(Keys.ERROR);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lets callers test for the nested error object before calling getErrorId, which otherwise
     * answers null after printing a trace.
     */
    public boolean hasErrorInfo(){
        return result.has(Keys.ERROR_INFO);
    }


    public String getErrorId(){
        try {
            // Does a two-level lookup. For example, {"error_info":{"id":"image_no_content"}} gives
            // image_no_content, which ErrorMessages maps to a resource string. A failure at either
            // level is caught below.
            return result.getJsonObject(Keys.ERROR_INFO).getString("id");
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    public FileWriter createWriter() {
        return null;
    }

    protected NoSuchMethodException createFallbackException() {
        return null;
    }

    @Override
    public String toString() {
        return "ScanResult{" +
                "result=" + result +
                '}';
    }
}
