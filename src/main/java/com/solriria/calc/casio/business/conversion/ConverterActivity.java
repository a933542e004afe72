/*
 * Takes the category, unit codes and an optional starting value from the intent, builds the
 * matching converter fragment through ConverterFragmentFactory and titles the screen with the
 * category's name. start packs these extras and turns the value into a JSON string;
 * readInitialValue turns that string back into a Cell. The options menu reads the shown fragment's
 * category and units to mark or toggle the pair in FavoritesStore. The factory kept from onCreate
 * tells MenuHelper which actions apply, so onCreate has to have run before the menu is built.
 */
package com.solriria.calc.casio.business.conversion;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.core.array.json.JsonObject;
import casio.serialize.JsonTokenReader;
import casio.serialize.JsonTokenWriter;
import casio.ui.conversion.ConverterFragmentFactory;
import casio.ui.conversion.ConverterKeys;
import casio.ui.conversion.MenuHelper;
import casio.ui.conversion.UnitConverterFragment;
import casio.ui.converter.CategoryRepository;
import casio.ui.converter.currency.CurrencyConverter;
import casio.ui.favorites.FavoritesStore;
import casio.unit.Category;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

/**
 * Converter screen of one category: hosts the fragment that ConverterFragmentFactory builds for it,
 * with the favorite, rate refresh and disclaimer actions. Started by the category grid, the
 * favorites and the history (start), or by a pinned shortcut with the same extras.
 */
public class ConverterActivity extends BaseActivity {
    /**
     * Request code that start uses; since the fragment starts the activity, the result comes back
     * to that fragment's onActivityResult with this code.
     */
    private static final int REQUEST_CODE = 1001;

    private final MenuHelper menuHelper = new MenuHelper();
    /**
     * Built in every onCreate, a recreation included, before the null check, so the menu can
     * always ask it about the category.
     */
    private ConverterFragmentFactory factory;

    /**
     * Opens the converter for a category. Null unit codes leave the choice to the screen; a null
     * value opens it empty.
     */
    public static void start(Fragment fragment, String categoryCode, String sourceUnitCode,
                             String targetUnitCode, Cell initialValue) {
        Intent intent = new Intent(fragment.getContext(), ConverterActivity.class);
        intent.putExtra(ConverterKeys.SELECTED_CATEGORY_KEY, categoryCode);
        intent.putExtra(ConverterKeys.SELECTED_SOURCE_UNIT_KEY, sourceUnitCode);
        intent.putExtra(ConverterKeys.EXTRA_TARGET_UNIT_CODE, targetUnitCode);
        // The value crosses the intent as text: JsonTokenWriter fills a ValueMap with its tokens,
        // and the JSON object's string becomes the extra. With no value the extra is left out, so
        // readInitialValue sees null.
        if (initialValue != null) {
            ValueMap map = new ValueMap();
            new JsonTokenWriter().writeTokens(initialValue, map);
            intent.putExtra(ConverterKeys.EXTRA_INITIAL_VALUE, new JsonObject(map).toString());
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        // The currency units are kept only when their rates are known, so the rates come first.
        CurrencyConverter.init(this);

        Intent intent = getIntent();
        String categoryCode = intent.getStringExtra(ConverterKeys.SELECTED_CATEGORY_KEY);
        factory = new ConverterFragmentFactory(this);
        // newFragment runs on every creation, but after a recreation its result is not attached:
        // the fragment manager puts back the fragment it saved.
        Fragment fragment = factory.newFragment(categoryCode,
                intent.getStringExtra(ConverterKeys.SELECTED_SOURCE_UNIT_KEY),
                intent.getStringExtra(ConverterKeys.EXTRA_TARGET_UNIT_CODE),
                readInitialValue(intent));
        // No fragment for this category code: the screen closes before any title or content is
        // set.
        if (fragment == null) {
            finish();
            return;
        }
        Category category = CategoryRepository.getInstance(this).findCategory(categoryCode);
        setTitle(category.getNameResId());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    /**
     * The value to convert, or null when the intent has none or it can't be read.
     */
    private static Cell readInitialValue(Intent intent) {
        String json = intent.getStringExtra(ConverterKeys.EXTRA_INITIAL_VALUE);
        // Reverses start: the JSON string becomes a ValueMap and JsonTokenReader rebuilds the Cell
        // from its tokens. Any failure while parsing gives null, so the converter opens empty
        // rather than the screen failing.
        try {
            return json == null ? null : new JsonTokenReader().readTokens(new JsonObject(json).toValueMap());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MenuHelper getMenuHelper() {
        return menuHelper;
    }

    private UnitConverterFragment getConverter() {
        return (UnitConverterFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unit_converter, menu);
        // MenuHelper keeps the inflated menu, so later calls such as toggleFavorite's
        // setFavoriteState can change its items.
        menuHelper.setMenu(menu);
        menuHelper.updateMenuFor(factory);
        UnitConverterFragment converter = getConverter();
        // The favorite mark needs a full pair; while either unit is unset, the item keeps the
        // state it was inflated with.
        if (converter != null && converter.getSourceUnit() != null && converter.getTargetUnit() != null) {
            menuHelper.setFavoriteState(FavoritesStore.create(this).isFavorite(converter.getCategoryCode(),
                    converter.getSourceUnit().getCode(), converter.getTargetUnit().getCode()));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled action returns true so the event stops here; any other id goes to the base
        // class.
        if (id == R.id.action_add_favorites) {
            toggleFavorite();
            return true;
        } else if (id == R.id.action_refresh_rates) {
            CurrencyConverter.refresh(this);
            return true;
        } else if (id == R.id.action_disclaimer) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.action_disclaimer)
                    .setMessage(R.string.currency_disclaimer)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the shown unit pair to the favorites, or removes it when it is one already.
     */
    private void toggleFavorite() {
        UnitConverterFragment converter = getConverter();
        if (converter == null || converter.getSourceUnit() == null || converter.getTargetUnit() == null) {
            return;
        }
        String categoryCode = converter.getCategoryCode();
        String sourceCode = converter.getSourceUnit().getCode();
        String targetCode = converter.getTargetUnit().getCode();
        FavoritesStore store = FavoritesStore.create(this);
        // The new state is the opposite of what the store holds now, so a stored pair is removed
        // and any other pair is added; the menu then shows that new state.
        boolean favorite = !store.isFavorite(categoryCode, sourceCode, targetCode);
        if (favorite) {
            store.addFavorite(categoryCode, sourceCode, targetCode);
        } else {
            store.removeFavorite(categoryCode, sourceCode, targetCode);
        }
        menuHelper.setFavoriteState(favorite);
    }
}
