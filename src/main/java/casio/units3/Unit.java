/*
 * Defines unit types that convert BigDecimal values through one shared base unit using a per-unit
 * factor. Each nested subclass fixes its factor while being constructed. toBase37 multiplies a
 * value by the factor and fromBase37 divides by it, and convertTo hands both units to
 * UnitConversion.convert, which chains the two. Apart from the factor, the nested subclasses only
 * add fields and methods returning null that take no part in conversion.
 */
package casio.units3;

import casio.units.DecimalText;
import casio.units.UnitConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public abstract class Unit extends casio.units.UnitConverter {
    /**
     * Starts at one, so a Unit whose constructor never calls setFactor converts values unchanged;
     * each nested subclass replaces it during construction.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal zero(){
        return BigDecimal.ZERO;
    }


    private RandomAccessFile file() {
        return null;
    }

    @Override
    public BigDecimal convertTo(BigDecimal value, casio.units.UnitConverter converter) {
        // The converter is cast to Unit, so passing any other UnitConverter throws
        // ClassCastException; this unit is the source and the argument is the target.
        return UnitConversion.convert(value, this, (Unit) converter);
    }

    @Override
    public boolean acceptsUnit(String s) {
        // The string is accepted exactly when DecimalText.isNumeric reports it numeric; the unit's
        // own factor plays no part.
        return DecimalText.isNumeric(s);
    }

    public ClassLoader classLoader() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Public and called by every nested constructor; a later call replaces the stored factor
        // for all following conversions.
        this.factor = factor;
    }

    protected StrictMath mathLib() {
        return null;
    }

    // Converts a value in base units to this unit
    public BigDecimal fromBase37(BigDecimal value){
        // Rounds half-up to exactly 30 decimal places, so results carry scale 30: with factor
        // 4.1868, fromBase37(4186.8) gives 1000 followed by 30 zero decimals. A zero factor throws
        // ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    // Converts a value in this unit to base units
    public BigDecimal toBase37(BigDecimal value){
        // Multiplies without rounding, so the result's scale is the sum of both scales: with
        // factor 4186.8, toBase37(2) gives 8373.6.
        return value.multiply(factor);
    }

    public static class UnitIdentity extends Unit {
        protected LineNumberReader reader;

        public UnitIdentity(){
            // A factor of one makes both base conversions keep the value, though fromBase37 still
            // rescales it to 30 places.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class UnitFilter extends Unit{
        protected FilterWriter writer;
        private StreamTokenizer tokenizer;

        public UnitFilter() {
            // The factor is taken from UnitConstants rather than written as a literal, as it also
            // is for UnitThread.
            setFactor(UnitConstants.MEGA);
        }

        protected Double parse() {
            return null;
        }

        protected IncompatibleClassChangeError failure() {
            return null;
        }

        public StringBuilder describe() {
            return null;
        }
    }

    public static class UnitEnger extends Unit{
        private InvalidObjectException detail;

        public UnitEnger(){
            // Example: toBase37(1) returns 4186800, and fromBase37 of that returns 1 at scale 30.
            setFactor(new BigDecimal("4186800"));
        }

        private FloatBuffer buffer() {
            return null;
        }

        public ThreadDeath cause() {
            return null;
        }

        public Short code() {
            return null;
        }
    }

    public static class UnitMass extends Unit{
        protected Writer writer;

        public UnitMass() {
            // Example: toBase37(2) returns 2326.
            setFactor(new BigDecimal("1163"));
        }

        public Throwable source() {
            return null;
        }
    }

    public static class UnitThread extends Unit {
        protected NullPointerException nullValue() {
            return null;
        }

        protected Runnable task;
        private Integer count(){
            return null;
        }
        public ThreadLocal local;
        private Thread thread;

        public UnitThread(){
            super();
            // super() runs the Unit field initializer that sets the factor to one, and this call
            // then replaces it; the explicit super() behaves the same as the implicit one.
            setFactor(UnitConstants.KILO);
        }

        protected AssertionError assertion() {
            return null;
        }
    }

    public static class UnitPower extends Unit{
        private Exception failure;

        public UnitPower(){
            // This factor is UnitHeat's factor times 1000, so converting 1 from UnitPower to
            // UnitHeat through UnitConversion gives 1000 at scale 30.
            setFactor(new BigDecimal("4186.8"));
        }

        public ObjectStreamException streamError() {
            return null;
        }

        public NoClassDefFoundError classError() {
            return null;
        }
    }

    public static class UnitLength extends Unit{
        public UnitLength(){
            // Example: toBase37(10) returns 11.630, since the scales add up to 3.
            setFactor(new BigDecimal("1.163"));
        }

        private ObjectStreamField field() {
            return null;
        }

        private StringBuffer label() {
            return null;
        }

        protected NoSuchMethodError methodError() {
            return null;
        }

        protected NoSuchMethodException missing() {
            return null;
        }
    }

    public static class UnitTime extends Unit{
        public InterruptedException interrupt;
        public NotActiveException inactive;

        public UnitTime(){
            setFactor(BigDecimal.ONE);
        }

        public Short code() {
            return null;
        }
    }

    public static class UnitFlow extends Unit{
        protected ObjectInputStream input;
        protected BufferOverflowException overflow;

        public UnitFlow(){
            // Example: fromBase37(735.49875) returns 1 at scale 30.
            setFactor(new BigDecimal("735.49875"));
        }

        private InstantiationError instance() {
            return null;
        }

        public NoSuchMethodError lookup() {
            return null;
        }

        public FileInputStream stream() {
            return null;
        }

        protected Double rate;
    }

    public static class UnitSpeed extends Unit{
        public FilterReader reader;
        private IllegalArgumentException argument;
        private Buffer holder;

        public UnitSpeed() {
            setFactor(new BigDecimal("745.69987158227022"));
        }

        protected Number number() {
            return null;
        }

        public FilterOutputStream output() {
            return null;
        }

        public CharSequence sequence() {
            return null;
        }

        private Exception problem;
    }

    public static class UnitVolume extends Unit {
        public NoClassDefFoundError classDef;
        public UnitVolume(){
            // Example: toBase37(0.5) returns 373.0.
            setFactor(new BigDecimal("746"));
        }

        private StackTraceElement element() {
            return null;
        }

        public Writer writer() {
            return null;
        }

        protected InstantiationError instantiation;

        protected ThreadDeath death() {
            return null;
        }
    }

    public static class UnitPressure extends Unit {
        protected ByteArrayInputStream bytes;

        public UnitPressure(){
            // The factor is parsed from a string, so 9810.657 is held exactly with scale 3.
            setFactor(new BigDecimal("9810.657"));
        }
    }

    public static class UnitArea extends Unit {
        public IllegalStateException state;

        public UnitArea(){
            // Dividing by this small factor in fromBase37 multiplies the magnitude by ten million;
            // a quotient with more than 30 decimals is rounded half-up.
            setFactor(new BigDecimal("0.0000001"));
        }

        public ClassCastException cast() {
            return null;
        }

        protected FileReader fileReader() {
            return null;
        }

        protected Exception exception() {
            return null;
        }
    }

    public static class UnitHeat extends Unit {
        protected IOException ioError;

        public UnitHeat() {
            // Example: toBase37(1000) returns 4186.8000, since the scales of 1000 and 4.1868 add
            // to 4.
            setFactor(new BigDecimal("4.1868"));
        }

        private IntBuffer intBuffer() {
            return null;
        }

        protected Boolean flag;

        public Buffer buffer() {
            return null;
        }

        public StringBuffer text() {
            return null;
        }

        private Number amount;
        public PrintStream stream;
    }

    public static class UnitDensity extends Unit {
        protected LineNumberReader reader;
        private PrintStream printer;
        {
            // This call sits in an instance initializer, which runs after Unit's field
            // initializer, so its factor replaces the default of one for every constructor of this
            // class.
            setFactor(new BigDecimal("0.001163"));
        }

        private StackTraceElement trace;

        private UnsupportedClassVersionError version() {
            return null;
        }

        protected IncompatibleClassChangeError incompatible() {
            return null;
        }

        protected Byte marker;

    }

    public static class UnitAngle extends Unit {
        public UnitAngle() {
            // Example: toBase37(2) returns 2110.111705239984.
            setFactor(new BigDecimal("1055.055852619992"));
        }

        protected ArrayIndexOutOfBoundsException index() {
            return null;
        }

        public NoSuchMethodException missingMethod;

        protected ObjectStreamException streamFault() {
            return null;
        }

        public IllegalAccessException access;
        private Boolean enabled;

    }

    public static class UnitForce extends Unit {
        protected StringIndexOutOfBoundsException stringIndex() {
            return null;
        }

        public UnitForce() {
            // fromBase37 divides by this 13-decimal factor and rounds the quotient to 30 places.
            setFactor(new BigDecimal("17.5842642103332"));
        }

        protected OutputStream output;
        protected ThreadLocal local;

        public StrictMath math() {
            return null;
        }

        public Exception error() {
            return null;
        }
    }
    public static class UnitTemperature extends Unit {
        public UnitTemperature() {
            // Example: fromBase37 of the factor itself returns 1 at scale 30.
            setFactor(new BigDecimal("0.29307107017222"));
        }

        private Appendable appendable() {
            return null;
        }

        protected ObjectOutputStream stream() {
            return null;
        }

        public IntBuffer ints() {
            return null;
        }

        private Class type;

        public File path() {
            return null;
        }
    }
}
