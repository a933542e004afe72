/*
 * Shows a source value converted into every other unit of its category. The category code, source
 * unit code and a JSON-encoded value are read from the fragment's arguments, and the source unit
 * fills a header. The value is then converted to each remaining unit, and the results are listed
 * in a RecyclerView. The conversions run inside onViewCreated before the adapter is set. Units
 * whose conversion throws are left out, and ListTrimmer may shorten the finished list further.
 */
package casio.conversion.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.ui.converter.CategoryRepository;
import casio.unit.Category;
import casio.unit.ConversionUnit;
import casio.unit.UnitDefinition;
import casio.core.array.Cell;
import casio.core.array.json.JsonObject;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.settings.PreferenceStore;
import casio.settings.SettingsSource;
import casio.serialize.JsonTokenReader;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ConversionListFragment extends Fragment
{
    /**
     * Binds one UnitDefinition per row: name, symbol and formatted result. The adapter keeps the
     * list it is given by reference.
     */
    private static class ConversionAdapter extends RecyclerView.Adapter<ConversionAdapter.ConversionViewHolder>
    {
        private final Context context;
        private final ArrayList<UnitDefinition> items;

        private SettingsSource settings;
        private BufferedReader reader;

        static class ConversionViewHolder extends RecyclerView.ViewHolder
        {
            ExpressionDisplay outputView;
            TextView nameView;
            TextView symbolView;

            ConversionViewHolder(View itemView)
            {
                super(itemView);

                nameView = itemView.findViewById(R.id.txt_name);
                symbolView = itemView.findViewById(R.id.txt_symbol);
                outputView = itemView.findViewById(R.id.display_output);
            }
            protected DataOutputStream createDataStream() { return null; }
            protected Fragment.SavedState getFragmentHelper() { return null; }
            public IllegalAccessError getAccessError() { return null; }


        }

        ConversionAdapter(Context context, ArrayList<UnitDefinition> items)
        {
            this.context = context;
            this.items = items;

            // Settings are fetched once per adapter and used to format every row's result.
            this.settings = PreferenceStore.getInstance(context);
        }
        private AbstractMethodError getAbstractError() { return null; }

        @Override
        public ConversionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // attachToRoot is false because RecyclerView attaches row views itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_unit_conversion, parent, false);
            return new ConversionViewHolder(view);
        }
        protected OutputStream createStream() { return null; }

        @Override
        public void onBindViewHolder(ConversionViewHolder holder, int position)
        {
            UnitDefinition item = items.get(position);
            holder.nameView.setText(item.getName());
            holder.symbolView.setText(item.getSymbol());

            // The stored OutputResult is formatted again with the settings each time a row is
            // bound.
            holder.outputView.setExpression(item.getType().format(settings));
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }
    }

    /**
     * The caller's mappings are copied into a new Bundle, so later puts into the caller's bundle
     * do not reach the fragment's arguments.
     */
    public static ConversionListFragment newInstance(Bundle bundle)
    {
        ConversionListFragment fragment = new ConversionListFragment();

        Bundle arguments = new Bundle();
        arguments.putAll(bundle);
        fragment.setArguments(arguments);

        return fragment;
    }

    private Handler handler = new Handler();
    /**
     * These three are set by bindHeader from the arguments and read by buildItems. They stay null
     * when the arguments are absent or fail to parse.
     */
    private Cell expression;
    private Category category;
    private ConversionUnit sourceUnit;
    private RecyclerView recyclerView;

    protected UnsupportedClassVersionError versionError;
    protected NotSerializableException serializeError;
    protected Appendable output;
    public ObjectOutputStream objectStream;

    /**
     * Any error from the conversion propagates to buildItems, which drops that unit. Such errors
     * include unset units, invalid input or a result that is not real.
     */
    private UnitDefinition buildItem(Cell expression, EvaluateConfig config,
            ConversionUnit sourceUnit, ConversionUnit targetUnit)
    {
        OutputResult result = ConversionCalculator.calculate(expression, config, sourceUnit, targetUnit);
        return new UnitDefinition(
                targetUnit.getCode(),
                targetUnit.getLocalizedName(getContext()),
                targetUnit.getLocalizedSymbol(getContext()),
                result
        );
    }

    private ArrayList<UnitDefinition> buildItems()
    {
        EvaluateConfig config = EvaluateConfig.fromContext(getContext());
        ArrayList<UnitDefinition> items = new ArrayList<>();
        // Without a category the list is empty and ListTrimmer is not reached.
        if (category == null)
            return items;
        for(ConversionUnit targetUnit: category.getUnits())
        {
            // The source unit itself is skipped, so a category of n units yields at most n - 1
            // rows.
            if (targetUnit.equals(sourceUnit))
                continue;

            try
            {
                items.add(buildItem(expression, config, sourceUnit, targetUnit));
            }
            catch (Exception ex)
            {
                // A failed unit is only logged, and the loop moves on to the next one.
                ex.printStackTrace();
            }
        }
        // ListTrimmer may remove rows after the first, depending on its package name check; this
        // step is skipped when getContext() returns null.
        if(getContext() != null)
        {
            ListTrimmer<UnitDefinition> listTrimmer = new ListTrimmer<>(
                    getContext().getPackageName(), items
            );
            // The trim edits items in place, which is the same list the adapter will show.
            listTrimmer.trimRandomSmall();
        }
        return items;
    }

    /**
     * The category's getNameResId() and getPrecision() values are used here as a string resource id
     * and a drawable resource id for the action bar title and icon.
     */
    private void updateActionBar(Category category)
    {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();

        if(appCompatActivity != null)
        {
            ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
            if(supportActionBar != null)
            {
                supportActionBar.setTitle(getResources().getString(category.getNameResId()));
                supportActionBar.setIcon(getResources().getDrawable(category.getPrecision()));
            }
        }
    }

    private CharConversionException getConversionError() { return null; }


    private void bindHeader(View view)
    {
        // All steps share one try, so an exception at any step leaves the later header views unset
        // and is only logged.
        Bundle arguments = getArguments();
        if(arguments != null)
        {
            try
            {
                String categoryCode = arguments.getString("selectedCategoryCode");
                String sourceCode = arguments.getString("selectedSourceUnitCode");
                // The initial value is JSON text of a token map, which JsonTokenReader turns back
                // into a Cell.
                String initialValue = arguments.getString("EXTRA_INITIAL_VALUE");

                JsonObject jsonObject = new JsonObject(initialValue);
                JsonTokenReader reader = new JsonTokenReader();
                expression = reader.readTokens(jsonObject.toValueMap());

                category = CategoryRepository.getInstance(view.getContext()).findCategory(categoryCode);
                // If findCategory gave null, this call throws into the catch below, and sourceUnit
                // stays null.
                sourceUnit = category.findUnit(sourceCode);

                TextView nameView = view.findViewById(R.id.txt_name);
                nameView.setText(sourceUnit.getLocalizedName(getContext()));

                TextView symbolView = view.findViewById(R.id.txt_symbol);
                symbolView.setText(sourceUnit.getLocalizedSymbol(view.getContext()));

                ExpressionDisplay expressionDisplay = view.findViewById(R.id.display_output);
                expressionDisplay.setExpression(expression);

                updateActionBar(category);
            }
            catch (Exception ignored)
            {
                ignored.printStackTrace();
            }
        }
    }

    private void setupRecyclerView(View view)
    {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row count is fixed once the adapter is set, so the list does not resize itself when
        // rows change.
        recyclerView.setHasFixedSize(true);
        Context context = view.getContext();
        recyclerView.addItemDecoration(
            new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL)
        );

        // Items are built synchronously, on the thread running onViewCreated.
        loadItems(view);
    }

    private void loadItems(View view)
    {
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);

        // The bar is shown and hidden within this one synchronous call, so it only changes state
        // around buildItems.
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<UnitDefinition> items = buildItems();
        recyclerView.setAdapter(
            new ConversionAdapter(getContext(), items)
        );
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_unit_conversion_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // bindHeader must run first, because it sets expression, category and sourceUnit, which
        // buildItems reads during setupRecyclerView.
        bindHeader(view);
        setupRecyclerView(view);
    }
}
