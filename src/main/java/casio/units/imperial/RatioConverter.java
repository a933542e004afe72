/*
 * Converts amounts between units related by a fixed factor, with one subclass per unit that sets
 * its factor in its constructor. convertTo passes the work to RatioUtil.convertRatio, which first
 * calls the source's fromBase, an exact multiply by its factor. It then calls the target's toBase,
 * a divide by the target's factor rounded half-up to 30 places. The factor belongs to each
 * instance and starts at BigDecimal.ONE.
 */
package casio.units.imperial;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.InvalidMarkException;
import casio.units.DecimalText;

public abstract class RatioConverter extends casio.units.UnitConverter {
    protected CharArrayReader reader;
    /**
     * Must be non-zero, since toBase divides by it and BigDecimal.divide throws
     * ArithmeticException on a zero divisor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(BigDecimal value, casio.units.UnitConverter target) {
        // The cast throws ClassCastException for a target from another family, such as a metric
        // UnitConverter.
        return RatioUtil.convertRatio(value, this, (RatioConverter) target);
    }

    public BigDecimal toBase(BigDecimal amount) {
        // Results always have scale 30: in a DecimeterConverter, 1 becomes 1 / 0.1 = 10 at scale
        // 30.
        return amount.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal fromBase(BigDecimal base) {
        // Exact multiplication; only toBase rounds.
        return base.multiply(factor);
    }

    @Override
    public boolean acceptsUnit(String u) {
        return DecimalText.isNumeric(u);
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    protected ExceptionInInitializerError getInitializerError() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Accepts any value without checking it; a null factor fails only later, inside toBase or
        // fromBase.
        this.factor = factor;
    }

    public CharArrayWriter getCharWriter() {
        return null;
    }

    public static class PsiConverter extends RatioConverter {
        protected IOException ioException;
        public NoSuchFieldError fieldError;
        private NoSuchFieldException fieldException;

        public PsiConverter() {
            // With a PsfConverter target, 1 becomes 1 × 6894.757296 / 47.880259 = 144 exactly, at
            // scale 30.
            setFactor(new BigDecimal("6894.757296"));
        }

        protected LinkageError getLinkageError() {
            return null;
        }

        public IllegalStateException getStateException() {
            return null;
        }
    }

    public static class PsfConverter extends RatioConverter {
        private InvalidMarkException markException;
        private BufferOverflowException overflowException;

        public PsfConverter() {
            setFactor(new BigDecimal("47.880259"));
        }
    }

    public static class AcreConverter extends RatioConverter {
        public FileWriter fileWriter;
        public IndexOutOfBoundsException indexException;
        public String text;

        public AcreConverter() {
            // Converting 1 from an AcreConverter to a UnityConverter gives 0.0004133789 at scale
            // 30.
            setFactor(new BigDecimal("0.0004133789"));
        }

        private ThreadLocal getThreadLocal() {
            return null;
        }
    }

    public static class DensityRatioConverter extends RatioConverter {
        public ObjectStreamField streamField;
        protected StringBuilder builder;
        protected SecurityException securityException;
        private StringReader stringReader;

        public DensityRatioConverter() {
            setFactor(new BigDecimal("1.48816404"));
        }
    }

    public static class UnityConverter extends RatioConverter {
        protected OutputStream output;
        public BufferedReader bufferedReader;
        private LinkageError linkageError;
        private FileWriter fileWriter;

        public UnityConverter() {
            // Keeps values but not scale: 2.5 comes back from toBase as 2.5 at scale 30.
            setFactor(BigDecimal.ONE);
        }

        private InstantiationError getInstantiationError() {
            return null;
        }

        public Short getShortValue() {
            return null;
        }

        protected FileOutputStream getFileOutput() {
            return null;
        }
    }

    public static class DecimeterConverter extends RatioConverter {
        protected CharSequence chars;
        private FilterWriter filterWriter;

        public DecimeterConverter() {
            // Converting 5 from here to a UnityConverter gives 5 × 0.1 / 1 = 0.5.
            setFactor(new BigDecimal("0.1"));
        }

        private InputStreamReader getInputReader() {
            return null;
        }

        private PrintStream getPrintStream() {
            return null;
        }

        protected NoSuchFieldException getFieldException() {
            return null;
        }

        protected FileWriter getFileWriter() {
            return null;
        }
    }
}
