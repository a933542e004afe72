package com.solriria.calc.casio.business.programming;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jecelyin.editor.v2.a_2;
import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;
import com.soltavik.ide.editor.theme.style.EditorTheme;

import java.util.ArrayList;

/**
 * The list of code editor themes; picking one keeps it for the editors and closes the list.
 */
public class EditorThemeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_theme);
        setTitle(R.string.title_editor_theme);
        final ArrayList<String> names = new ArrayList<>();
        for (EditorTheme theme : EditorTheme.getThemes()) {
            names.add(theme.getName());
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        listView.setItemChecked(names.indexOf(EditorTheme.find(a_2.a(this).j().n()).getName()), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                a_2.a(EditorThemeActivity.this).setTheme(names.get(position));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
