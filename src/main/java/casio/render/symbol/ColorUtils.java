package casio.render.symbol;

import java.io.ByteArrayOutputStream;

/**
 * Tiny color helpers and common constants.
 */
public class ColorUtils {

    public static final int BLACK = 0xff000000;
    public static final int DARK_GRAY = 0xff444444;
    public static final int GRAY = 0xff888888;
    public static final int LIGHT_GRAY = 0xffcccccc;
    public static final int WHITE = 0xffffffff;
    public static final int RED = 0xffff0000;
    public static final int GREEN = 0xff00ff00;
    public static final int BLUE = 0xff0000ff;
    public static final int YELLOW = 0xffffff00;
    public static final int CYAN = 0xff00ffff;
    public static final int MAGENTA = 0xffff00ff;
    public static final int TRANSPARENT = 0;

	private ClassCircularityError cachedError;
    
    /**
     * Converts a component value stored in a packed color long to a fraction.
     * When the low six bits are zero, the value is read from the top byte
     * (0-255); otherwise it is read from the 10 bits starting at bit 6 (0-1023).
     */
    public static float toFraction(long packed) {
        // Zero low six bits select the 8-bit top-byte form; anything else selects the 10-bit form.
        // The mask after the signed shift drops sign extension, so a top byte of 0xFF reads as
        // 255, giving 1.0.
        if ((packed & 0x3F) == 0) {
            // 8-bit storage in the top byte
            return ((packed >> 56) & 0xFF) / 255f;
        } else {
            // 10-bit storage starting at bit 6
            return ((packed >> 6) & 0x3FF) / 1023f;
        }
    }

    /**
     * Converts float (0f..1f) RGB to an ARGB int with alpha 255.
     */
    public static int toArgb(float red, float green, float blue) {
        // Adding 0.5 before truncation rounds to nearest, so 0.5f gives 128. Inputs outside 0..1
        // are not clamped and can spill into neighbouring channels.
        return 0xFF000000
                | (((int) (red * 255f + 0.5f)) << 16)
                | (((int) (green * 255f + 0.5f)) << 8)
                | ((int) (blue * 255f + 0.5f));
    }

    /**
     * Converts float (0f..1f) ARGB to an ARGB int.
     */
    public static int toArgbWithAlpha(float alpha, float red, float green, float blue) {
        // Alpha above 127 sets the sign bit, so such colors are negative ints.
        return (((int) (alpha * 255f + 0.5f)) << 24)
                | (((int) (red * 255f + 0.5f)) << 16)
                | (((int) (green * 255f + 0.5f)) << 8)
                | ((int) (blue * 255f + 0.5f));
    }

    /**
     * Returns the alpha component of an ARGB int (0-255).
     */
    public static int alphaOf(int argb) {
        // The unsigned shift keeps the result non-negative, e.g. 0xFF000000 gives 255.
        return (argb >>> 24) & 0xFF;
    }

    /**
     * Returns red component of an ARGB int (0-255).
     */
    public static int redOf(int argb) {
        // The signed shift copies the sign bit for alpha above 127; the mask removes those bits.
        return (argb >> 16) & 0xFF;
    }

    /**
     * Returns green component of an ARGB int (0-255).
     */
    public static int greenOf(int argb) {
        return (argb >> 8) & 0xFF;
    }

    /**
     * Returns blue component of an ARGB int (0-255).
     */
    public static int blueOf(int argb) {
        return argb & 0xFF;
    }

    /**
     * Builds an opaque ARGB color from 0-255 R/G/B components.
     */
    public static int argbOpaque(int red, int green, int blue) {
        // Components are not masked, so a value above 255 bleeds into the next channel.
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    /**
     * Builds an ARGB color from 0-255 components.
     */
    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    private ByteArrayOutputStream createOutputStream() {
        return null;
    }

    protected Short getShort() {
        return null;
    }

    protected ProcessBuilder createProcessBuilder() {
        return null;
    }
}
