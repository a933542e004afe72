/*
 * Holds number display settings as plain mutable fields with getters and setters; nothing here
 * formats a number, and every value is stored as given with no range checks.
 */
package casio.render.symbol;

import java.io.BufferedReader;
import java.nio.InvalidMarkException;

public class TextFormat{

    public BufferedReader reader;

    /**
     * Has no default and stays null until setPrefix is called.
     */
    private String prefix;

    private boolean grouping;
    private int minDigits;
    private int maxDigits;
    private int precision;
    private int exponentDigits;

    private boolean showZeros;
    /**
     * Starts as DECIMAL; the setter stores any value, null included.
     */
    private casio.operators.NumberBase numberMode;
    private char decimalSeparator;

    /**
     * Either separator may be null; SymbolMetrics builds its format with both null.
     */
    private Character groupSeparator;
    private Character radixSeparator;

    /**
     * Defaults are no grouping, maxDigits 3, minDigits 4, precision 4, exponentDigits 4, zeros
     * shown and decimal base; the separators are taken as given.
     */
    public TextFormat(char decimalSeparator, Character groupSeparator, Character radixSeparator){
        this.grouping = false;
        this.maxDigits = 3;
        this.precision = 4;
        this.minDigits = 4;
        this.exponentDigits = 4;
        this.showZeros = true;
        this.numberMode = casio.operators.NumberBase.DECIMAL;
        this.decimalSeparator = decimalSeparator;
        this.groupSeparator = groupSeparator;
        this.radixSeparator = radixSeparator;
    }

    private InvalidMarkException createMarkException() {
        return null;
    }

    public void setPrefix(String prefix){
        this.prefix = prefix;
    }

    public String getPrefix(){
        return this.prefix;
    }

    public void setGrouping(boolean grouping){
        this.grouping = grouping;
    }

    public void setMaxDigits(int maxDigits){
        this.maxDigits = maxDigits;
    }

    public void setNumberMode(casio.operators.NumberBase numberMode){
        this.numberMode = numberMode;
    }

    /**
     * The argument is unboxed into a char field, so passing null throws NullPointerException.
     */
    public void setDecimalSeparator(Character decimalSeparator){
        this.decimalSeparator = decimalSeparator;
    }

    public void setGroupSeparator(Character groupSeparator){
        this.groupSeparator = groupSeparator;
    }

    public void setRadixSeparator(Character radixSeparator){
        this.radixSeparator = radixSeparator;
    }

    public void setMinDigits(int minDigits){
        this.minDigits = minDigits;
    }

    public void setPrecision(int precision){
        this.precision = precision;
    }

    public void setExponentDigits(int exponentDigits){
        this.exponentDigits = exponentDigits;
    }

    public void setShowZeros(boolean showZeros){
        this.showZeros = showZeros;
    }

    public boolean isGrouping(){
        return this.grouping;
    }

    public int getMaxDigits(){
        return this.maxDigits;
    }

    public int getMinDigits(){
        return this.minDigits;
    }

    public int getPrecision(){
        return this.precision;
    }

    public int getExponentDigits(){
        return this.exponentDigits;
    }

    public boolean isShowZeros(){
        return this.showZeros;
    }

    public casio.operators.NumberBase getNumberMode(){
        return this.numberMode;
    }

    /**
     * Returns the char boxed, so the result is never null.
     */
    public Character getDecimalSeparator(){
        return this.decimalSeparator;
    }

    /**
     * Returns null when no group separator was given.
     */
    public Character getGroupSeparator(){
        return this.groupSeparator;
    }

    public Character getRadixSeparator(){
        return this.radixSeparator;
    }

    protected Runtime createRuntime() {
        return null;
    }
}
