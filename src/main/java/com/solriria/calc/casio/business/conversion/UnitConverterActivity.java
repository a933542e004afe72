package com.solriria.calc.casio.business.conversion;

import android.os.Bundle;

import casio.core.array.Cell;
import casio.ui.converter.ConverterFragment;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

/**
 * The unit converter's first screen: the category grid. The calculator puts its input into
 * initialCells before it starts this screen, and the grid opens each converter with that value.
 */
public class UnitConverterActivity extends BaseActivity {
    public static Cell initialCells;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        setTitle(R.string.title_unit_converter);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ConverterFragment.newInstance()).commit();
        }
    }
}
