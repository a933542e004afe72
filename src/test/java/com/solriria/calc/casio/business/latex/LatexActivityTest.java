/*
 * A Robolectric test that types LaTeX into the input box and checks that the MathView shows the
 * whole input wrapped in $$ display-math delimiters after each edit, and that the screen has its
 * title.
 */
package com.solriria.calc.casio.business.latex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.solriria.calc.casio.business.R;

import io.github.kexanie.library.MathView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LatexActivityTest {

    @Test
    public void typedLatexIsShownAsDisplayMath() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LatexActivity.class);
        LatexActivity activity = Robolectric.buildActivity(LatexActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.edit_input);
        MathView view = activity.findViewById(R.id.math_view);

        input.setText("\\frac{1}{2}");
        assertEquals("$$\\frac{1}{2}$$", view.getText().toString());
        // An append also updates the view, which again wraps the whole text and not just the
        // appended part.
        input.append("+x");
        assertEquals("$$\\frac{1}{2}+x$$", view.getText().toString());
        assertEquals(activity.getString(R.string.title_activity_tex_render), activity.getTitle().toString());
    }
}
