/*
 * Shows a category's units in the spinner for one side of the converter. The closed spinner shows
 * just the selected unit's localized name. Each drop-down row shows the name and formatted symbol,
 * plus a country flag for currency converters, and a selection mark visible only on the row that
 * matches the fragment's current unit for this side.
 */
package casio.ui.conversion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solriria.calc.casio.business.R;

import java.nio.BufferUnderflowException;

import casio.ui.currency.CurrencyConverterFragment;
import casio.unit.Category;
import casio.unit.ConversionSide;
import casio.unit.ConversionUnit;
import casio.converter.util.support.PreferenceHelper;

class UnitSpinnerAdapter extends ArrayAdapter<ConversionUnit> {
    private final UnitConverterFragment fragment;
    private final Category category;
    private final Context context;
    private final ConversionSide side;

    UnitSpinnerAdapter(Context context, Category category,
                       UnitConverterFragment fragment, ConversionSide side) {
        // The resource id -1 is never inflated, because getView and getDropDownView inflate their
        // own layouts; the unit list passed to ArrayAdapter backs getItem, which
        // UnitSelectionListener reads.
        super(context, -1, category.getUnits());
        this.context = context;
        this.category = category;
        this.fragment = fragment;
        this.side = side;
    }

    private boolean isSourceSide() {
        return ConversionSide.SOURCE == side;
    }

    private boolean isTargetSide() {
        return ConversionSide.TARGET == side;
    }

    private BufferUnderflowException getStubBufferError() {
        return null;
    }

    private LinkageError getStubLinkageError() {
        return null;
    }

    @Override
    public int getCount() {
        // Reads the live size of the category's unit list rather than the adapter's own count.
        return category.getUnits().size();
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.dclkwgcbaratafu_ekvbpgzokaedwinilvmomwrcudovohbdkabra, parent, false);
        }
        ConversionUnit currentUnit = (ConversionUnit) category.getUnits().get(position);
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(currentUnit.getLocalizedName(context));
        String symbol = PreferenceHelper.formatUnit(category, currentUnit.getLocalizedSymbol(context));
        ((TextView) convertView.findViewById(R.id.txt_symbol)).setText(symbol);
        ImageView imgSymbol = convertView.findViewById(R.id.img_ic_symbol);
        View selectView = convertView.findViewById(R.id.img_select);
        // Currency converters show a flag looked up by name, so a unit with code x uses the
        // drawable ic_flag_x; getIdentifier returns 0 when no such drawable exists, and the image
        // is then cleared.
        if (fragment instanceof CurrencyConverterFragment) {
            selectView.setVisibility(View.GONE);
            imgSymbol.setVisibility(View.VISIBLE);
            String name = "ic_flag_" + currentUnit.getCode();
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            Drawable drawable = id != 0 ? context.getResources().getDrawable(id) : null;
            imgSymbol.setImageDrawable(drawable);
        } else {
            selectView.setVisibility(View.VISIBLE);
            imgSymbol.setVisibility(View.GONE);
        }
        // Runs after the branch above and sets selectView's visibility in every case. && binds
        // tighter than ||, so a row is marked when this is the source side and it matches the
        // source unit, or the target side and it matches the target unit; INVISIBLE keeps the
        // mark's space so the rows stay aligned.
        if (isSourceSide() && currentUnit.getCode().equals(fragment.getSourceUnit().getCode())
                || isTargetSide() && currentUnit.getCode().equals(fragment.getTargetUnit().getCode())) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Recycles convertView when one is given; the closed spinner shows only the unit's
        // localized name, with no symbol or flag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.tedbtxodfvbkezvqxhtybq_wqoyursnua_byatttnpjmktmbjkfpb, parent, false);
        }
        ConversionUnit currentUnit = (ConversionUnit) category.getUnits().get(position);
        TextView textView = convertView.findViewById(R.id.select_unit_spinner);
        textView.setText(currentUnit.getLocalizedName(context));
        return convertView;
    }

    public IllegalArgumentException getStubArgumentError() {
        return null;
    }
}
