/*
 * Enumerates the seven fixed calculator modes, each carrying string resource ids for its title and
 * description plus an optional formula resource id and help file path. Titles and descriptions are
 * resolved against a Context on each call. The constant's name doubles as its id for lookups in
 * ModeRegistry.
 */
package casio.calculator.mode;

import android.content.Context;

import com.solriria.calc.casio.business.R;

public enum BuiltInMode implements Mode {

    COMPUTE(R.string.mode_math_title, R.string.desc_compute_mode),

    COMPLEX(R.string.mode_complex_title, R.string.desc_complex_mode, R.string._544632677977807669883278857766698283, "help/Complex Numbers.xml"),

    STAT(R.string.mode_statistical_title, R.string.desc_stat_mode, R.string.title_formula_category_8, "help/Statistical Calculations (STAT).xml"),

    BASE_N(R.string.mode_base_n_title, R.string.desc_base_n_mode),

    TABLE(R.string.mode_table_title, R.string.desc_table_mode),

    MATRIX(R.string.mode_matrix_title, R.string.desc_matrix_mode, R.string.title_formula_category_7, "help/Matrix Calculations (MATRIX).xml"),

    VECTOR(R.string.mode_vector_title, R.string.desc_vector_mode, "help/Vector Calculations (VECTOR).xml");

    private final int titleResId;
    private final int descriptionResId;
    private int formulaResId;
    private String helpPath;

    /**
     * Leaves formulaResId at 0 and helpPath null, so getOrder returns 0 and getHelpPath returns
     * null for the constants built this way.
     */
    BuiltInMode(int titleResId, int descriptionResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    BuiltInMode(int titleResId, int descriptionResId, int formulaResId) {
        this(titleResId, descriptionResId, formulaResId, null);
    }

    BuiltInMode(int titleResId, int descriptionResId, int formulaResId, String helpPath) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.formulaResId = formulaResId;
        this.helpPath = helpPath;
    }

    /**
     * Used by VECTOR, which has a help file but no formula resource, so its formulaResId stays 0.
     */
    BuiltInMode(int titleResId, int descriptionResId, String helpPath) {
        this(titleResId, descriptionResId, 0, helpPath);
    }

    @Override
    public String getId() {
        return name();
    }

    @Override
    public int getOrder() {
        return this.formulaResId;
    }

    @Override
    public String getHelpPath() {
        return this.helpPath;
    }

    public String loadTitle(Context context) {
        return context.getString(titleResId);
    }

    /**
     * Resolves the same title resource as loadTitle.
     */
    public String loadTitleText(Context context) {
        return context.getString(titleResId);
    }

    public String loadDescription(Context context) {
        return context.getString(descriptionResId);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return loadDescription(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return loadTitle(context);
    }
}
