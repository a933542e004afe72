package ti84.ui;

import android.os.Bundle;
import android.view.View;

import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.settings.PreferenceStore;

/**
 * A presenter that follows the life of a TI-84 screen: attached to it, told of its lifecycle, of
 * the arrow keys, of the input and result, and of changed settings. The key and input handlers
 * answer whether they took the event.
 */
public interface CalcPresenter {
    void attach();

    void detach();

    void onResume();

    void onPause();

    void onDestroy();

    boolean onLeftPressed();

    boolean onRightPressed();

    boolean onUpPressed();

    boolean onDownPressed();

    void onCreate(Bundle savedInstanceState);

    boolean handleInput(Cell cell);

    boolean handleResult(OutputResult result);

    void onSettingsChanged(PreferenceStore preferences);

    void onViewCreated(View view, Bundle savedInstanceState);
}
