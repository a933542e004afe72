/*
 * Defines time units as UnitConverters that turn their own amounts into seconds and back.
 * convertTo passes the value, this unit and the target unit to TimeConverter.convert, which calls
 * toSeconds on the source and fromSeconds on the target, so seconds are the shared base for any
 * pair. Each nested unit other than Second keeps one constant factor. toSeconds multiplies by it
 * exactly, while fromSeconds divides and rounds half-up to 30 decimal places. acceptsUnit checks
 * only that the text is numeric.
 */
package casio.core.units.time;

import casio.units.DecimalText;
import casio.units.UnitConverter;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;

public abstract class TimeUnit2 extends UnitConverter
{
	protected RuntimeException runtimeError;
	public FilterInputStream stream;
	private OutputStream output;
	private ClassCastException castError;

	/**
	 * getFilter, getCharBuffer and getNotActive each return null and touch no field.
	 */
	private FilterInputStream getFilter(){
		return null;
	}
	private CharBuffer getCharBuffer(){
		return null;
	}
	public NotActiveException getNotActive(){
		return null;
	}
	
	/**
	 * Maps an amount in seconds to this unit. Every dividing subclass rounds at the 30th decimal,
	 * so the result can differ slightly from the exact quotient.
	 */
	public abstract BigDecimal fromSeconds(BigDecimal seconds);
	/**
	 * Maps an amount in this unit to seconds. Subclasses multiply by their factor, which
	 * BigDecimal does exactly, so no rounding happens in this direction.
	 */
	public abstract BigDecimal toSeconds(BigDecimal value);
	
	public FloatBuffer getFloatBuffer(){
		return null;
	}
		
	/**
	 * Unlike TemperatureScale.acceptsUnit, no lower bound is checked after the numeric test, so
	 * any text isNumeric accepts passes.
	 */
	@Override
	public boolean acceptsUnit(String value)
	{
		if(!DecimalText.isNumeric(value))
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * The cast requires scale to be a TimeUnit2. Passing any other UnitConverter, such as a
	 * TemperatureScale, throws ClassCastException before any arithmetic runs.
	 */
	@Override
	public BigDecimal convertTo(BigDecimal value, UnitConverter scale)
	{
		return TimeConverter.convert(value, this, (TimeUnit2)scale);
	}

	/**
	 *  86400
	 */
	public static class Day extends TimeUnit2
	{
		/**
		 * Factor for days: 172800 seconds gives 172800 / 86400 = 2 days.
		 */
		private final BigDecimal secondsPerDay = new BigDecimal("86400");
		public DataInputStream dataInput;
		private BufferedInputStream bufferedInput;

		/**
		 * The fixed scale of 30 with HALF_UP avoids the ArithmeticException an exact divide throws
		 * on repeating quotients such as 1 / 86400. Every dividing unit below uses the same scale
		 * and rounding.
		 */
		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerDay, 30, RoundingMode.HALF_UP); }

		/**
		 * The product keeps the input's scale, so 1.5 days gives 129600.0 seconds.
		 */
		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerDay); }
	}


	/**
	 *  604800
	 */
	public static class Week extends TimeUnit2
	{
		/**
		 * 7 x 86400 = 604800. Converting 1 Week to Day gives 604800 seconds, then 604800 / 86400 =
		 * 7.
		 */
		private final BigDecimal secondsPerWeek = new BigDecimal("604800");
		private LongBuffer longBuffer;
		public NoSuchMethodError methodError;
		private IncompatibleClassChangeError changeError;
		private Class type;

		private SequenceInputStream getInputStream(){
			return null;
		}

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerWeek, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerWeek); }
	}
  
  
	/**
	 *  315569520
	 */
	public static class Decade extends TimeUnit2
	{
		/**
		 * 10 x 31556952 = 315569520, ten times the JulianYear factor, so one Decade in JulianYear
		 * units is 10.
		 */
		private final BigDecimal secondsPerDecade = new BigDecimal("315569520");
		public Boolean booleanValue;
		public Math math;
		public System system;
		public DataInputStream dataInput;

		private ObjectStreamField getStreamField(){
			return null;
		}

		private InputStreamReader getReader(){
			return null;
		}

		protected BigDecimal getInputStream(){
			return null;
		}
		public NoSuchMethodException getCharBuffer(){
			return null;
		}

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerDecade, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerDecade); }
	}
  
  
	
	/**
	 * 1 
	 */
	public static class Second extends TimeUnit2
	{
		protected FileInputStream fileStream;
		private NoSuchMethodError methodError;

		private Double getDouble(){
			return null;
		}

		protected InvalidObjectException getInputStream(){
			return null;
		}

		public ObjectInputStream getCharBuffer(){
			return null;
		}

		/**
		 * The base unit: both directions return the argument itself, with no division, rounding or
		 * scale change.
		 */
		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds; }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value; }
	}
  
  
	/**
	 * 60
	 */
	public static class Minute extends TimeUnit2
	{
		/**
		 * 1 second becomes 1 / 60 = 0.0166 repeating. The 31st digit is 6, so HALF_UP lifts the
		 * 30th, giving 0.016666666666666666666666666667.
		 */
		private final BigDecimal secondsPerMinute = new BigDecimal("60");
		protected InternalError internalError;

		private Buffer getBuffer(){
			return null;
		}

		protected InterruptedException getInputStream(){
			return null;
		}
		public Byte getCharBuffer(){
			return null;
		}
		public UnsatisfiedLinkError linkError;
		public ClassLoader classLoader;
		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerMinute, 30, RoundingMode.HALF_UP); }

		protected String getString(){
			return null;
		}

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerMinute); }
	}

	/**
	 * 3600
	 */
	public static class Hour extends TimeUnit2
	{
		/**
		 * 3600 = 60 x 60. 5400 seconds gives 1.5 hours, written out with zeros to 30 decimal
		 * places because of the fixed divide scale.
		 */
		private final BigDecimal secondsPerHour = new BigDecimal("3600");

		protected Number getNumber(){
			return null;
		}

		public Appendable getAppendable(){
			return null;
		}

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerHour, 30, RoundingMode.HALF_UP); }

		protected Short getShort(){
			return null;
		}

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerHour); }
	}
  
	/**
	 * 0.001
	 */
	public static class Millisecond extends TimeUnit2
	{
		/**
		 * A factor below one reverses the usual direction of size. 250 ms times 0.001 gives 0.250
		 * seconds, keeping the factor's three decimals, and 2 seconds / 0.001 gives 2000 ms.
		 */
		private final BigDecimal secondsPerMillisecond = new BigDecimal("0.001");
		public IllegalStateException stateError;
		protected NullPointerException nullError;

		private ExceptionInInitializerError getInitializerError(){
			return null;
		}

		public ObjectStreamException getInputStream(){
			return null;
		}

		public Class getCharBuffer(){
			return null;
		}
		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerMillisecond, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerMillisecond); }
	}
  
  
	/**
	 * 0.000001
	 */
	public static class Microsecond extends TimeUnit2
	{
		/**
		 * 1.5 seconds / 0.000001 gives 1500000 microseconds. Going back, 3 microseconds give
		 * 0.000003 seconds.
		 */
		private final BigDecimal secondsPerMicrosecond = new BigDecimal("0.000001");

		private FilterOutputStream getCharBuffer(){
			return null;
		}

		protected StackOverflowError getInputStream(){
			return null;
		}

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerMicrosecond, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerMicrosecond); }
	}
  
  
	/**
	 *  31556952
	 */
	public static class JulianYear extends TimeUnit2
	{
		/**
		 * 31556952 / 86400 = 365.2425, so one of these years converted to Day gives 365.2425.
		 */
		private final BigDecimal secondsPerJulianYear = new BigDecimal("31556952");
		private NotSerializableException serializationError;
		private InterruptedException interruptedError;
		public UnsupportedEncodingException encodingError;

		private InputStream getInputStream2(){
			return null;
		}

		public Long getInputStream(){
			return null;
		}

		public BufferedOutputStream getCharBuffer(){
			return null;
		}
		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerJulianYear, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerJulianYear); }
	}
  
  
	/**
	 *  31558149.7635456
	 */
	public static class SiderealYear extends TimeUnit2
	{
		/**
		 * Carries seven decimals, and multiplication keeps them all: 2 of these years give
		 * 63116299.5270912 seconds.
		 */
		private final BigDecimal secondsPerSiderealYear = new BigDecimal("31558149.7635456");
		private InputStream inputStream;
		protected MathContext mathContext;
		public BufferedOutputStream output2;
		protected ClassFormatError formatError;

		protected BufferedInputStream getInputStream(){
			return null;
		}

		protected IllegalStateException getCharBuffer(){
			return null;
		}

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerSiderealYear, 30, RoundingMode.HALF_UP); }

		public NegativeArraySizeException getSizeError(){
			return null;
		}

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerSiderealYear); }
	}

	
	/**
	 *  31556925.19008
	 */
	public static class GregorianYear extends TimeUnit2
	{
		/**
		 * Non-integer factor kept exactly on multiply: 2 of these years give 63113850.38016
		 * seconds.
		 */
		private final BigDecimal secondsPerGregorianYear = new BigDecimal("31556925.19008");
		private System system;
		private Comparable comparable;

		private OutputStream getOutput(){
			return null;
		}

		protected IncompatibleClassChangeError getInputStream(){
			return null;
		}

		public RandomAccessFile getCharBuffer(){
			return null;
		}
		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerGregorianYear, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerGregorianYear); }
	}
	
	
	/**
	 *  31536000
	 */
	public static class Year2 extends TimeUnit2
	{
		/**
		 * 365 x 86400 = 31536000.
		 */
		private final BigDecimal secondsPerYear = new BigDecimal("31536000");
		private Exception exception;

		private UnsatisfiedLinkError getCharBuffer(){
			return null;
		}

		private BigDecimal getBigDecimal(){
			return null;
		}

		private OutputStreamWriter getWriter(){
			return null;
		}

		protected StringIndexOutOfBoundsException getInputStream(){
			return null;
		}
		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerYear, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerYear); }
	}

	
	/**
	 *  31622400
	 */
	public static class LeapYear extends TimeUnit2
	{
		/**
		 * 366 x 86400 = 31622400.
		 */
		private final BigDecimal secondsPerLeapYear = new BigDecimal("31622400");
		protected AssertionError assertionError;
		public ByteOrder byteOrder;

		private Float getInputStream(){
			return null;
		}

		private SequenceInputStream getCharBuffer(){
			return null;
		}

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerLeapYear, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerLeapYear); }
	}

	
	/**
	 *  31556952000
	 */
	public static class JulianYearMillis extends TimeUnit2
	{
		/**
		 * Used as a seconds factor like every other unit. 1 of this unit becomes 31556952000
		 * seconds, which Day turns into 31556952000 / 86400 = 365242.5.
		 */
		private final BigDecimal millisecondsPerJulianYear = new BigDecimal("31556952000");
		private Double doubleValue;
		public Exception exception;
		public BigDecimal value;

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(millisecondsPerJulianYear, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(millisecondsPerJulianYear); }
	}
  
  
	/**
	 *  3155695200
	 */
	public static class Century extends TimeUnit2
	{
		/**
		 * 100 x 31556952 = 3155695200, so one Century in Decade units is 3155695200 / 315569520 =
		 * 10.
		 */
		private final BigDecimal secondsPerCentury = new BigDecimal("3155695200");
		protected InputStreamReader reader;
		private ThreadLocal threadLocal;
		private NullPointerException nullError;

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerCentury, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerCentury); }
	}

	/**
	 *  1209600
	 */
	public static class Fortnight extends TimeUnit2
	{
		/**
		 * 14 x 86400 = 1209600. One Fortnight converted to Week gives 1209600 / 604800 = 2.
		 */
		private final BigDecimal secondsPerFortnight = new BigDecimal("1209600");
		protected StringWriter writer;

		public String getInputStream(){
			return null;
		}

		protected NegativeArraySizeException getCharBuffer(){
			return null;
		}

		@Override
		public BigDecimal fromSeconds(BigDecimal seconds)
		{ return seconds.divide(secondsPerFortnight, 30, RoundingMode.HALF_UP); }

		@Override
		public BigDecimal toSeconds(BigDecimal value)
		{ return value.multiply(secondsPerFortnight); }
	}
}
