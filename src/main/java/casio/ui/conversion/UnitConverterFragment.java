/*
 * Drives a two-spinner unit converter. onCreateView hosts a display and a keyboard child fragment
 * and wires both into a ConversionPresenter; onViewCreated then builds the spinners, picks the
 * starting source and target units and selects them. Each side's unit comes from an explicit code
 * set by the factory, else the code saved in preferences for the category, else a fallback from
 * the category's unit list, and onStop saves the current codes back. Spinner selections arrive
 * through onSourceUnitSelected and onTargetUnitSelected, which refresh the symbol label and
 * favorites menu only when the code changed and always pass the unit on to the presenter.
 */
package casio.ui.conversion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.conversion.ConverterActivity;

import casio.calculator.keyboard.SimpleKeyboardFragment;
import casio.calculator.mode.ModeRegistry;
import casio.core.array.Cell;
import casio.conversion.ui.ConversionPresenter;
import casio.conversion.ui.UnitConverterDisplayFragment;
import casio.unit.Category;
import casio.unit.ConversionSide;
import casio.unit.ConversionUnit;
import casio.converter.util.support.PreferenceHelper;
import casio.serialize.BundleSerializer;

public abstract class UnitConverterFragment extends BaseUnitFragment {
    private static final String INITIAL_SOURCE_KEY = "KEY_INITIAL_SOURCE_VALUE";
    private static final String SOURCE_UNIT_KEY = "KEY_SOURCE_UNIT_INFO";
    private static final String TARGET_UNIT_KEY = "KEY_TARGET_UNIT_INFO";

    private ConversionUnit sourceUnit;
    private ConversionUnit targetUnit;
    private Cell initialValue;
    /**
     * These start empty, so any non-empty code from the first selection on each side counts as a
     * change and updates the symbol label.
     */
    private String lastSourceCode = "";
    private String lastTargetCode = "";
    /**
     * Created in setupViews during onCreateView; the selection callbacks and applyInitialValue
     * dereference it, so they must not run before the view exists.
     */
    private ConversionPresenter syncController;
    /**
     * Explicit unit codes set by ConverterFragmentFactory before the fragment is shown; null means
     * the saved preference or a list fallback is used.
     */
    private String sourceUnitCode;
    private String targetUnitCode;

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            this.targetUnit = (ConversionUnit) savedInstanceState.getSerializable(TARGET_UNIT_KEY);
            this.sourceUnit = (ConversionUnit) savedInstanceState.getSerializable(SOURCE_UNIT_KEY);
            // The fragment's context is available here because restoreState runs from
            // onViewCreated; the Cell is read the same way onSaveInstanceState writes it.
            this.initialValue = new BundleSerializer(getContext())
                    .readBundle(savedInstanceState, INITIAL_SOURCE_KEY, Cell.class, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SOURCE_UNIT_KEY, sourceUnit);
        outState.putSerializable(TARGET_UNIT_KEY, targetUnit);
        BundleSerializer serializer = new BundleSerializer(getContext());
        // The initial value goes through BundleSerializer rather than putSerializable, matching
        // how restoreState reads it back.
        serializer.writeBundle(outState, INITIAL_SOURCE_KEY, this.initialValue);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The adapters need the category resolved by super.onViewCreated, and
        // both units must be chosen before the spinners are told which position to select.
        setupSpinners(view);
        loadCategory(category);
        updateSourceSpinner();
        updateTargetSpinner();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // setupViews runs here, before onViewCreated, so the presenter and spinner fields exist by
        // the time the units are loaded.
        View view = inflater.inflate(R.layout.c_xonuxfdnpypqmthj_e_qpdfasnefwsbujtwyeoxxkgtdcuvqbow, container, false);
        setupViews(view);
        return view;
    }

    protected void setSpinnerSelection(Spinner spinner, ConversionUnit unit) {
        if (spinner != null) {
            // The position to select is taken from the unit's getPrecision value, and passing true
            // animates the change.
            spinner.setSelection(unit.getPrecision(), true);
        }
    }

    public void setSourceUnit(ConversionUnit sourceUnit) {
        this.sourceUnit = sourceUnit;
    }

    protected void initTargetUnit(Category category) {
        // The target is resolved in this order: the explicit targetUnitCode, then the saved
        // preference for this category, then category.getDescription() used as a unit code, then a
        // position in the unit list.
        if (targetUnitCode == null) {
            String targetCode = null;

            Context context = getContext();
            if (context != null) {
                targetCode = PreferenceHelper.getString(context, UnitPreferenceKeys.getTargetUnitKey(category));
            }

            if (targetCode == null) {
                String defaultTarget = category.getDescription();
                if (defaultTarget != null) {
                    targetCode = defaultTarget;
                    targetUnit = category.findUnit(targetCode);
                }
            } else {
                targetUnit = category.findUnit(targetCode);
            }
        } else {
            targetUnit = category.findUnit(targetUnitCode);
        }

        // A unit found by any of the steps above is kept; otherwise the list fallback below
        // applies.
        if (targetUnit != null) {
            return;
        }
        // The second unit is preferred so that source and target differ by default. With units [m,
        // km, cm] the target becomes km while initSourceUnit falls back to m; a one-unit category
        // gets the same unit on both sides. loadCategory skips empty categories, so get(0) always
        // has an element.
        ConversionUnit unit = (ConversionUnit) (category.getUnits().size() > 1 ? category.getUnits().get(1)
                : category.getUnits().get(0));
        targetUnit = unit;
    }

    protected void updateTargetSpinner() {
        setSpinnerSelection(targetSpinner, targetUnit);
    }

    @Override
    public void onTargetUnitSelected(ConversionUnit unit) {
        this.targetUnit = unit;
        // Checked after the assignment, so it compares the new unit's code with the last code
        // applied.
        if (hasTargetChanged()) {

            Context context = getContext();
            if (context != null) {
                setTextById(R.id.txt_target_symbol, unit.getLocalizedSymbol(context));
            }
            lastTargetCode = unit.getCode();

            // updating action state
            boolean favorite = settings.isFavorite(getCategoryCode(), getSourceUnit().getCode(),
                    getTargetUnit().getCode());
            // The favorites state depends on the whole source-target pair, so it is recomputed
            // when either side changes; both units have already been set by loadCategory before
            // the spinners report.
            ConverterActivity activity = (ConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuHelper().setFavoriteState(favorite);
            }
        }
        // The presenter receives the unit even when its code did not change.
        syncController.setTarget(unit);
    }

    @Override
    public ConversionUnit getSourceUnit() {
        return sourceUnit;
    }

    public void setInitialValue(Cell initialValue) {
        this.initialValue = initialValue;
    }

    private void setupViews(View view) {
        // Reuses a display fragment that the child manager restored under the same tag, so its
        // state survives recreation; only a newly created one receives initialValue.
        UnitConverterDisplayFragment displayFragment = (UnitConverterDisplayFragment)
                this.getChildFragmentManager().findFragmentByTag("UnitConverterDisplayFra");
        if (displayFragment == null) {
            displayFragment = UnitConverterDisplayFragment.newInstance(initialValue);
        }
        this.getChildFragmentManager().beginTransaction()
                .replace(R.id.container_display, displayFragment, "UnitConverterDisplayFra")
                .commitAllowingStateLoss();

        // The keyboard is always created anew and replaces whatever occupied its container.
        SimpleKeyboardFragment keyboardFragment = SimpleKeyboardFragment.newInstance2(true,
                ModeRegistry.UNIT_CONVERTER_MODE.getId());
        this.getChildFragmentManager().beginTransaction()
                .replace(R.id.container_keyboard, keyboardFragment, ModeRegistry.UNIT_CONVERTER_MODE.getId())
                .commitAllowingStateLoss();

        // Runs both transactions immediately so the child fragments are attached before the
        // presenter below wraps them; the presenter also requires the host activity to be an
        // AppCompatActivity, since it is cast to one.
        this.getChildFragmentManager().executePendingTransactions();

        // initialize helper with the display
        syncController = new ConversionPresenter((androidx.appcompat.app.AppCompatActivity) getActivity(), displayFragment, keyboardFragment);
        sourceSpinner = view.findViewById(R.id.source_units_spinner);
        targetSpinner = view.findViewById(R.id.target_units_spinner);

        View btnSwapUnit = view.findViewById(R.id.btn_swap_unit);
        btnSwapUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swapUnits();
            }
        });
    }

    private boolean hasSourceChanged() {
        return !lastSourceCode.equals(sourceUnit.getCode());
    }

    private boolean hasTargetChanged() {
        return !lastTargetCode.equals(targetUnit.getCode());
    }

    @Override
    public void onSourceUnitSelected(ConversionUnit unit) {
        sourceUnit = unit;
        if (hasSourceChanged()) {

            // update source text
            Context context = getContext();
            if (context != null) {
                setTextById(R.id.txt_src_symbol, unit.getLocalizedSymbol(context));
            }
            lastSourceCode = unit.getCode();

            // updating action
            boolean favorite = settings.isFavorite(getCategoryCode(), getSourceUnit().getCode(),
                    getTargetUnit().getCode());
            ConverterActivity activity = (ConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuHelper().setFavoriteState(favorite);
            }

        }
        syncController.setSource(unit);
    }

    protected void initSourceUnit(Category category) {
        Context context;
        String unitCode = null;
        // A unit restored from the bundle is replaced whenever an explicit code is given or the
        // preferences hold a code for this category; the first unit is used only when nothing has
        // produced a unit.
        if (sourceUnitCode == null) {
            context = getContext();

            if (context != null) {
                unitCode = PreferenceHelper.getString(context, UnitPreferenceKeys.getSourceUnitKey(category));
            }

            if (unitCode != null) {
                setSourceUnit(category.findUnit(unitCode));
            }
        } else {
            setSourceUnit(category.findUnit(sourceUnitCode));
        }
        if (sourceUnit == null) {
            setSourceUnit((ConversionUnit) category.getUnits().get(0));
        }
    }

    private void setTextById(int id, String text) {
        try {
            // findView checks the fragment's own view first. Any exception from the lookup or the
            // cast is swallowed, so a missing id or a view that is not a TextView leaves the label
            // unchanged.
            TextView textView = (TextView) findView(id);
            if (textView != null) {
                textView.setText(text);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public ConversionUnit getTargetUnit() {
        return targetUnit;
    }

    private void setupSpinners(View view) {
        setupSpinner(view, R.id.source_units_spinner, ConversionSide.SOURCE);

        setupSpinner(view, R.id.target_units_spinner, ConversionSide.TARGET);
    }

    private void setupSpinner(View view, int spinnerId, ConversionSide side) {
        Spinner spinner = view.findViewById(spinnerId);
        // Each spinner gets its own adapter and listener, tagged with its side, so both report
        // back to this fragment through the matching callback.
        spinner.setAdapter(new UnitSpinnerAdapter(getContext(), getCategory(), this, side));
        spinner.setOnItemSelectedListener(new UnitSelectionListener(this, side));
    }

    protected void applyInitialValue() {
        // Shows the value passed in by the factory or restored from the bundle; nothing is shown
        // when there is none.
        if (initialValue != null) {
            syncController.displayResult(initialValue);
        }
    }

    protected void loadCategory(Category category) {
        // An empty category skips unit selection entirely, so the get(0) fallbacks never run on an
        // empty list.
        if (category.getUnits().size() == 0) {
            return;
        }
        initSourceUnit(category);
        initTargetUnit(category);
        applyInitialValue();
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    protected void updateSourceSpinner() {
        setSpinnerSelection(sourceSpinner, sourceUnit);
    }

    @Override
    public void onStop() {
        // save state first
        if (getContext() != null) {
            // Saved per category code under the keys initSourceUnit and initTargetUnit read, so
            // each category reopens on its own last-used pair.
            PreferenceHelper.putString(getContext(), UnitPreferenceKeys.getSourceUnitKey(category), sourceUnit.getCode());
            PreferenceHelper.putString(getContext(), UnitPreferenceKeys.getTargetUnitKey(category), targetUnit.getCode());
        }
        super.onStop();
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    public void swapUnits() {
        ConversionUnit source = sourceUnit;
        this.sourceUnit = targetUnit;
        this.targetUnit = source;
        // Only the fields and spinner positions are swapped here; the labels and presenter follow
        // only through the selection callbacks.
        updateSourceSpinner();
        updateTargetSpinner();
    }
}
