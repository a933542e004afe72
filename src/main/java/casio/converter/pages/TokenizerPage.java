/*
 * Extends UnitConverterFragment with a Fragment.SavedState field and one method that returns null,
 * never a StreamTokenizer.
 */
package casio.converter.pages;

import androidx.fragment.app.Fragment;

import java.io.StreamTokenizer;

import casio.ui.conversion.UnitConverterFragment;

public class TokenizerPage extends UnitConverterFragment {
    protected Fragment.SavedState pageListener;
    public StreamTokenizer hasSourceChanged() {
        return null;
    }
}
