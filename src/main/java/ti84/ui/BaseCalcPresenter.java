/*
 * Gives CalcPresenter a base in which nearly every callback does nothing and each key and input
 * handler returns false, so subclasses override only what they need. Its only state is the host
 * fragment and an attached flag that attach and detach switch. getCalculator reaches the TI-84
 * calculator through the host's presenter.
 */
package ti84.ui;

import android.os.Bundle;
import android.view.View;

import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.settings.PreferenceStore;

import ti84.core.Ti84Calculator;

public abstract class BaseCalcPresenter implements CalcPresenter {
    protected CalculatorFragment host;
    /**
     * False until attach runs and false again after detach. isAttached reports it.
     */
    private boolean attached = false;

    /**
     * Package-private, so only classes in ti84.ui can call it.
     */
    BaseCalcPresenter(CalculatorFragment host) {
        this.host = host;
    }

    @Override
    public void attach() {
        attached = true;
    }

    @Override
    public void detach() {
        attached = false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onLeftPressed() {
        return false;
    }

    @Override
    public boolean onRightPressed() {
        return false;
    }

    @Override
    public boolean onUpPressed() {
        return false;
    }

    @Override
    public boolean onDownPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public boolean handleInput(Cell cell) {
        return false;
    }

    @Override
    public boolean handleResult(OutputResult result) {
        return false;
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onSettingsChanged(PreferenceStore preferences) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    protected Ti84Calculator getCalculator() {
        // Follows host, then its presenter, then the input view, then that view's presenter. Each
        // link must be non-null and the last must be a Ti84Calculator, or this throws
        // NullPointerException or ClassCastException.
        return (Ti84Calculator) host.getPresenter().getInputView().getPresenter();
    }
}
