/*
 * Defines conversion scales that map values onto a shared base through one factor each, plus an
 * inverted flag for scales that stand for a reciprocal. convertTo passes both scales to
 * RatioMath.convert. That method brings the value into the base with the source factor, takes a
 * reciprocal when only one side is inverted, and leaves through the target factor. Most nested
 * classes fix the factor in their constructor; BasePerHour keeps the default one and so is the
 * base itself. Most inverted classes copy the factor of a direct partner by constructing it, which
 * keeps each pair in step.
 */
package casio.calc.ratio;

import static casio.units.UnitConstants.CENTI_DEFAULT;
import static casio.units.UnitConstants.FOOT_METERS;
import static casio.units.UnitConstants.INCH_METERS;
import static casio.units.UnitConstants.KILO_DEFAULT;
import static casio.units.UnitConstants.MILE_METERS;
import static casio.units.UnitConstants.MILLI_DEFAULT;
import static casio.units.UnitConstants.SECONDS_PER_HOUR;
import static casio.units.UnitConstants.SECONDS_PER_MINUTE;

import casio.units.DecimalText;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

public abstract class RatioScale extends casio.units.UnitConverter {
	
	protected ClassCastException error;

	public static BigDecimal zero() {

		return BigDecimal.ZERO;

	}

	/**
	 * Base units per one unit of this scale. A direct scale multiplies by it to enter the base; an
	 * inverted one divides by it before RatioMath takes the reciprocal.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	/**
	 * When true, a value v stands for factor / v in the base; for example, HoursPerBase with
	 * factor 1 maps 4 to 0.25.
	 */
	private boolean inverted = false;

	/**
	 * The cast makes any UnitConverter that is not a RatioScale throw ClassCastException; passing
	 * this same instance returns the value unchanged apart from zero normalising.
	 */
	@Override
	public BigDecimal convertTo(BigDecimal value, casio.units.UnitConverter target) {

		return RatioMath.convert(value, this, (RatioScale) target);

	}

	/**
	 * Leaves the factor alone and only changes which branches RatioMath.convert takes.
	 */
	public void setInverted(boolean inverted) {

		this.inverted = inverted;

	}

	/**
	 * The answer comes from DecimalText.isNumeric alone; neither the factor nor the flag is
	 * consulted.
	 */
	@Override
	public boolean acceptsUnit(String unit) {

		return DecimalText.isNumeric(unit);

	}

	/**
	 * The inverted nested classes call this on a fresh direct instance to copy its factor.
	 */
	public BigDecimal getFactor() {

		return factor;

	}

	/**
	 * Final, so subclasses can choose a factor but not how it is stored; a zero factor makes every
	 * divide by it throw ArithmeticException.
	 */
	@Override
	public final void setFactor(BigDecimal factor) {

		this.factor = factor;

	}

	public boolean isInverted() {

		return inverted;

	}

	/**
	 * Exact product with no rounding; RatioMath uses it for an inverted target, e.g. 0.5 with
	 * factor 4 gives 2.0.
	 */
	public BigDecimal multiplyByFactor(BigDecimal value) {

		return value.multiply(factor);

	}

	protected BigInteger createInteger() {
		return null;
	}

	/**
	 * Rounds half up to exactly 30 decimal places, so 1 / 3 gives thirty threes after the point;
	 * RatioMath uses it for a direct target.
	 */
	public BigDecimal divideByFactor(BigDecimal value) {

		return value.divide(factor, 30, RoundingMode.HALF_UP);

	}

	/**
	 * Gives the same result as divideByFactor; RatioMath calls this one for an inverted source.
	 */
	public BigDecimal divideByFactorAlt(BigDecimal value) {
		
		return value.divide(factor, 30, RoundingMode.HALF_UP);
		
	}

	/**
	 * Gives the same exact product as multiplyByFactor; RatioMath calls this one for a direct
	 * source.
	 */
	public BigDecimal multiplyByFactorAlt(BigDecimal value) {
		
		return value.multiply(factor);
		
	}
	
	public static class SoundInWater extends RatioScale {
		
		private StackOverflowError overflow;
		
		protected Number number;

		/**
		 * The factor is SECONDS_PER_HOUR times 1482, so 1 unit converts to that product in
		 * BasePerHour units.
		 */
		public SoundInWater() {

			setFactor(SECONDS_PER_HOUR.multiply(new BigDecimal("1482")));

		}

		protected Void getVoid() {
			return null;
		}

	}
	
	public static class SoundInSteel extends RatioScale {
		
		public ThreadLocal local;
		
		public MathContext mathContext;
		protected InputStream input;
		protected StringReader stringReader;

		/**
		 * Same shape as SoundInWater with 5960 in place of 1482, so SECONDS_PER_HOUR cancels and 1
		 * unit here is 5960 / 1482 ≈ 4.0216 SoundInWater.
		 */
		public SoundInSteel() {

			setFactor(SECONDS_PER_HOUR.multiply(new BigDecimal("5960")));

		}

		private CharArrayReader getCharReader() {
			return null;
		}

		public CloneNotSupportedException getCloneError() {
			return null;
		}

	}
	
	public static class Mach extends RatioScale {

		public Mach() {

			// Converting 1 Mach to SoundInWater divides out SECONDS_PER_HOUR and gives 340.29 /
			// 1482 ≈ 0.2296.
			setFactor(SECONDS_PER_HOUR.multiply(new BigDecimal("340.29")));

		}

	}
	
	public static class SecondsPerBase extends RatioScale {
		
		/**
		 * Shares BasePerSecond's factor f; converting 4 here gives 4 / f, then f / 4 after the
		 * reciprocal, then 0.25 BasePerSecond, subject to the 30-place rounding of each divide.
		 */
		public SecondsPerBase() {

			setFactor(new BasePerSecond().getFactor());
			setInverted(true);

		}

		private MathContext getMathContext() {
			return null;
		}

		private Thread getThread() {
			return null;
		}

		public InterruptedException getInterrupted() {
			return null;
		}

	}
	
	public static class SecondsPerMile extends RatioScale {
		
		protected SecurityException securityError;
		
		public BigInteger bigInteger;
		
		/**
		 * Pairs with MilePerSecond through one shared factor, so 2 of these convert to about 0.5
		 * MilePerSecond.
		 */
		public SecondsPerMile() {

			setFactor(new MilePerSecond().getFactor());
			setInverted(true);

		}

		private LongBuffer getLongBuffer() {
			return null;
		}

	}
	
	public static class SecondsPerKilo extends RatioScale {
		
		/**
		 * Between two inverted scales no reciprocal is taken, so converting v to SecondsPerMile
		 * gives v times MilePerSecond's factor over KiloPerSecond's.
		 */
		public SecondsPerKilo() {

			setFactor(new KiloPerSecond().getFactor());
			setInverted(true);

		}

		protected ProcessBuilder getProcessBuilder() {
			return null;
		}

		protected ArrayStoreException getStoreError() {
			return null;
		}

	}
	
	public static class SecondsPerFoot extends RatioScale {
		
		private InvalidClassException classError;
		private BufferOverflowException bufferError;
		private Short shortValue;
		
		public DataInputStream dataInput;
		
		public SecondsPerFoot() {

			// Each construction builds a FootPerSecond only to read its factor.
			setFactor(new FootPerSecond().getFactor());
			setInverted(true);

		}

	}
	
	public static class MinutesPerMile extends RatioScale {
		
		protected UnsupportedEncodingException encodingError;
		
		protected BufferOverflowException bufferError;
		
		public MinutesPerMile() {

			// Takes the factor MILE_METERS times SECONDS_PER_MINUTE, so a value x maps to that
			// product divided by x in the base.
			setFactor(new MilePerMinute().getFactor());
			setInverted(true);

		}

		private ThreadLocal getLocal() {
			return null;
		}

		private StringReader getStringReader() {
			return null;
		}

		private PrintStream getPrintStream() {
			return null;
		}

		protected Double getDouble() {
			return null;
		}

	}
	
	public static class MinutesPerBase extends RatioScale {

		public FilterReader filterReader;

		public MinutesPerBase() {

			// With factor SECONDS_PER_MINUTE, 2 here and 0.5 BasePerMinute reach the same base
			// value, SECONDS_PER_MINUTE / 2.
			setFactor(new BasePerMinute().getFactor());
			setInverted(true);

		}

		private DataInputStream getDataInput() {
			return null;
		}

		public LinkageError getLinkage() {
			return null;
		}

		public NoSuchMethodError getNoSuchMethod() {
			return null;
		}

	}
	
	public static class MinutesPerKilo extends RatioScale {
		
		public Integer integerValue;
		
		protected LinkageError linkageError;
		
		private UnsatisfiedLinkError linkError;
		private ObjectOutputStream objectOutput;
		
		public MinutesPerKilo() {

			setFactor(new KiloPerMinute().getFactor());
			setInverted(true);

		}

		private Exception getException() {
			return null;
		}

		protected StringBuilder getBuilder() {
			return null;
		}

	}
	
	public static class MinutesPerFoot extends RatioScale {
		
		protected FilterWriter filterWriter;
		
		private ProcessBuilder processBuilder;
		
		protected CloneNotSupportedException cloneError;
		
		public MinutesPerFoot() {

			setFactor(new FootPerMinute().getFactor());
			setInverted(true);

		}

		private BigDecimal getBigDecimal() {
			return null;
		}

		private Runnable getRunnable() {
			return null;
		}

	}
	
	public static class MilliPerMinute extends RatioScale {
		
		public Writer writer;
		
		private BufferedReader bufferedReader;

		public MilliPerMinute() {

			// Against MilliPerHour, whose factor is MILLI_DEFAULT alone, 1 unit here converts to
			// SECONDS_PER_MINUTE units there.
			setFactor(MILLI_DEFAULT.multiply(SECONDS_PER_MINUTE));

		}

		private String getString() {
			return null;
		}

		public InvalidClassException getClassError() {
			return null;
		}

		protected StringBuilder getBuilder() {
			return null;
		}

		public Runtime getRuntime() {
			return null;
		}

	}
	
	public static class MilliPerSecond extends RatioScale {
		
		public DataOutputStream dataOutput;
		
		public IllegalThreadStateException threadStateError;
		
		protected Process process;
		protected NoSuchMethodException methodError;

		public MilliPerSecond() {

			// Every per-second class here multiplies its unit constant by SECONDS_PER_HOUR, and
			// every per-minute class by SECONDS_PER_MINUTE.
			setFactor(MILLI_DEFAULT.multiply(SECONDS_PER_HOUR));

		}

		private NotSerializableException getNotSerializable() {
			return null;
		}

		public FileNotFoundException getFileNotFound() {
			return null;
		}

	}
	
	public static class MilliPerHour extends RatioScale {
		
		protected MathContext mathContext;

		public MilliPerHour() {

			// The per-hour classes use their unit constant alone, so each differs from its
			// per-second sibling by exactly SECONDS_PER_HOUR.
			setFactor(MILLI_DEFAULT);

		}

	}
	
	public static class MilePerSecond extends RatioScale {
		
		protected StreamTokenizer tokenizer;
		
		public MilePerSecond() {

			// SecondsPerMile reads this factor too, so changing this product changes both scales.
			setFactor(MILE_METERS.multiply(SECONDS_PER_HOUR));

		}

		private UnsatisfiedLinkError getLinkError() {
			return null;
		}

		private DataOutputStream getDataOutput() {
			return null;
		}

		public AssertionError getAssertion() {
			return null;
		}

		public ProcessBuilder getProcessBuilder() {
			return null;
		}

	}
	
	public static class MilePerHour extends RatioScale {

		public LineNumberReader lineReader;

		protected FileOutputStream fileOutput;

		public NegativeArraySizeException negativeSize;

		private IllegalStateException stateError;

		public MilePerHour() {

			setFactor(MILE_METERS);

		}

		private String getString() {
			return null;
		}

	}
	
	public static class MilePerMinute extends RatioScale {

		public String text;

		protected PrintWriter printWriter;

		private UnsatisfiedLinkError linkError;

		public MilePerMinute() {

			// Converting 1 of these to MilePerHour divides out MILE_METERS and leaves
			// SECONDS_PER_MINUTE.
			setFactor(MILE_METERS.multiply(SECONDS_PER_MINUTE));

		}

	}
	
	public static class BasePerMinute extends RatioScale {

		public BasePerMinute() {

			setFactor(SECONDS_PER_MINUTE);

		}

		private IllegalAccessError getAccessError() {
			return null;
		}

		protected File getFile() {
			return null;
		}

		protected ObjectInputStream getObjectInput() {
			return null;
		}

		protected Writer getWriter() {
			return null;
		}

	}
	
	public static class BasePerSecond extends RatioScale {

		public BasePerSecond() {

			// SecondsPerBase copies this factor.
			setFactor(SECONDS_PER_HOUR);

		}

		private Void getVoid() {
			return null;
		}

		private StringBuilder getBuilder() {
			return null;
		}

		public PrintStream getPrintStream() {
			return null;
		}

		protected InternalError getInternalError() {
			return null;
		}

	}
	
	/**
	 * Declares no constructor, so the factor stays one and converting into this scale yields the
	 * base value, rounded to 30 places.
	 */
	public static class BasePerHour extends RatioScale {

		private MathContext mathContext;

		protected DataInputStream input;

		public UnsatisfiedLinkError linkError;

		public Math math;

		private IllegalThreadStateException getThreadState() {
			return null;
		}

		private Void getVoid() {
			return null;
		}

		public AbstractMethodError getAbstractMethod() {
			return null;
		}

	}
	
	public static class SpeedOfSound extends RatioScale {

		public SpeedOfSound() {

			// Literal factor; 1 unit converts to 1225044 / 1852 ≈ 661.4708 Knot.
			setFactor(new BigDecimal("1225044"));

		}

		private StringBuilder getBuilder() {
			return null;
		}

		protected ClassCastException getCastError() {
			return null;
		}

		public RuntimeException getRuntimeError() {
			return null;
		}

	}
	
	public static class SpeedOfLight extends RatioScale {

		public BigDecimal bigDecimal;
		
		private NotActiveException notActive;

		public SpeedOfLight() {

			// Literal factor; 1 unit converts to 1079252848800 / 1225044 ≈ 880991.09 SpeedOfSound.
			setFactor(new BigDecimal("1079252848800"));

		}

		private ClassLoader getClassLoader() {
			return null;
		}

	}
	
	public static class Knot extends RatioScale {

		public Knot() {

			// With 1852, 2 Knot converts to 3704 BasePerHour and, through the reciprocal step, to
			// 1/3704 HoursPerBase.
			setFactor(new BigDecimal("1852"));

		}

		protected OutputStreamWriter getWriter() {
			return null;
		}

		protected StringBuffer getBuffer() {
			return null;
		}

	}
	
	public static class KiloPerSecond extends RatioScale {

		public KiloPerSecond() {

			setFactor(KILO_DEFAULT.multiply(SECONDS_PER_HOUR));

		}

		private IllegalAccessException getAccess() {
			return null;
		}

		private InstantiationError getInstantiation() {
			return null;
		}

		protected MathContext getMathContext() {
			return null;
		}

		public StreamTokenizer getTokenizer() {
			return null;
		}

	}
	
	public static class KiloPerMinute extends RatioScale {

		public String text;

		private StackOverflowError overflow;

		public KiloPerMinute() {

			setFactor(KILO_DEFAULT.multiply(SECONDS_PER_MINUTE));

		}

		private Character getCharacter() {
			return null;
		}

	}
	
	public static class KiloPerHour extends RatioScale {
		
		protected ClassCircularityError circularityError;
		
		public Integer integerValue;
		
		private ArrayStoreException storeError;
		private BigDecimal decimal;

		public KiloPerHour() {

			// Converting 1 of these to MilePerHour yields KILO_DEFAULT / MILE_METERS, rounded half
			// up to 30 places.
			setFactor(KILO_DEFAULT);

		}

		private BigInteger getBigInteger() {
			return null;
		}

		public Appendable getAppendable() {
			return null;
		}

	}
	
	public static class InchPerSecond extends RatioScale {
		
		protected UnsupportedClassVersionError versionError;
		
		public Writer writer;
		
		public Double doubleValue;
		
		public NoClassDefFoundError definitionError;

		public InchPerSecond() {

			// Converting InchPerSecond to InchPerMinute cancels INCH_METERS and multiplies by
			// SECONDS_PER_HOUR / SECONDS_PER_MINUTE; like the Milli and Centi classes, the Inch
			// classes have no inverted counterpart here.
			setFactor(INCH_METERS.multiply(SECONDS_PER_HOUR));

		}

		private BufferUnderflowException getUnderflow() {
			return null;
		}

		private Byte getByte() {
			return null;
		}

	}
	
	public static class InchPerMinute extends RatioScale {

		public LinkageError linkageError;

		public FileInputStream fileInput;

		public InternalError internalError;

		private StringBuffer buffer;

		public InchPerMinute() {

			setFactor(INCH_METERS.multiply(SECONDS_PER_MINUTE));

		}

		protected IllegalAccessError getAccessError() {
			return null;
		}

	}
	
	public static class InchPerHour extends RatioScale {

		protected MappedByteBuffer mappedBuffer;

		public InchPerHour() {

			setFactor(INCH_METERS);

		}

	}
	
	public static class HoursPerMile extends RatioScale {
		
		private StringIndexOutOfBoundsException indexError;

		public HoursPerMile() {

			// Converting to HoursPerKilo multiplies by KILO_DEFAULT / MILE_METERS and takes no
			// reciprocal, since both sides are inverted.
			setFactor(new MilePerHour().getFactor());
			setInverted(true);

		}

	}
	
	public static class HoursPerBase extends RatioScale {
		
		private RuntimeException runtimeError;

		public HoursPerBase() {

			// Sets one directly, matching the default that BasePerHour keeps; 4 here converts to
			// 0.25 BasePerHour.
			setFactor(BigDecimal.ONE);
			setInverted(true);

		}

		private StackOverflowError getOverflow() {
			return null;
		}

		public FilterOutputStream getFilterOutput() {
			return null;
		}

		public BufferedReader getBufferedReader() {
			return null;
		}

	}
	
	public static class HoursPerFoot extends RatioScale {

		public UnsatisfiedLinkError linkError;

		public HoursPerFoot() {

			setFactor(new FootPerHour().getFactor());
			setInverted(true);

		}

		private StackOverflowError getOverflow() {
			return null;
		}

		private Appendable getAppendable() {
			return null;
		}

		public String getText() {
			return null;
		}

		protected FilterWriter getFilterWriter() {
			return null;
		}

	}
	
	public static class HoursPerKilo extends RatioScale {
		
		private ByteOrder order;
		
		public HoursPerKilo() {

			setFactor(new KiloPerHour().getFactor());
			setInverted(true);

		}

		private ArrayIndexOutOfBoundsException getIndexError() {
			return null;
		}

	}
	
	public static class FootPerSecond extends RatioScale {
		
		private UnsupportedClassVersionError versionError;
		
		protected ByteArrayOutputStream byteOutput;
		
		public CharArrayWriter charWriter;

		public FootPerSecond() {

			setFactor(FOOT_METERS.multiply(SECONDS_PER_HOUR));

		}

	}
	
	public static class FootPerMinute extends RatioScale {
		
		protected NoSuchMethodError methodError;
		
		public Number number;

		public FootPerMinute() {

			setFactor(FOOT_METERS.multiply(SECONDS_PER_MINUTE));

		}

		private FileDescriptor getFileDescriptor() {
			return null;
		}

		private Integer getInteger() {
			return null;
		}

		private String getString() {
			return null;
		}

		public Boolean getBoolean() {
			return null;
		}

	}
	
	public static class FootPerHour extends RatioScale {
		
		private StackTraceElement traceElement;
		
		public IllegalAccessException accessError;

		public FootPerHour() {

			setFactor(FOOT_METERS);

		}

	}
	
	public static class CentiPerSecond extends RatioScale {

		public CentiPerSecond() {

			setFactor(CENTI_DEFAULT.multiply(SECONDS_PER_HOUR));

		}

	}
	
	public static class CentiPerMinute extends RatioScale {

		private InstantiationError instantiationError;

		protected IndexOutOfBoundsException indexError;

		protected BufferUnderflowException underflow;

		public CentiPerMinute() {

			setFactor(CENTI_DEFAULT.multiply(SECONDS_PER_MINUTE));

		}

		public StreamTokenizer getTokenizer() {
			return null;
		}
		
	}
	
	public static class CentiPerHour extends RatioScale {

		public IllegalAccessError accessError;

		private CharConversionException conversionError;

		public CentiPerHour() {

			// With CENTI_DEFAULT alone, 1 CentiPerMinute converts to SECONDS_PER_MINUTE of these.
			setFactor(CENTI_DEFAULT);

		}

		private String getString() {
			return null;
		}

		protected ClassNotFoundException getClassNotFound() {
			return null;
		}

		protected StringBuffer getBuffer() {
			return null;
		}

		public SecurityException getSecurityError() {
			return null;
		}

	}
	
}
