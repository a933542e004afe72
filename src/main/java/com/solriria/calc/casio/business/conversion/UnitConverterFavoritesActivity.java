/*
 * Shows FavoriteFragment in the converter's shared layout under the favorites title. The fragment
 * is added only on first creation; after a recreation the fragment manager restores it.
 */
package com.solriria.calc.casio.business.conversion;

import android.os.Bundle;

import casio.ui.favorites.FavoriteFragment;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

/**
 * Lists the favorite conversions; choosing one returns its codes to the category grid.
 */
public class UnitConverterFavoritesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        setTitle(R.string.title_unit_converter_favorites);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new FavoriteFragment()).commit();
        }
    }
}
