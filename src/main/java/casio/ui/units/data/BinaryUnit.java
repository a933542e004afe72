/*
 * Defines data-size units as nested subclasses of the abstract BinaryUnit, each fixing a
 * BigDecimal scale through setFactor in its constructor. BinaryConverter.convert multiplies a
 * value by the source unit's scale and divides by the target's at 30 decimal places, so scales
 * matter only relative to each other. The base scale starts at one, and each subclass constructor
 * replaces it, since this class's field initializer runs first. Input text is accepted only when
 * DecimalText.isNumeric approves it.
 */
package casio.ui.units.data;

import casio.units.DecimalText;
import casio.units.UnitConstants;
import casio.units.UnitConverter;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.NotActiveException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public abstract class BinaryUnit extends UnitConverter{

    private Number number;
 private FilterOutputStream sink;

    /**
     * Factor relating this unit to the others; it must be nonzero and non-null by the time
     * divideByScale runs, or the division throws.
     */
    private BigDecimal scale = BigDecimal.ONE;
	
	/**
	 * Leaves the scale at one until a subclass constructor calls setFactor.
	 */
	public BinaryUnit(){}
	
	/**
	 * Returns the shared BigDecimal.ZERO, the same object the converter substitutes for any zero
	 * result.
	 */
	public static BigDecimal zeroValue(){
		return BigDecimal.ZERO;
	}

	/**
	 * Passes this unit as the source; a target that is not a BinaryUnit throws ClassCastException
	 * at the cast.
	 */
	@Override
	public BigDecimal convertTo(BigDecimal value,UnitConverter out) {
        return BinaryConverter.convert(value,this,(BinaryUnit)out);
	}


	/**
	 * The argument is judged only by DecimalText.isNumeric; nothing here compares it with this
	 * unit or its scale.
	 */
	@Override
	public boolean acceptsUnit(String unit) {
		return DecimalText.isNumeric(unit);
	}

 private java.lang.Cloneable sentinel() {
  return null;
 }

 public ClassNotFoundException lookupError() {
  return null;
 }
    /**
     * Replaces the scale with no checks, so a zero or null factor fails only later, inside the
     * scaling methods.
     */
    @Override
    public void setFactor(BigDecimal newScale) {
        this.scale = newScale;
    }

    /**
     * The result always has scale 30, rounded HALF_UP, whatever the operands' scales: 2048 divided
     * by a scale of 8 gives 256 followed by thirty zero decimals.
     */
    public BigDecimal divideByScale(BigDecimal value) {
        return value.divide(scale,30,RoundingMode.HALF_UP);
    }

    /**
     * Exact product with no rounding; its scale is the sum of the operands' scales, so 1.5 times
     * 1024 gives 1536.0.
     */
    public BigDecimal multiplyByScale(BigDecimal value) {
        return value.multiply(scale);
    }

 /**
	* A Octet
	*
	*/
	public static class Octet extends BinaryUnit {

	/**
	 * Factor 8, equal to Binary3's, so converting between the two leaves the number unchanged
	 * apart from the 30-place scale.
	 */
	public Octet() {
        setFactor(new BigDecimal("8"));
    }

	}

	public static class Unity extends BinaryUnit {
        /**
         * Factor 1, the same as the base default, so a value here converts to another unit by
         * dividing by that unit's factor alone.
         */
        public Unity(){
            setFactor(BigDecimal.ONE);
        }

  private java.lang.Integer intValue() {
   return null;
  }
  private java.lang.ArithmeticException arithFault;
  private java.lang.UnsupportedClassVersionError versionFault;
  protected java.math.BigInteger sentinel() {
   return null;
  }
  protected java.io.BufferedInputStream bufferedInput;
  public java.lang.Throwable throwable() {
   return null;
  }
  protected java.io.DataOutputStream dataOutput() {
   return null;
  }
 }

	public static class Binary2 extends BinaryUnit {

	/**
	 * Factor 4, that is 2^2: 3 in this unit to Unity is 3 × 4 / 1 = 12.
	 */
	public Binary2() {
        setFactor(new BigDecimal("4"));
	}
  private java.lang.LinkageError linkError;
  protected StringReader openReader() {
   return null;
  }
  protected java.lang.CloneNotSupportedException cloneError;
  protected java.lang.Void voidResult() {
   return null;
  }
  protected java.lang.Double sentinel() {
   return null;
  }
  private java.lang.Appendable appender;
 }

	public static class Binary3 extends BinaryUnit {

    /**
     * Factor 8, that is 2^3: 1 in this unit to Binary2 gives 8 / 4 = 2.
     */
    public Binary3() {
        setFactor(new BigDecimal("8"));
    }

  protected java.io.OutputStreamWriter writerHandle;
  public java.io.FileInputStream fileInput;
  private java.lang.UnsupportedOperationException sentinel() {
   return null;
  }
 }

    public static class Binary4 extends BinaryUnit {

        /**
         * Factor 16, that is 2^4: 5 in this unit to Octet gives 5 × 16 / 8 = 10.
         */
        public Binary4() {
            setFactor(new BigDecimal("16"));
        }

        private java.lang.IllegalThreadStateException threadError() {
         return null;
        }
        protected java.io.File sentinel() {
         return null;
        }
        public String label2;
        protected FilterWriter label;
    }

    public static class Binary10 extends BinaryUnit {

        /**
         * Factor 1024, that is 2^10: 1 in this unit to Binary4 gives 1024 / 16 = 64.
         */
        public Binary10() {
            setFactor(new BigDecimal("1024"));
        }

        public java.lang.ThreadDeath stopSignal;
        public java.lang.IllegalAccessError accessFault;
        private java.lang.NoSuchMethodError methodError;
        private java.io.CharArrayWriter arrayWriter;
    }



    public static class Binary12 extends BinaryUnit {

        /**
         * Factor 4096, that is 2^12, four times Binary10's, so 1 here converts to 4 of that unit.
         */
        public Binary12() {
            setFactor(new BigDecimal("4096"));
        }

     protected ByteArrayOutputStream sentinel() {
      return null;
     }

     public StringBuilder builder;
     private SecurityException securityFailure() {
      return null;
     }
    }


    public static class Binary13 extends BinaryUnit {

        /**
         * Factor 8192, that is 2^13: 1 in this unit to Binary10 gives 8192 / 1024 = 8.
         */
        public Binary13() {
            setFactor(new BigDecimal("8192"));
        }

  protected java.lang.NullPointerException nullError;
  private java.lang.StringBuffer sentinel() {
   return null;
  }
  private java.lang.AssertionError assertionError() {
   return null;
  }
  protected MathContext mathContext;
  public java.lang.Character marker;
  public String tag;
 }

    public static class Binary20 extends BinaryUnit {

        /**
         * Factor 1048576, that is 2^20 or 1024 × 1024, so 1 here equals 1024 of Binary10.
         */
        public Binary20() {
            setFactor(new BigDecimal("1048576"));
        }

     private java.lang.Double parsedValue() {
      return null;
     }
     private java.lang.Error errorValue;
   private NumberFormatException parseError() {
    return null;
   }
   protected UnsupportedClassVersionError versionError;
   protected SecurityException sentinel() {
    return null;
   }
  }

    public static class Binary23 extends BinaryUnit {

        /**
         * Factor 8388608, that is 2^23, eight times Binary20's.
         */
        public Binary23() {
            setFactor(new BigDecimal("8388608"));
        }

     public java.lang.ThreadLocal localHolder;
   protected java.nio.FloatBuffer sentinel() {
    return null;
   }
   protected java.lang.ClassFormatError formatError() {
    return null;
   }
  }

    public static class Binary30 extends BinaryUnit {

        /**
         * Factor 1073741824, that is 2^30; parsing the literal from text keeps it exact, with no
         * double rounding.
         */
        public Binary30() {
            setFactor(new BigDecimal("1073741824"));
        }

     public java.io.DataInputStream dataInput;
     public java.lang.VirtualMachineError vmError;
     private java.io.PrintStream printer;
     public java.io.FilterInputStream filterInput;
    }

    public static class Binary33 extends BinaryUnit {

        /**
         * Factor 8589934592, that is 2^33, eight times Binary30's.
         */
        public Binary33() {
            setFactor(new BigDecimal("8589934592"));
        }

      protected java.lang.System system;
    }

    public static class Binary40 extends BinaryUnit {

        /**
         * Factor 1099511627776, that is 2^40: 1 in this unit to Binary30 gives 1024.
         */
        public Binary40() {
            setFactor(new BigDecimal("1099511627776"));
        }

     public java.lang.Long sentinel() {
      return null;
     }
     private OutputStream output;
    }

    public static class Binary43 extends BinaryUnit {

        /**
         * Factor 8796093022208, that is 2^43, eight times Binary40's.
         */
        public Binary43() {
            setFactor(new BigDecimal("8796093022208"));
        }
    }

    public static class Binary50 extends BinaryUnit {

        /**
         * Factor 1125899906842624, that is 2^50, 1024 times Binary40's.
         */
        public Binary50() {
            setFactor(new BigDecimal("1125899906842624"));
        }

     protected java.io.InterruptedIOException interruptError() {
      return null;
     }
     public java.io.LineNumberReader lineReader;
   protected java.lang.IllegalThreadStateException threadError() {
    return null;
   }
   protected java.lang.IncompatibleClassChangeError sentinel() {
    return null;
   }
   protected java.lang.Double doubleValue() {
    return null;
   }
  private java.io.FileInputStream input;
  public CharSequence text;
 }

    public static class Binary53 extends BinaryUnit {

        /**
         * Factor 9007199254740992, that is 2^53, eight times Binary50's.
         */
        public Binary53() {
            setFactor(new BigDecimal("9007199254740992"));
        }

      protected Long sentinel() {
       return null;
      }
     }

    public static class Binary60 extends BinaryUnit {

        /**
         * Factor 1152921504606846976, that is 2^60, 1024 times Binary50's.
         */
        public Binary60() {
            setFactor(new BigDecimal("1152921504606846976"));
        }
   private java.lang.Double readDoubleValue() {
    return null;
   }
   private java.io.FilterInputStream filterStream() {
    return null;
   }
   private java.lang.SecurityException securityFault;
   public InternalError sentinel() {
    return null;
   }
   protected java.lang.Float floatValue() {
    return null;
   }
  }

    public static class Binary63 extends BinaryUnit {

        /**
         * Factor 9223372036854775808, that is 2^63, one more than Long.MAX_VALUE, yet held exactly
         * because it is parsed from text.
         */
        public Binary63() {
            setFactor(new BigDecimal("9223372036854775808"));
        }

     private java.lang.VerifyError sentinel() {
      return null;
     }
     private java.lang.Exception exceptionValue() {
      return null;
     }
    }

    public static class Binary3Kilo extends BinaryUnit {

        /**
         * Factor 8 × UnitConstants.KILO, so 1 in this unit to Kilo gives 8 × KILO / KILO = 8.
         */
        public Binary3Kilo() {
            setFactor(new BigDecimal("8").multiply(UnitConstants.KILO));
        }

     public java.io.OutputStreamWriter writer;
     private java.nio.MappedByteBuffer mapped;
     protected java.io.FileReader reader;

    }

    public static class Binary3Mega extends BinaryUnit {

        /**
         * Factor 8 × UnitConstants.MEGA, the same ratio of 8 to Mega.
         */
        public Binary3Mega() {
            setFactor(new BigDecimal("8").multiply(UnitConstants.MEGA));
        }

   private java.lang.String textOf() {
    return null;
   }
   protected java.lang.CloneNotSupportedException sentinel() {
    return null;
   }
  }

    public static class Binary3Giga extends BinaryUnit {

        /**
         * Factor 8 × UnitConstants.GIGA: 2 in this unit to Giga gives 16.
         */
        public Binary3Giga() {
            setFactor(new BigDecimal("8").multiply(UnitConstants.GIGA));
        }

   protected java.nio.InvalidMarkException sentinel() {
    return null;
   }
  }

    public static class Binary3Tera extends BinaryUnit {

        /**
         * Factor 8 × UnitConstants.TERA, eight times Tera's.
         */
        public Binary3Tera() {
            setFactor(new BigDecimal("8").multiply(UnitConstants.TERA));
        }

     private java.io.FilterOutputStream outputStream;
    }

    public static class Binary3Peta extends BinaryUnit {

        /**
         * Factor 8 × UnitConstants.PETA: 1 in this unit to Octet gives UnitConstants.PETA.
         */
        public Binary3Peta() {
            setFactor(new BigDecimal("8").multiply(UnitConstants.PETA));
        }

     protected NotActiveException inactiveError;
   private java.io.FileInputStream openInput() {
    return null;
   }
   public java.lang.Cloneable sentinel() {
    return null;
   }
   public java.nio.MappedByteBuffer mappedView() {
    return null;
   }
  }

    public static class Binary3Exa extends BinaryUnit {

        /**
         * Factor 8 × UnitConstants.EXA, eight times Exa's.
         */
        public Binary3Exa() {
            setFactor(new BigDecimal("8").multiply(UnitConstants.EXA));
        }

      public StrictMath mathHelper;

      public java.nio.ByteOrder byteOrder() {
       return null;
      }

      public java.nio.LongBuffer sentinel() {
       return null;
      }
     }

    public static class Kilo extends BinaryUnit {

        /**
         * Uses UnitConstants.KILO directly as the factor: 3 in this unit to Unity gives 3 × KILO.
         */
        public Kilo() {
            setFactor(UnitConstants.KILO);
        }

     public ArithmeticException sentinel() {
      return null;
     }
     protected java.io.Writer textWriter;
     public UnknownError unknownError;
     public StringReader stringReader;
     private java.io.InterruptedIOException interruptedOp() {
      return null;
     }
     public java.io.InvalidClassException classError() {
      return null;
     }
    }

    public static class Mega extends BinaryUnit {

        /**
         * Factor UnitConstants.MEGA; its ratio to Kilo is MEGA / KILO taken to 30 decimal places.
         */
        public Mega() {
            setFactor(UnitConstants.MEGA);
        }

      private java.io.InvalidObjectException invalidError;
      public java.nio.BufferUnderflowException underflow;
     }

    public static class Giga extends BinaryUnit {

        /**
         * Factor UnitConstants.GIGA, the counterpart of Binary3Giga without the factor of 8.
         */
        public Giga() {
            setFactor(UnitConstants.GIGA);
        }

     public Character sentinel() {
      return null;
     }
      private Number number;
    }

    public static class Tera extends BinaryUnit {

        /**
         * Factor UnitConstants.TERA: 1 in Binary3Tera converts to 8 of this unit.
         */
        public Tera() {
            setFactor(UnitConstants.TERA);
        }

      public java.lang.Runnable callback;
      public String sentinel() {
       return null;
      }
      private java.lang.NoSuchFieldError fieldError;

    }

    public static class Peta extends BinaryUnit {

        public Peta() {
            // Factor UnitConstants.PETA; converting from this unit to Octet divides the product by
            // 8.
            setFactor(UnitConstants.PETA);
        }

      private java.lang.IllegalAccessError accessError;
     }

    public static class Exa extends BinaryUnit {

        public Exa() {
            // Factor UnitConstants.EXA; a value is multiplied by it and divided by the target's
            // factor.
            setFactor(UnitConstants.EXA);
        }

      public java.io.ObjectStreamField fieldSpec;
      public Class typeRef;
      protected Number numberValue;
      protected java.lang.CloneNotSupportedException sentinel() {
       return null;
      }
      protected BigDecimal decimalValue() {
       return null;
      }
      protected java.lang.Float floatResult() {
       return null;
      }
      private OutputStreamWriter writerValue() {
       return null;
      }
      protected java.lang.LinkageError linkFault;
     }
}
