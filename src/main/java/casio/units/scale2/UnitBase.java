/*
 * Converts force values between units through one shared base unit. Each nested unit class extends
 * UnitBase, and its constructor replaces the default factor of one with the size of one unit in
 * the base unit. multiplyByFactor takes a value into the base unit and divideByFactor takes it
 * back out. convertTo passes this unit and the target to ScaleConverter.convertValue, which
 * applies the source's multiply and then the target's divide. NewtonUnit is the base unit itself
 * and overrides both steps to pass values through unchanged.
 */
package casio.units.scale2;

import casio.units.DecimalText;
import casio.units.UnitConverter;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * Base class of the force units. Each subclass sets its factor,
 * the number of newtons in one unit.
 */
public abstract class UnitBase extends UnitConverter
{
	protected Double factorBox;
	public DoubleBuffer buffer;
	/**
	 * Defaults to one, so a subclass that never calls setFactor converts with a factor of one. The
	 * field is per instance, and only setFactor changes it.
	 */
	private BigDecimal factor = BigDecimal.ONE;
	public UnitBase() {}
	/**
	 * Returns the shared BigDecimal.ZERO constant, whose scale is zero.
	 */
	public static BigDecimal zero() { return BigDecimal.ZERO; }
	/**
	 * Convert value of the number passed as first parameter
	 * to the target unit type. 
	 * @param value the value in this unit
	 * @param dst the target unit
	 * @return the converted value
	 */
	@Override
	public BigDecimal convertTo(BigDecimal value, UnitConverter dst) 
	{
		// The cast throws ClassCastException when the target is some other UnitConverter, such as
		// a RatioUnit. Example: 2 in KilopondUnit to NewtonUnit gives 2 × 9.80665 = 19.61330,
		// which NewtonUnit returns as it is.
		return ScaleConverter.convertValue(value, this, (UnitBase) dst);
	}
	@Override public boolean acceptsUnit(String s)
	{ 
		// Every force unit inherits this check, so the input text is judged only by
		// DecimalText.isNumeric.
		return DecimalText.isNumeric(s);
	}
	public DoubleBuffer buffer()
	{
		return null;
	}
	/**
	 * @param bigDecimalFactor the factor to be used for the unit 
	 *        conversions.
	 */
	@Override
	public void setFactor(BigDecimal bigDecimalFactor) 
	{
		// The factor is not checked. A zero factor makes divideByFactor throw ArithmeticException,
		// and a null factor fails with NullPointerException at the first conversion, not here.
		this.factor = bigDecimalFactor;
	}
	/**
	 * Converts a value from the base unit to this unit by dividing
	 * it by the unit factor.
	 *
	 * @param value the value in the base unit
	 * @return the value in the selected unit
	 */
	public BigDecimal divideByFactor(BigDecimal value)
	{
		// Setting the scale to 30 with HALF_UP rounds quotients that never end instead of
		// throwing, and every result has exactly 30 decimal places. Example: 19.61330 / 9.80665
		// gives 2 followed by 30 zero decimals.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}
	/**
	 * Method applies the appropriate unit factor to the passed value.
	 * To multiply the value by the factor of the unit.
	 *
	 * @param value the value in the current unit
	 * @return the resulting value in the base unit
	 */
	public BigDecimal multiplyByFactor(BigDecimal value)
	{
		// The multiplication is exact and its scale is the sum of both scales. Example: 2 ×
		// 9.80665 = 19.61330, with scale 0 + 5 = 5.
		return value.multiply(factor);
	}
	public static class KilopondUnit extends UnitBase
	{
		public BufferedInputStream stream;
		public KilopondUnit()
		{
			super(); 
			// KilogramForceUnit, KgfUnit and KilogramWeightUnit use the same factor. Because
			// convertValue compares units by reference, 1 kilopond converted to kgf still goes
			// through both steps and yields 1 with 30 zero decimals.
			setFactor(new BigDecimal("9.80665"));	
		}
		protected VirtualMachineError error;
		private NotSerializableException serialError;
		protected ByteArrayInputStream byteStream()
		{
			return null;
		}
		private InstantiationException createException()
		{
			return null;
		}
		private StreamTokenizer tokenizer()
		{
			return null;
		}
	}
	public static class PoundForceUnit extends UnitBase
	{ 
		public PoundForceUnit()
		{
			super(); 
			// LbfUnit uses the same factor as this unit. OunceForceUnit and KipUnit use one
			// sixteenth and one thousand times this factor.
			setFactor(new BigDecimal("4.4482216152605"));	
		}	
	}
	public static class MeganewtonUnit extends UnitBase
	{ 
		public MeganewtonUnit() 
		{
			super();
			// Uses the same UnitConstants.MEGA constant as MnUnit, so the two units convert
			// identically.
			setFactor(casio.units.UnitConstants.MEGA);	
		}
		public InterruptedException interruptedError;
		public CharSequence sequence;
		public InputStreamReader reader;
		protected IntBuffer intBuffer()
		{
			return null;
		}
		protected SecurityException securityError()
		{
			return null;
		}
		protected FileReader openReader()
		{
			return null;
		}
		private IncompatibleClassChangeError createError()
		{
			return null;
		}
	}
	public static class PoundalUnit extends UnitBase
	{ 
		public PoundalUnit() 
		{
			super(); 
			setFactor(new BigDecimal("0.138254954376"));	
		}
		protected ThreadLocal threadLocal()
		{
			return null;
		}
		public InterruptedException interruption()
		{
			return null;
		}
		public ExceptionInInitializerError initError()
		{
			return null;
		}
		protected IncompatibleClassChangeError createError()
		{
			return null;
		}
	}
	public static class LbfUnit extends UnitBase
	{ 
		public LbfUnit() 
		{
			super(); 
			// Same factor as PoundForceUnit, so 3 lbf converts to 3 pound-force with a scale of
			// 30.
			setFactor(new BigDecimal("4.4482216152605"));	
		}
		public NullPointerException nullError;
		protected Appendable appendable;
		private File file;
		public ProcessBuilder processBuilder()
		{
			return null;
		}
		protected Boolean flag()
		{
			return null;
		}
		private System system()
		{
			return null;
		}
	}
	public static class OunceForceUnit extends UnitBase
	{ 
		public OunceForceUnit()
		{
			super(); 
			// This factor is exactly 4.4482216152605 / 16. So 16 ounce-force multiply out to
			// 4.44822161526050000 in the base unit.
			setFactor(new BigDecimal("0.27801385095378125"));	
		}
		public InstantiationError instantiationError()
		{
			return null;
		}
		public FileWriter writer()
		{
			return null;
		}
		public ArrayIndexOutOfBoundsException indexError()
		{
			return null;
		}
		private Boolean flag()
		{
			return null;
		}
	}
	/*
	 * The base unit: values pass through unchanged.
	 */
	public static class NewtonUnit extends UnitBase
	{ 
		public NewtonUnit()
		{
			super(); 
		}
		protected BigDecimal scale;
		private BigInteger integer;
		public Math math()
		{
			return null;
		}
		protected Runtime runtime()
		{
			return null;
		}
		private StringReader stringReader()
		{
			return null;
		}
		/**
		 * Returning the input instead of dividing by the default factor of one keeps the caller's
		 * scale. For example, 19.61330 stays 19.61330 instead of being padded to 30 decimal
		 * places.
		 */
		@Override
		public BigDecimal divideByFactor(BigDecimal bigDecimal) 
		{
			return bigDecimal;
		}
		/**
		 * Returns the input unchanged, so a conversion out of newtons hands the caller's value
		 * straight to the target's divideByFactor.
		 */
		@Override
		public BigDecimal multiplyByFactor(BigDecimal bigDecimal) 
		{
			return bigDecimal;
		}
	}
	public static class MillinewtonUnit extends UnitBase
	{ 
		public MillinewtonUnit() 
		{
			super(); 
			// Takes its factor from UnitConstants.MILLI, like the other metric prefixes that read
			// UnitConstants.
			setFactor(casio.units.UnitConstants.MILLI);	
		}
		protected IndexOutOfBoundsException indexError;
		private NotSerializableException serialError;
		private ClassLoader loader;
		private UnsatisfiedLinkError linkError()
		{
			return null;
		}
		public SequenceInputStream sequence()
		{
			return null;
		}
		protected Number number()
		{
			return null;
		}
	}
	public static class GramForceUnit extends UnitBase
	{ 
		public GramForceUnit() 
		{
			super();
			// This is the kilopond factor divided by 1000, and PondUnit and GramWeightUnit use the
			// same value. So 1000 gram-force converts to 1 kilopond.
			setFactor(new BigDecimal("0.00980665"));	
		}
		public RoundingMode roundingMode;
		private RuntimeException runtimeError;
		public ClassFormatError formatError()
		{
			return null;
		}
		private NoSuchMethodException methodError()
		{
			return null;
		}
	}
	public static class MilligramForceUnit extends UnitBase
	{ 
		public MilligramForceUnit() 
		{
			super();
			// This is the kilopond factor divided by 1,000,000: 1 milligram-force multiplies out
			// to 0.00000980665.
			setFactor(new BigDecimal("0.00000980665"));	
		}
		public NotSerializableException serialError;
		public UnknownError unknownError;
		private AbstractMethodError abstractError;
		public Throwable throwable()
		{
			return null;
		}
		private CloneNotSupportedException cloneError()
		{
			return null;
		}
	}
	public static class MicronewtonUnit extends UnitBase
	{ 
		public MicronewtonUnit() 
		{
			super(); 
			setFactor(casio.units.UnitConstants.MICRO);	
		}
		protected Double value;
		private IllegalStateException stateError;
		private System system;
		protected OutOfMemoryError memoryError()
		{
			return null;
		}
		public FilterReader filterReader()
		{
			return null;
		}
		private LineNumberReader lineReader()
		{
			return null;
		}
	}
	public static class MnUnit extends UnitBase
	{ 
		public MnUnit()
		{
			super(); 
			setFactor(casio.units.UnitConstants.MEGA);	
		}
		private InputStreamReader reader;
		protected Number number()
		{
			return null;
		}
	}
	public static class KipUnit extends UnitBase
	{ 
		public KipUnit() 
		{
			super(); 
			// This is 1000 times the PoundForceUnit factor. So 1 kip converted to PoundForceUnit
			// gives 4448.2216152605 / 4.4482216152605 = 1000, with 30 decimal places.
			setFactor(new BigDecimal("4448.2216152605"));	
		}
		private NoSuchFieldError fieldError()
		{
			return null;
		}
	}
	public static class KilogramForceUnit extends UnitBase
	{ 
		public KilogramForceUnit() 
		{
			super(); 
			setFactor(new BigDecimal("9.80665"));	
		}
		public InvalidClassException classError;
		public Double value;
	}
	public static class KilonewtonUnit extends UnitBase
	{ 
		public KilonewtonUnit() 
		{
			super(); 
			// The factor comes from UnitConstants.KILO. Converting into NewtonUnit returns the
			// product unrounded, because the newton side performs no division.
			setFactor(casio.units.UnitConstants.KILO);	
		}
		private NotActiveException notActive;
		protected Void nothing()
		{
			return null;
		}
		protected ShortBuffer shortBuffer()
		{
			return null;
		}
		protected Class type()
		{
			return null;
		}
		public UnsupportedEncodingException encodingError()
		{
			return null;
		}
	}
	public static class KgfUnit extends UnitBase
	{ 
		public KgfUnit()
		{
			super();
			setFactor(new BigDecimal("9.80665"));
		}
		protected OutputStream output;
		protected InterruptedIOException ioError()
		{
			return null;
		}
		protected NumberFormatException formatError()
		{
			return null;
		}
		public ByteOrder byteOrder;
		protected Math math;
	}
	public static class PondUnit extends UnitBase
	{ 
		public PondUnit() 
		{
			super();
			setFactor(new BigDecimal("0.00980665"));
		}
		public ThreadDeath threadDeath;
	}
	public static class KilogramWeightUnit extends UnitBase
	{ 
		public KilogramWeightUnit()
		{
			super();
			setFactor(new BigDecimal("9.80665"));
		}
		protected InstantiationException instantiation;
		private CloneNotSupportedException cloneError;
		private LineNumberReader lineReader()
		{
			return null;
		}
		protected ByteBuffer buffer;
		private Iterable iterable;
		protected PrintStream printStream()
		{
			return null;
		}
		protected ClassNotFoundException classError()
		{
			return null;
		}
		protected ExceptionInInitializerError initError()
		{
			return null;
		}
	}
	public static class GramWeightUnit extends UnitBase
	{ 
		public GramWeightUnit()
		{
			super();
			setFactor(new BigDecimal("0.00980665"));
		}
		protected Math math;
		private StreamTokenizer tokenizer()
		{
			return null;
		}
	}
	public static class DyneUnit extends UnitBase
	{ 
		public DyneUnit()
		{
			super();
			// Example: 100000 dyne multiplies out to 1.00000 in the base unit, with scale 0 + 5 =
			// 5.
			setFactor(new BigDecimal("0.00001"));
		}
		public IOException ioError;
		private Double value;
		private ExceptionInInitializerError initError;
	}
}
