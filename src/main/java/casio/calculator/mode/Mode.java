package casio.calculator.mode;

import android.content.Context;

import java.io.Serializable;

public interface Mode extends Serializable {

    /**
     * findMode compares against this value.
     */
    String getId();

    /**
     * Implementations here return a resource id or 0, not a list position.
     */
    int getOrder();

    /**
     * @return path of the help file (ex: "help/Matrix Calculations (MATRIX).xml"), or null
     */
    String getHelpPath();

    CharSequence getDescription(Context context);

    CharSequence getTitle(Context context);

}
