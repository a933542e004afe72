package com.solriria.calc.casio.business.programming.console.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

import casio.programming.ProgrammingContract;
import casio.programming.ProgrammingEditor;

/**
 * The console: a column of editors, each an input/result pair built from its own item layout.
 */
public class ListEditorView extends LinearLayout implements ProgrammingContract.ProgrammingView {
    private final ArrayList<ProgrammingEditor> editors = new ArrayList<>();
    private ProgrammingContract.ProgrammingPresenter presenter;

    public ListEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void setPresenter(ProgrammingContract.ProgrammingPresenter presenter) {
        this.presenter = presenter;
        for (ProgrammingEditor editor : editors) {
            editor.setPresenter(presenter);
        }
    }

    private View inflateEditor() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_programming_editor, this, false);
        addView(root);
        return root;
    }

    /** Adds an empty editor at the end. */
    public ProgrammingEditor createEditor() {
        ProgrammingEditor editor = new ProgrammingEditor(this, inflateEditor());
        editor.setPresenter(presenter);
        editors.add(editor);
        return editor;
    }

    /** Shows an editor that holds text but no views yet, at the end. */
    @Override
    public ProgrammingEditor addEditor(ProgrammingEditor editor) {
        editor.bind(this, inflateEditor());
        editor.setPresenter(presenter);
        editors.add(editor);
        return editor;
    }

    @Override
    public void removeEditor(ProgrammingEditor editor) {
        removeView(editor.getView3());
        editors.remove(editor);
    }

    @Override
    public ArrayList<ProgrammingEditor> getAllEditors() {
        return new ArrayList<>(editors);
    }

    /** The editor whose input has the focus, else the last one (null when there is none). */
    @Override
    public ProgrammingEditor getCurrentEditor() {
        for (ProgrammingEditor editor : editors) {
            View view = editor.getView3();
            if (view != null && view.findFocus() != null) return editor;
        }
        return editors.isEmpty() ? null : editors.get(editors.size() - 1);
    }
}
