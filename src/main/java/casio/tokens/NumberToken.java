package casio.tokens;

import casio.core.array.ValueMap;
import casio.operators.NumberBase;
import casio.token.TokenType;
import casio.editor.token.Token;

import java.io.FilterReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.Buffer;
import java.util.Locale;

/**
 * Numeric value token. Can be a big decimal number or integer.
 */
@SuppressWarnings({"unused"})
public class NumberToken extends Token
{

    //the radix used
    //by default decimal
    private int radix = 10;
    

    // Always a BigDecimal when radix is 10 and a BigInteger otherwise. parseNumber is the only
    // writer, so text and radix must be set before it runs.
    private Number numeric;
    protected Appendable display;
    public IllegalThreadStateException threadStateError;
    private String text;
    
    //size in bits of the number
    //or -1 for unlimited
    private int bitSize = -1;
    //if should use rationalize
    //functions to show the value
    private boolean rationalize = true;
    //if should use high precision
    //mode when operating
    private boolean highPrecision = false;

    /**
     * Creates a number token from a value map
     * @param map the structure holding the parameters like radix and rationalize
     */
    public NumberToken(ValueMap map) {
        super(map);
        // highPrecision is not in this list, so maps saved without it still load and leave the
        // field false.
        map.requireKeys("displayRadix", "bitSize", "value", "rationalize" );
        this.radix = map.getInteger("displayRadix");
        this.bitSize = map.getInteger("bitSize");
        text = map.getString("value");
        this.rationalize = map.getBoolean("rationalize");
        if(map.containsKey("highPrecision")) {
            this.highPrecision = map.getBoolean("highPrecision");
        }
        // Runs last because it reads both text and radix, which are set above.
        parseNumber();
    }

    /**
     * Creates a NumberToken with the specified value in decimal base
     * @param numeric the value as a number
     */
    public NumberToken(Number numeric) {
        this(numeric, 10);
    }

    /**
     * Creates a NumberToken in the specified value base
     * @param numeric the value as a number
     * @param radix the base we are reading the numeric with
     */
    public NumberToken(Number numeric, int radix) {
        // The text comes from toString, so for a radix other than 10 it must be integral. A Double
        // 3.0 gives "3.0", which BigInteger rejects with NumberFormatException.
        this(numeric.toString(), radix);
    }

    /**
     * Creates a NumberToken in the specified value base
     * @param numeric the value as a number
     * @param radix the base we are reading the numeric with
     * @param bitSize the number of bits that our value has
     */
    public NumberToken(Number numeric, int radix, int bitSize) {
        this(numeric.toString(), radix, bitSize);
    }

    /**
     * Constructs this object with just a display value
     * @param displayText the string value that is displayed
     */
    public NumberToken(String displayText)
    {
        this(displayText, 10);
    }

    /**
     * Constructs this object with a display value and a radix
     * @param displayText the string value that is displayed
     * @param radix the numbers base or radix
     */
    public NumberToken(String displayText, int radix) {
        this(displayText, radix, -1);
    }

    /**
     * Constructs this object with a display value, a radix and a bit size
     * @param displayText the string value that is displayed
     * @param radix the numbers base or radix
     * @param bitSize the numbers bit size or -1 for unlimited
     */
    public NumberToken(String displayText, int radix, int bitSize) {
        // Display text starts empty; getSymbol builds what is shown from text and radix.
        super("", TokenType.NUMBER);
        this.text = displayText;
        this.bitSize = bitSize;
        this.precedence = 290;
        this.radix = radix;
        parseNumber();
    }

    /**
     * Parses the number to store it's value
     */
    private void parseNumber()
    {
        // text is always read as decimal digits and radix only changes the output. Text "255" with
        // radix 16 stores 255 and displays "FF".
        this.numeric = radix == 10 ? new BigDecimal(text) : new BigInteger(text);
    }

    /**
     * Formats the big number on a particular radix
     * @return the radix string
     */
    private String formatRadix() {
        switch(radix) {
            case 2:
                // Fixed widths mask to unsigned: -1 at 8 bits gives "11111111" and at 32 bits
                // gives thirty-two ones. Any other bitSize, including -1, uses the 64-bit long
                // form.
                switch (getBitSize()) {
                    //process as an 8bit number
                    case 8:
                        return Integer.toBinaryString(numeric.byteValue() & 0xFF);
                    case 16:
                        return Integer.toBinaryString(numeric.shortValue() & 0xFFFF);
                    case 32:
                        return Integer.toBinaryString(numeric.intValue());
                    default:
                        return Long.toBinaryString(numeric.longValue());
                }
            case 8:
                switch (getBitSize()) {
                    //process as an 8bit number
                    case 8:
                        return Integer.toOctalString(numeric.byteValue() & 0xFF);
                    case 16:
                        return Integer.toOctalString(numeric.shortValue() & 0xFFFF);
                    case 32:
                        return Integer.toOctalString(numeric.intValue());
                    default:
                        return Long.toOctalString(numeric.longValue());
                }
            case 16:
                switch(getBitSize()) {
                    // byteValue keeps only the low 8 bits, so 300 becomes 44 and shows as "2C".
                    case 8:
                        return Integer.toHexString(numeric.byteValue() & 0xFF).toUpperCase(Locale.US);
                    case 16:
                        return Integer.toHexString(numeric.shortValue() & 0xFFFF).toUpperCase(Locale.US);
                    case 32:
                        return Integer.toHexString(numeric.intValue()).toUpperCase(Locale.US);
                    default:
                        return Long.toHexString(numeric.longValue()).toUpperCase(Locale.US);
                }
            //If not processing specific formats - do generic
            default:
                // Other radices keep the sign and ignore bitSize: -5 in radix 3 gives "-12".
                // Long.toString falls back to base 10 for a radix outside 2 to 36.
                return Long.toString(numeric.longValue(), radix).toUpperCase(Locale.US);
        }
    }

    /**
     * Gets the string to show as display value on the screen
     *
     * @return the string value to display
     */
    @Override
    public String getSymbol()
    {
        // Decimal shows the raw text unchanged, so bitSize has no effect in radix 10.
        if(radix == 10) {
            return text;
        }
        else
            return formatRadix();
    }

    /**
     * Returns if this operator must be used as a postfix operator
     *
     * @return true always
     */
    @Override
    public boolean isPostfixOperator()
    {
        return true;
    }

    public String getRawText()
    {
        return this.text;
    }

    public String formatIn(NumberBase base)
    {
        // Unlike getSymbol, this ignores bitSize and keeps the sign, so -1 in hex gives "-1".
        if(base == NumberBase.DECIMAL)
            return text;
        if(numeric instanceof BigInteger)
        {
            BigInteger bi = (BigInteger)numeric;
            return bi.toString(base.getRadix()).toUpperCase(Locale.US);
        }
        else
        {
            if(numeric instanceof BigDecimal)
            {
                BigDecimal bd = (BigDecimal) numeric;
                // toBigInteger drops the fraction toward zero: "2.75" in hex gives "2" and "-2.75"
                // gives "-2".
                BigInteger bi = bd.toBigInteger();
                return bi.toString(base.getRadix()).toUpperCase(Locale.US);
            }
        }

        //parse out string
        //and then return as big integer
        BigInteger bi = new BigInteger(String.valueOf(numeric));
        return bi.toString(base.getRadix()).toUpperCase(Locale.US);
    }

    /**
     * Sets the space when storing the number
     * in a specific value of bits to represent it
     * @param bitSize number of bits the value fullfill
     */
    public void setBitSize(int bitSize)
    {
        // Only affects formatting in radix 2, 8 and 16. The stored value is not parsed again.
        this.bitSize = bitSize;
    }

    /**
     * Saves the state of this token
     *
     * @param map the result map
     */
    @Override
    public void saveTo(ValueMap map)
    {
        super.saveTo(map);
        //stores the raw value
        map.put("value", text);
        map.put("bitSize", bitSize);
        map.put("rationalize", rationalize);
        map.put("displayRadix", radix);
        map.put("highPrecision", highPrecision);
        // These keys match what the map constructor requires. "number" is the tag
        // TokenFactory.deserialize uses to pick this class.
        map.put("tokenClass", "number");
    }

    public void setRationalize(boolean rationalize)
    {
        this.rationalize = rationalize;
    }

    public void setRadix(int radix)
    {
        // Parses again, so switching to a radix other than 10 throws NumberFormatException when
        // text has a fraction, such as "1.5".
        this.radix = radix;
        parseNumber();
    }

    /**
     * Sets if the token
     * should be treated as
     * high precision
     *
     * @param highPrecision high precision
     */
    public void setHighPrecision(boolean highPrecision)
    {
        this.highPrecision = highPrecision;
    }

    /**
     * If this number
     * should be shown
     * rationalized
     *
     * @return true in case
     */
    public boolean isRationalize()
    {
        return rationalize;
    }

    /**
     * Returns if the token
     * should be treated as
     * high precision
     *
     * @return true if high precision
     */
    public boolean isHighPrecision()
    {
        return highPrecision;
    }

    /**
     * Returns the number of bits this number has
     * the number of bits to represent this number
     * inside a computer
     *
     * @return number of bits
     */
    public int getBitSize()
    {
        return bitSize;
    }

    /**
     * Converts to double value
     * the double value of the expression
     *
     * @return double
     */
    public double toDouble()
    {
        //converts this object to
        //a double value
        return numeric.doubleValue();
    }

    /**
     * Returns the big decimal value
     * of this token value
     *
     * @return the big number
     */
    public BigDecimal toBigDecimal()
    {
        if (numeric instanceof BigDecimal)
            return (BigDecimal)numeric;
        // For a BigInteger the decimal text is parsed again, giving the same value at scale 0.
        return new BigDecimal(text);
    }

    /**
     * Returns the current radix
     * @return int value
     */
    public int getRadix()
    {
        return radix;
    }

    /**
     * Converts this number to a string
     *
     * @return the number string value
     */
    @Override
    public String toString()
    {
        return formatIn(NumberBase.DECIMAL);
    }

    /**
     * Returns if the current
     * number is one
     *
     * @return true if one
     */
    public boolean isOne()
    {
        // equals also compares scale, so "1" matches but "1.0" does not. isTwo behaves the same
        // way.
        return toBigDecimal().equals(BigDecimal.ONE);
    }

    /**
     * Returns if the value
     * is two
     *
     * @return if the value is two
     */
    public boolean isTwo()
    {
        return toBigDecimal().equals(new BigDecimal(2));
    }

    /**
     * Returns if the current
     * numeric value is zero
     *
     * @return true if it's zero
     */
    public boolean isZero()
    {
        // compareTo ignores scale, so "0.00" counts as zero.
        return toBigDecimal().compareTo(BigDecimal.ZERO) == 0;
    }

    protected Buffer getBuffer()
    {
        return null;
    }

    protected UnsatisfiedLinkError getLinkError()
    {
        return null;
    }

    protected FilterReader getReader()
    {
        return null;
    }
}
