/*
 * Declares the keyboard, editing, display, lifecycle and view-event operations a key handler may
 * support, and gives each one a body so an implementer writes only what it uses. Each void default
 * does nothing and each boolean default returns false, so an unimplemented query cannot be told
 * apart from a real false answer. The interface is package-private; code outside
 * casio.calculator.keyboard reaches these methods through the public KeyboardHost, which extends
 * it. No state lives here, so paired operations must keep any shared state in the implementing
 * class.
 */
package casio.calculator.keyboard;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.engine.calc.task.CalcTask;

/**
 * Interface that abstracts the behaviour of keyboard. A key handler overrides the actions its keys
 * use; the others do nothing and report false.
 */
interface KeyboardActions {

    /**
     * clearInput, clearDisplay, resetMode and the other void actions are no-ops by default;
     * calling one on a handler that did not override it changes nothing and gives the caller no
     * sign of that.
     */
    default void clearInput() { }

    /**
     * Shift and alpha default to inactive, and toggleShift below is itself a no-op, so a handler
     * that overrides neither always reports no modifier.
     */
    default boolean isShiftActive() { return false; }

    default boolean isAlphaActive() { return false; }

    default boolean isDegreeMode() { return false; }

    default void toggleShift() { }

    default boolean isHypMode() { return false; }

    default boolean isStatMode() { return false; }

    default void resetMode() { }

    default void clearDisplay() { }

    default boolean isNumericInput() { return false; }

    default boolean hasPendingOp() { return false; }

    default boolean isCursorAtEnd() { return false; }

    default boolean isCursorAtStart() { return false; }

    /**
     * canUndo and canRedo default to false, in line with undo and redo below, which do nothing
     * unless overridden; an implementer overriding one side should override its partner so the
     * query agrees with the action.
     */
    default boolean canUndo() { return false; }

    default boolean canRedo() { return false; }

    default boolean isEditable() { return false; }

    default void deleteChar() { }

    default void insertChar() { }

    default boolean isRecording() { return false; }

    default void evaluate() { }

    default void undo() { }

    default void redo() { }

    default boolean isMemoryActive() { return false; }

    default boolean isResultShown() { return false; }

    default boolean isErrorShown() { return false; }

    default boolean isLocked() { return false; }

    default boolean onViewTouch(View v) { return false; }

    /**
     * The default ignores both the view and the callback, never invokes the callback, and returns
     * false; a caller that depends on the callback firing needs a handler that overrides this.
     */
    default boolean applyToView(View v, final ViewCallback<Boolean, KeyboardHost> callback) { return false; }

    /**
     * Accepts any number of CalcTask.ResultCallback values, including none; the default keeps none
     * of them and returns false.
     */
    default boolean addCallbacks(final CalcTask.ResultCallback... callbacks) { return false; }

    default boolean isSoundEnabled() { return false; }

    default boolean isVibrationEnabled() { return false; }

    /**
     * initKeyboard, initSound and releaseSound form a setup and teardown set with no shared field
     * here; the boolean ones return false until overridden.
     */
    default boolean initKeyboard() { return false; }

    default boolean getPreferences() { return false; }

    default boolean initSound() { return false; }

    default void releaseSound() { }

    default void moveLeft() { }

    default void moveRight() { }

    default void moveUp() { }

    default void moveDown() { }

    default boolean onPageStart() { return false; }

    default boolean onPageEnd() { return false; }

    default boolean playSound2() { return false; }

    default boolean vibrate() { return false; }

    default boolean isAnimating() { return false; }

    default boolean isPaused() { return false; }

    default void resetAnimation() { }

    default boolean hasSelection() { return false; }

    default void onDestroyView() { }

    default boolean isTextSelected() { return false; }

    default boolean canPaste() { return false; }

    default boolean canCopy() { return false; }

    default void copySelection() { }

    default void cutSelection() { }

    default boolean isClipboardEmpty() { return false; }

    default void pasteFromClipboard() { }

    default void selectAll() { }

    default void clearSelection() { }

    default void expandSelection() { }

    default void shrinkSelection() { }

    default boolean hasModeListener() { return false; }

    default void showHelp() { }

    default void showSettings() { }

    default void showHistory() { }

    default void showAbout() { }

    default void showFeedback() { }

    default void resetCalculator() { }

    default void persistState() { }

    default void reloadState() { }

    default void refreshDisplay() { }

    /**
     * isReady, like isEnabled, isActive and isVisible further down, answers false by default, so a
     * handler that does not override it always looks not ready.
     */
    default boolean isReady() { return false; }

    default boolean onViewLongClick(View v) { return false; }

    default void scrollUp() { }

    default void scrollDown() { }

    default void zoomIn() { }

    default void zoomOut() { }

    default void toggleGrid() { }

    default void toggleAxes() { }

    default void showGraph() { }

    default void hideGraph() { }

    default void showTable() { }

    default void hideTable() { }

    default void showKeypad() { }

    default void hideKeypad() { }

    default void openMenu() { }

    default void closeMenu() { }

    default boolean isMenuOpen() { return false; }

    default void toggleMenu() { }

    default boolean isDialogOpen() { return false; }

    default boolean isFullscreen() { return false; }

    default void enterFullscreen() { }

    default void exitFullscreen() { }

    default void lockOrientation() { }

    default boolean isOrientationLocked() { return false; }

    default boolean hasNetwork() { return false; }

    default boolean isOnline() { return false; }

    default boolean isSyncing() { return false; }

    default boolean isPremium() { return false; }

    default boolean isTrial() { return false; }

    default boolean isDebug() { return false; }

    default boolean hasUpdate() { return false; }

    default boolean needsUpdate() { return false; }

    default boolean isRated() { return false; }

    default boolean isRatingShown() { return false; }

    default boolean isFirstRun() { return false; }

    default void markFirstRunDone() { }

    default void showWhatsNew() { }

    default void dismissWhatsNew() { }

    default boolean hasWhatsNew() { return false; }

    default void logEvent() { }

    default void trackScreen() { }

    default void reportCrash() { }

    default boolean isEnabled() { return false; }

    default boolean onViewHover(View v) { return false; }

    default void refresh() { }

    default boolean onViewDrag(View v) { return false; }

    /**
     * start, stop, pause, resume and the other short verbs mixed in with the onView* hooks carry
     * no call-order rule in this interface; any required order belongs to the implementer.
     */
    default void start() { }

    default boolean onViewDoubleTap(View v) { return false; }

    default void stop() { }

    default boolean onViewSwipe(View v) { return false; }

    default void pause() { }

    default boolean onViewPress(View v) { return false; }

    default void resume() { }

    default boolean onViewRelease(View v) { return false; }

    default void clear() { }

    default boolean onViewLayout(View v) { return false; }

    default void flush() { }

    default boolean onViewMeasure(View v) { return false; }

    default void load() { }

    default boolean onViewScroll(View v) { return false; }

    default void save() { }

    default boolean onViewZoom(View v) { return false; }

    default void reload() { }

    default boolean onViewFocusChange(View v) { return false; }

    default void onBack() { }

    /**
     * Unlike the other onView* hooks, onViewClicked, onViewAttached and onViewDetached return
     * nothing, so a caller gets no signal whether the event was handled.
     */
    default void onViewClicked(View v) { }

    default void init() { }

    default void onViewAttached(View v) { }

    default void onViewDetached(View v) { }

    default boolean isActive() { return false; }

    default void dismiss() { }

    default void bindView(View v) { }

    default void show() { }

    default void unbindView(View v) { }

    default void hide() { }

    default void enable() { }

    default void disable() { }

    default void lock() { }

    default void unlock() { }

    default void focus() { }

    default void unfocus() { }

    default boolean isVisible() { return false; }
}
