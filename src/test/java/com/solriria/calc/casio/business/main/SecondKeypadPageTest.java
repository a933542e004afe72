/*
 * Opens the second keypad page and walks every row of pad_right. It checks that each key in a
 * shown row is visible, has non-blank text that fits inside its padding, and is at least one line
 * tall and no shorter than the first page's sin key. It counts 47 such keys. Then, with premium
 * set, it presses the logic keys and a Factor entry and checks the input they build; the @After
 * hook clears premium again.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.solriria.calc.casio.business.R;
import com.soltavik.common.license.LicenseStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The second page of the CASIO_FX keypad, reached with », as a phone shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SecondKeypadPageTest {
    private final Keys keys = new Keys();

    @After
    public void unpaid() {
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    @Test
    public void everyKeyShowsItsWordWholeAndStillDoesItsJob() {
        keys.click(R.id.btn_secondary_keyboard);
        // The sin key's height is read after the page switch and serves as the minimum height for
        // every key on this page.
        int firstPageKey = keys.activity.findViewById(R.id.btn_sin).getHeight();
        ViewGroup page = keys.activity.findViewById(R.id.pad_right);
        int shown = 0;
        for (int row = 0; row < page.getChildCount(); row++) {
            ViewGroup keyRow = (ViewGroup) page.getChildAt(row);
            // A row that is not shown is skipped whole, and its keys are not counted.
            for (int i = 0; keyRow.isShown() && i < keyRow.getChildCount(); i++) {
                TextView key = (TextView) keyRow.getChildAt(i);
                String word = key.getText().toString();
                String where = key.getResources().getResourceEntryName(key.getId()) + " \"" + word + "\"";
                assertTrue(where, key.isShown() && !word.trim().isEmpty());
                // The text's measured width must fit in the key's width minus its total left and
                // right padding.
                assertTrue(where, key.getPaint().measureText(word)
                        <= key.getWidth() - key.getTotalPaddingLeft() - key.getTotalPaddingRight());
                assertTrue(where, key.getLineHeight() <= key.getHeight() && key.getHeight() >= firstPageKey);
                shown++;
            }
        }
        // Adding, hiding or removing a key changes this count of exactly 47.
        assertEquals(47, shown);

        // the logic keys are for premium users
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        keys.click(R.id.btn_logic_and, R.id.btn_logic_or, R.id.btn_logic_xor, R.id.btn_logic_not,
                R.id.btn_logic_true, R.id.btn_logic_false, R.id.btn_var_x_2);
        // The input is the keys' words joined with no separators: and, or, xor, Not(, True, False,
        // X.
        assertEquals("andorxorNot(TrueFalseX", keys.input());
        keys.click(R.id.btn_algebra_functions);
        // The entry chosen in the algebra key's popup adds "Factor(" at the end of the input.
        keys.chooseInPopup("Factor(expr)");
        assertEquals("andorxorNot(TrueFalseXFactor(", keys.input());
    }
}
