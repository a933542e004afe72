/*
 * Opens the unit-conversion screen with a starting value, a category and a source unit, and shows
 * the conversion list for them. The static launch method turns the value into a JSON string and
 * puts it in the Intent with the category and unit codes, then starts this activity for a result.
 * onCreate reads those extras back and gives the whole extras Bundle to ConversionListFragment,
 * which it places in the content container. It then shows a banner ad. The translate menu action
 * opens an external page.
 */
package com.solriria.calc.casio.business.conversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import casio.conversion.ui.ConversionListFragment;
import casio.unit.Category;
import casio.unit.ConversionUnit;
import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.core.array.json.JsonObject;
import casio.serialize.JsonTokenWriter;
import casio.util2.FeedbackHelper;

import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;

public class ConversionActivity extends BaseActivity {
    public static void launch(Activity activity, Cell value, Category category, ConversionUnit sourceUnit) {
        Intent intent = new Intent(activity, ConversionActivity.class);

        // If the value cannot be written as JSON, the exception is printed and launch returns
        // early, so the screen never opens.
        try {
            ValueMap map = new ValueMap();
            new JsonTokenWriter().writeTokens(value, map);
            String json = new JsonObject(map).toString();
            intent.putExtra("EXTRA_INITIAL_VALUE", json);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Only the codes are passed, not the objects, so the receiving side must look up the
        // category and unit again from these strings.
        intent.putExtra("selectedCategoryCode", category.getCode());
        intent.putExtra("selectedSourceUnitCode", sourceUnit.getCode());

        // Request code 0 is fixed, so a caller cannot tell results from this screen apart by
        // request code.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otllppegflroygsuruwahsqwzekzghgcopgiaxjyfyimxmkxqqciz);
        setupToolbar();

        Intent intent = getIntent();
        // Without extras there is nothing to convert, so the activity closes at once.
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }

        Bundle args = intent.getExtras();
        // The category code is the only extra that is checked; the value and unit extras are
        // passed to the fragment unchecked.
        if (!args.containsKey("selectedCategoryCode")) {
            finish();
            return;
        }

        // The full extras Bundle, including the JSON value and both codes, becomes the fragment's
        // arguments.
        ConversionListFragment fragment = ConversionListFragment.newInstance(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();

        ViewGroup container_ad = (ViewGroup) findViewById(R.id.container_ad);
        adsManager.showBannerIn(container_ad);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_translate) {
            FeedbackHelper.openUrl(this, "https://translation.example/collaboration/project?id=PROJECT_ID");
        }
        return super.onOptionsItemSelected(item);
    }

}
