/*
 * Holds the fixed set of mode instances and resolves a mode from its string id. On its first call,
 * getAllModes builds one cached list of the seven built-in modes, three polynomial, three system
 * and twelve inequality modes, plus the unit converter. findMode searches that list before falling
 * back to TI84_MODE, which is kept outside it.
 */
package casio.calculator.mode;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import java.io.InterruptedIOException;
import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.Collections;

public class ModeRegistry {

    /**
     * Filled lazily by getAllModes and then returned as-is, so every caller shares, and can alter,
     * the same list.
     */
    private static ArrayList<Mode> modes;

    /**
     * Scans the list linearly by id and returns null when neither the list nor TI84_MODE matches,
     * so callers must handle a missing mode.
     */
    public static Mode findMode(String id) {
        for (Mode mode : getAllModes()) {
            if (mode.getId().contentEquals(id))
                return mode;
        }

        // TI84_MODE is a SimpleMode whose id is its helpPath argument, so this check matches the
        // string "ti84".
        if (TI84_MODE.getId().equals(id))
            return TI84_MODE;

        return null;
    }

    /**
     * The optional second constructor argument becomes the value getOrder reports for these modes;
     * those built without it report 0.
     */
    public static final PolynomialMode POLYNOMIAL_2 = new PolynomialMode(2, R.string._818565688265847367326981856584737978);
    public static final PolynomialMode POLYNOMIAL_3 = new PolynomialMode(3, R.string._6785667367326981856584737978);
    public static final PolynomialMode POLYNOMIAL_4 = new PolynomialMode(4);

    public static final SystemMode SYSTEM_2 = new SystemMode(2, R.string._838983846977327970328487793276737869658232698185658473797883);
    public static final SystemMode SYSTEM_3 = new SystemMode(3);
    public static final SystemMode SYSTEM_4 = new SystemMode(4);

    public static final InequalityMode INEQUALITY_2_LT = new InequalityMode(2, "<");
    public static final InequalityMode INEQUALITY_2_LE = new InequalityMode(2, "<=");
    public static final InequalityMode INEQUALITY_2_GT = new InequalityMode(2, ">", R.string._8185656882658473673273786981856584737978);
    public static final InequalityMode INEQUALITY_2_GE = new InequalityMode(2, ">=");

    public static final InequalityMode INEQUALITY_3_LT = new InequalityMode(3, "<");
    public static final InequalityMode INEQUALITY_3_LE = new InequalityMode(3, "<=");
    public static final InequalityMode INEQUALITY_3_GT = new InequalityMode(3, ">");
    public static final InequalityMode INEQUALITY_3_GE = new InequalityMode(3, ">=");

    public static final InequalityMode INEQUALITY_4_LT = new InequalityMode(4, "<");
    public static final InequalityMode INEQUALITY_4_LE = new InequalityMode(4, "<=");
    public static final InequalityMode INEQUALITY_4_GT = new InequalityMode(4, ">");
    public static final InequalityMode INEQUALITY_4_GE = new InequalityMode(4, ">=");

    /**
     * Defined inline rather than through SimpleMode; its title and description both resolve to the
     * same unit converter string.
     */
    public static final Mode UNIT_CONVERTER_MODE = new Mode() {
        @Override
        public String getId() {
            return "UnitConverter";
        }

        @Override
        public int getOrder() {
            return DEFAULT_ORDER;
        }

        @Override
        public String getHelpPath() {
            return null;
        }

        @Override
        public CharSequence getDescription(Context context) {
            return context.getString(R.string.unit_converter);
        }

        @Override
        public CharSequence getTitle(Context context) {
            return context.getString(R.string.unit_converter);
        }
    };

    public static final Mode TI84_MODE = new SimpleMode(R.string.app_name, R.string.app_name, "ti84", 0);
    /**
     * This is a compile-time constant, so UNIT_CONVERTER_MODE can read it even though it is
     * declared later.
     */
    public static final int DEFAULT_ORDER = 0;

    protected Short shortValue;
    public BufferOverflowException overflowError;
    protected Cloneable cloneable;
    private Long longValue;

    public static ArrayList<Mode> getAllModes() {
        // The null check means the list is built once; later calls return the same instance.
        if (modes != null)
            return modes;

        modes = new ArrayList<>();

        // built-in
        Collections.addAll(modes, BuiltInMode.values());

        // polynomial
        Collections.addAll(modes, POLYNOMIAL_2, POLYNOMIAL_3, POLYNOMIAL_4);

        // system
        Collections.addAll(modes, SYSTEM_2, SYSTEM_3, SYSTEM_4);

        // inequality
        Collections.addAll(modes, INEQUALITY_2_GT, INEQUALITY_2_LT, INEQUALITY_2_GE, INEQUALITY_2_LE);
        // Each degree adds its four relations in the order GT, LT, GE, LE, which is the order
        // findMode scans and callers see.
        Collections.addAll(modes, INEQUALITY_3_GT, INEQUALITY_3_LT, INEQUALITY_3_GE, INEQUALITY_3_LE);
        Collections.addAll(modes, INEQUALITY_4_GT, INEQUALITY_4_LT, INEQUALITY_4_GE, INEQUALITY_4_LE);

        modes.add(ModeRegistry.UNIT_CONVERTER_MODE);
        return modes;
    }

    private Double nullDouble() {
        return null;
    }

    protected InterruptedIOException nullInterruptedError() {
        return null;
    }

    protected NoSuchFieldError nullFieldError() {
        return null;
    }

}
