package com.solriria.calc.casio.business.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;

import casio.settings.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertEquals(shown, saved.replace("-", " ").replace(".ttf", ""));
        assertTrue(saved.endsWith(".ttf"));
        assertEquals(31201, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
