/*
 * Integer constants from 0 to 300 with no behaviour. TokenFactory passes literals equal to
 * PRECEDENCE_160, PRECEDENCE_80, PRECEDENCE_70 and PRECEDENCE_60 to its operator constructors
 * instead of naming these fields.
 */
package casio.token;

public final class Precedence {
    public static final int PRECEDENCE_NONE = 0;
    public static final int PRECEDENCE_300 = 300;
    public static final int PRECEDENCE_290 = 290;
    /**
     * Holds the same value as PRECEDENCE_290, so a comparison on the number cannot tell the two
     * apart.
     */
    public static final int PRECEDENCE_290_ALT = 290;
    public static final int PRECEDENCE_180 = 180;
    public static final int PRECEDENCE_170 = 170;
    public static final int PRECEDENCE_165 = 165;
    public static final int PRECEDENCE_160 = 160;
    public static final int PRECEDENCE_157 = 157;
    public static final int PRECEDENCE_155 = 155;
    public static final int PRECEDENCE_150 = 150;
    /**
     * Holds the same value as PRECEDENCE_150, so a check against 150 matches both names.
     */
    public static final int PRECEDENCE_150_ALT = 150;
    public static final int PRECEDENCE_130 = 130;
    public static final int PRECEDENCE_120 = 120;
    public static final int PRECEDENCE_110 = 110;
    public static final int PRECEDENCE_100 = 100;
    public static final int PRECEDENCE_90 = 90;
    public static final int PRECEDENCE_80 = 80;
    public static final int PRECEDENCE_70 = 70;
    public static final int PRECEDENCE_60 = 60;
    public static final int PRECEDENCE_50 = 50;
    public static final int PRECEDENCE_45 = 45;
    public static final int PRECEDENCE_40 = 40;
    public static final int PRECEDENCE_31 = 31;
    public static final int PRECEDENCE_30 = 30;
    public static final int PRECEDENCE_20 = 20;
    public static final int PRECEDENCE_10 = 10;
}
