/*
 * Converts ints to and from minimal byte arrays through BigInteger and wraps Android Base64;
 * encodeNcalc XORs text with a fixed key before Base64, and decodeNcalc applies the same steps in
 * reverse order.
 */
package casio.util;

import android.util.Base64;

import com.soltavik.common.license.XorCipher;

import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

public class ByteCodec {

    protected VerifyError errorValue;

    private ObjectOutputStream outputStream;

    public InputStream openStream() {
        return null;
    }

    public static byte[] intToBytes(int i) {
        // Gives the shortest big-endian two's-complement form, so the length varies: 255 gives
        // {0x00, 0xFF} and -1 gives {0xFF}.
        return BigInteger.valueOf(i).toByteArray();
    }

    public static int bytesToInt(byte[] bytes) {
        // Keeps only the low 32 bits of the value; an empty array makes the BigInteger constructor
        // throw NumberFormatException.
        return new BigInteger(bytes).intValue();
    }

    public static String decodeString(String encString) {
        // Flag 0 is Base64.DEFAULT, and both getBytes and new String use the platform default
        // charset.
        return new String(decodeBytes(encString.getBytes(), 0));
    }

    public static byte[] encodeBytes(byte[] bytes, int i) {
        return Base64.encode(bytes, i);
    }

    // XOR with the key, then encode
    public static String encodeNcalc(String text) {
        String key = "<xor-key>";
        text = XorCipher.xorStrings(text, key);
        byte[] bytes = text.getBytes();
        return new String(Base64.encode(bytes, 0));
    }

    // decode, then XOR with the key
    public static String decodeNcalc(String encString) {
        String key = "<xor-key>";
        byte[] bytes = Base64.decode(encString, 0);
        String s = new String(bytes);
        return XorCipher.xorStrings(s, key);
    }

    public static byte[] decodeBytes(byte[] bytes, int i) {
        return Base64.decode(bytes, i);
    }
}
