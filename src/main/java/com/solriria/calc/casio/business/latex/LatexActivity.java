/*
 * Renders typed LaTeX live. Every edit of the input field reaches afterTextChanged, which sends
 * the whole current text to the MathView. The view's light or dark style is set once from
 * ThemeHelper at creation, and the up button closes the screen.
 */
package com.solriria.calc.casio.business.latex;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import casio.theme.pages.ThemeHelper;

import com.solriria.calc.casio.business.R;

import io.github.kexanie.library.MathView;

public class LatexActivity extends AppCompatActivity implements TextWatcher {
    private EditText editInput;
    private MathView mathView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zwypbdwuubbdpsdtvaqgzgkoqagrvsg_vdkwp_xxqcujjn_fnc_ni);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_tex_render);

        editInput = (EditText) findViewById(R.id.edit_input);
        mathView = (MathView) findViewById(R.id.math_view);

        mathView.setLightTheme(ThemeHelper.isLightTheme(this));
        editInput.addTextChangedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only afterTextChanged is used; the other two TextWatcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Wrapping in $$ renders the whole input as display math, so typing x^2 sends $$x^2$$ to
        // the view.
        mathView.setText("$$" + s.toString() + "$$");
    }
}
