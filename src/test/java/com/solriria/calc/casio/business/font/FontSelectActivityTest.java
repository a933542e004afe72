/*
 * Tests the font chooser alone and along the full path from the calculator: SHIFT then MODE starts
 * the settings for a result, the Display page's Font preference starts the chooser, and each
 * result is passed back by hand with receiveResult. Choosing a font saves its file name in the
 * preference store and finishes with a result code that the settings pass on to the main activity,
 * which then appears as a new instance. The drawing test types the same expression with native
 * graphics under each font and compares the bitmaps, checking both displays' paints hold the
 * expected typeface first.
 */
package com.solriria.calc.casio.business.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.main.Keys;
import com.solriria.calc.casio.business.main.MainActivity;
import com.solriria.calc.casio.business.settings.SettingsActivity;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

import casio.font.FontLoader;
import casio.settings.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The font chooser lists monospace and the fonts in assets/fonts behind FontAdapter's availability
 * check, which fails here and keeps only the first four entries.
 */
@RunWith(RobolectricTestRunner.class)
public class FontSelectActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesTheChosenFontAndAsksTheCallerToRebuild() throws Exception {
        FontSelectActivity activity = Robolectric.buildActivity(FontSelectActivity.class).setup().get();
        // Idle lets the adapter bind its rows before their view holders are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // assets/fonts holds four fonts; with monospace that is five, cut to four.
        assertEquals(4, context.getAssets().list("fonts").length);
        assertEquals(4, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        String shown = ((TextView) row.itemView.findViewById(R.id.txt_name)).getText().toString();
        assertEquals("Select", ((TextView) row.itemView.findViewById(R.id.btn_select)).getText().toString());
        row.itemView.findViewById(R.id.btn_select).performClick();

        String saved = new PreferenceStore(context).getFontName();
        // The shown name must equal the file name with hyphens as spaces and ".ttf" dropped, so a
        // file A-B.ttf is listed as "A B".
        assertEquals(shown, saved.replace("-", " ").replace(".ttf", ""));
        assertTrue(saved.endsWith(".ttf"));
        // The result code and finishing together tell the caller that a font was chosen and the
        // calculator must rebuild.
        assertEquals(31201, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** Types 12+3 afresh and draws the input line, once both displays' paints have the typeface. */
    private static Bitmap show12plus3(MainActivity main, Typeface expected) {
        // Clear comes first so each call types 12+3 into an empty input, with an idle after each
        // key so its update is drawn.
        for (int id : new int[]{R.id.btn_clear, R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_three}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ExpressionDisplay input = main.findViewById(R.id.display_input);
        ExpressionDisplay output = main.findViewById(R.id.display_output);
        assertEquals("12+3", input.getContentDescription().toString());
        // assertSame checks identity, so it holds only when the typeface the loader returns is the
        // very object the display paints use.
        assertSame(expected, input.getFormulaView().getContext().getPaintCache().getMainTextPaint().getTypeface());
        assertSame(expected, output.getFormulaView().getContext().getPaintCache().getMainTextPaint().getTypeface());
        // The bitmap takes the input display's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        input.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * SHIFT+MODE opens the settings and Display → Font the chooser; the font is picked by name, and
     * back leads to the calculator, which rebuilds on the result that the settings pass on.
     */
    private static void choose(ActivityController<MainActivity> main, String name) {
        main.get().findViewById(R.id.btn_shift).performClick();
        main.get().findViewById(R.id.btn_modes).performClick();
        ShadowActivity.IntentForResult setup = shadowOf(main.get()).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, setup.intent).setup().get();
        ViewPager pages = settings.findViewById(R.id.view_pager);
        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem returns the fragment the adapter already holds for page 0, the display
        // settings, so its preference screen can be searched.
        PreferenceFragmentCompat display = (PreferenceFragmentCompat) pages.getAdapter().instantiateItem(pages, 0);
        Keys.byTitle(display.getPreferenceScreen(), "Font").performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
        FontSelectActivity fonts = Robolectric.buildActivity(FontSelectActivity.class, chooser.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fonts.findViewById(R.id.recycler_view);
        // Each row must be bound for its view holder to be read; if no name matches, nothing is
        // clicked and the stored font stays.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (name.equals(((TextView) row.itemView.findViewById(R.id.txt_name)).getText().toString())) {
                row.itemView.findViewById(R.id.btn_select).performClick();
                break;
            }
        }
        // Only the chooser's result code is forwarded, with null data, as the chooser sets just a
        // code.
        shadowOf(settings).receiveResult(chooser.intent, shadowOf(fonts).getResultCode(), null);
        settings.onBackPressed();
        // The settings' result goes back to the main activity, and the idle runs its rebuild,
        // after which main.get() returns the new instance.
        shadowOf(main.get()).receiveResult(setup.intent, shadowOf(settings).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenFontDrawsTheCalculatorsInputAndResult() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = main.get();
        // Nothing stored: the displays keep the default typeface.
        Bitmap plain = show12plus3(first, new TextPaint().getTypeface());

        choose(main, "DejaVuSerif");
        assertNotSame(first, main.get());
        Bitmap serif = show12plus3(main.get(), FontLoader.getTypeface(context, "DejaVuSerif.ttf"));
        // sameAs compares pixels, so the fonts must change what is actually drawn, not only which
        // typeface is set.
        assertFalse(plain.sameAs(serif));

        choose(main, "DejaVuSansMono");
        Bitmap mono = show12plus3(main.get(), FontLoader.getTypeface(context, "DejaVuSansMono.ttf"));
        assertFalse(serif.sameAs(mono));
        assertFalse(plain.sameAs(mono));
    }
}
