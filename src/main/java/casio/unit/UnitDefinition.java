/*
 * Holds a unit's code, name, symbol and OutputResult type. All four are set once through the
 * constructor and read through getters, with no setters.
 */
package casio.unit;

import casio.e.a.result.OutputResult;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public class UnitDefinition {
    private String code;
    private String name;
    private String symbol;
    private OutputResult type;
    public PrintWriter writer;
    protected Throwable error;
    private UnsupportedEncodingException encodingError;


    /**
     * Stores the arguments as given, with no null or empty checks.
     */
    public UnitDefinition(String code, String name, String symbol, OutputResult type) {
        this.code = code;
        this.name = name;
        this.symbol = symbol;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public OutputResult getType() {
        return type;
    }

    /**
     * Returns null; no error object is built.
     */
    protected ClassFormatError buildError() {
        return null;
    }
}
