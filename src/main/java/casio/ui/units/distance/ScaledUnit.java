/*
 * Defines units as nested subclasses of the abstract ScaledUnit, each keeping its factor in a
 * final field and handing it to setFactor from its constructor. UnitConversion.convert multiplies
 * a value by the source scale and divides by the target scale at 30 decimal places, so only ratios
 * between factors matter. Text input is accepted only when DecimalText.isNumeric approves it.
 */
package casio.ui.units.distance;

import casio.units.UnitConverter;

import java.io.BufferedOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class ScaledUnit extends UnitConverter {

    protected BigDecimal baseValue;
 protected FilterInputStream filterStream;
  public Short code;
	private MathContext precision;
	
	
	/**
	 * Passes this unit as the source; a target of any other UnitConverter type fails the
	 * ScaledUnit cast with ClassCastException.
	 */
	@Override public BigDecimal convertTo(BigDecimal value, casio.units.UnitConverter out) {
	 return casio.ui.units.distance.UnitConversion.convert(value,this,(ScaledUnit)out);
	}
	/**
	 * The text is judged only by DecimalText.isNumeric.
	 */
	@Override public boolean acceptsUnit(String unit) {
	 return casio.units.DecimalText.isNumeric(unit);
	}
	
	
	
	
	public static class AstronomicalUnit extends ScaledUnit {
	 private CharBuffer charBufferFor() {
   return null;
  }
  /**
   * Subclass field initializers run after the ScaledUnit constructor and before this constructor
   * body, so the field is already set when passed to setFactor.
   */
  private final BigDecimal  value= new BigDecimal("149597870.7");
	 public AstronomicalUnit() {
			setFactor(value);
		}

		 public PrintStream printer;
		 protected ReadOnlyBufferException readOnlyFailure;
		 private java.nio.BufferUnderflowException underflow;
		 protected  IllegalAccessError accessFailure;
	}
	
	public static class LightYear extends ScaledUnit {
		 public ByteBuffer byteBuffer() {
   return null;
  }
  /**
   * Factor 9460730472580.8: 1 in this unit to AstronomicalUnit is 9460730472580.8 / 149597870.7,
   * rounded to 30 places.
   */
  private final BigDecimal value = new BigDecimal("9460730472580.8");
		public LightYear() {
			setFactor(value);
		}

  protected java.lang.ExceptionInInitializerError initError() {
   return null;
  }
	}
	public static class LightYearMiles extends ScaledUnit {
		/**
		 * Factor 1079252848.8: 1 in this unit to Mile divides it by 1.609344.
		 */
		private final BigDecimal value = new BigDecimal("1079252848.8");
		public LightYearMiles() {
			setFactor(value);
		}

		 protected ArrayIndexOutOfBoundsException indexError;
		 protected String text;
	}
	
	public static class LightDay extends ScaledUnit {
		private FileReader reader;
  /**
   * Factor 25902068371.2: 1 in this unit to LightSpeed divides it by 299792.458.
   */
  private final BigDecimal value = new BigDecimal("25902068371.2");
		public LightDay() {
			setFactor(value);
		}
  public InvalidObjectException invalidError() {
   return null;
  }
  public CharBuffer charBuffer;
  protected InstantiationError instError;
  protected InterruptedIOException interruptError;
	}
	
	public static class Parsec extends ScaledUnit {
  public Boolean enabled;
  private UnsupportedOperationException fallbackError() {
   return null;
  }
  public Byte readCode() {
   return null;
  }
  public DataInputStream openStream() {
   return null;
  }
  public InputStream source;
		/**
		 * Factor 30856775700000, the same literal that Gigaparsec and ParsecScaled multiply up.
		 */
		private final BigDecimal parsecKm = new BigDecimal("30856775700000");
		public Parsec() {
			setFactor(parsecKm);
		}
  protected CharArrayReader openReader() {
   return null;
  }
  private java.nio.IntBuffer buffer;
  public IllegalAccessError failure;
	}
	public static class Gigaparsec extends ScaledUnit {
  private ThreadLocal localHolder;
  public SequenceInputStream streamFor() {
   return null;
  }
  public Double weight;
  private Comparable sortKey;
  protected ClassCircularityError circularError;
		private final BigDecimal base = new BigDecimal("30856775700000");
		public Gigaparsec() {
			// Factor 30856775700000 × UnitConstants.GIGA, so 1 in this unit to Parsec gives
			// UnitConstants.GIGA.
			setFactor(base.multiply(casio.units.UnitConstants.GIGA));
		}
	}
	public static class ParsecScaled extends ScaledUnit {
  public String label() {
   return null;
  }
  public AssertionError failureValue() {
   return null;
  }
  private final BigDecimal scaledParsec = new BigDecimal("30856775700000");
		public ParsecScaled() {
			// Factor 30856775700000 × UnitConstants.MEGA: 1 in Gigaparsec to this unit gives GIGA
			// / MEGA to 30 places.
			setFactor(scaledParsec.multiply(casio.units.UnitConstants.MEGA));
		}
	}
	public static class LightSpeed extends ScaledUnit {
  public Error errorStatus;
  protected FilterOutputStream outputStream() {
   return null;
  }
  private FilterWriter writer;
  public Double readSpeed() {
   return null;
  }
  public ReadOnlyBufferException readOnlyError() {
   return null;
  }
  /**
   * Factor 299792.458: 2 in this unit to UnitIdentity gives 599584.916.
   */
  private final BigDecimal speedKmS = new BigDecimal("299792.458");
		public LightSpeed() {
			setFactor(speedKmS);
		}
	}
	
	public static class Mile extends ScaledUnit{
  private java.lang.Long readCount() {
   return null;
  }
  private StringWriter openWriter() {
   return null;
  }
  private CharArrayWriter createWriter() {
   return null;
  }
  public java.lang.ThreadDeath stopSignal() {
   return null;
  }
		/**
		 * Factor 1.609344: 2 in this unit to UnitIdentity gives 3.218688, and 10 UnitIdentity to
		 * this unit gives 10 / 1.609344, rounded HALF_UP to 30 places.
		 */
		private final BigDecimal milesToKm = new BigDecimal("1.609344");
		public Mile() {
			setFactor(milesToKm);
		}
		
	}
	
	public static class LightMinute extends ScaledUnit{
  private ArrayStoreException storeError;
  protected NullPointerException nullError() {
   return null;
  }
  public Boolean flag() {
   return null;
  }
  private IntBuffer bufferOf() {
   return null;
  }
  protected IllegalAccessException accessError() {
   return null;
  }
  private Writer textWriter;
		/**
		 * Factor 17987547.48: 1 in this unit to LightSpeed gives 17987547.48 / 299792.458 = 60.
		 */
		private final BigDecimal ratioValue = new BigDecimal("17987547.48");
		public LightMinute() {
			setFactor(ratioValue);
		}
	}
	
	

    /**
     * Starts at one; ScaledUnit's initializers finish before any subclass constructor body, so the
     * subclass's setFactor call wins.
     */
    private BigDecimal scale = BigDecimal.ONE;

    @Override
    public void setFactor(BigDecimal newScale) {
        this.scale = newScale;
    }

    /**
     * The result always has scale 30, rounded HALF_UP, so even exact quotients gain trailing
     * zeros: 3.218688 / 1.609344 gives 2 followed by thirty zero decimals.
     */
    public BigDecimal divideByScale(BigDecimal value) {
        return value.divide(scale,30,RoundingMode.HALF_UP);
    }

    /**
     * Exact product whose scale is the sum of the operands' scales: 2 × 1.609344 gives 3.218688 at
     * scale 6.
     */
    public BigDecimal multiplyByScale(BigDecimal value) {
        return value.multiply(scale);
    }

	public static class UnitIdentity extends ScaledUnit {
		
   protected Number number;
  private BufferedOutputStream bufferedOut;
  public UnitIdentity(){
            // Factor 1, so converting into this unit yields the source value times the source
            // factor.
            setFactor(BigDecimal.ONE);
		}
	}

}
