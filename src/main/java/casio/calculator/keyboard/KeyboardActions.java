package casio.calculator.keyboard;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.engine.calc.task.CalcTask;

/**
 * Interface that abstracts the behaviour of keyboard
 */
interface KeyboardActions {

    /**
     * Package-private, yet KeyboardHost is public and extends it, so code outside this package
     * reaches these methods only through a KeyboardHost reference.
     */
    void clearInput();

    boolean isShiftActive();

    boolean isAlphaActive();

    boolean isDegreeMode();

    void toggleShift();

    boolean isHypMode();

    boolean isStatMode();

    void resetMode();

    void clearDisplay();

    boolean isNumericInput();

    boolean hasPendingOp();

    boolean isCursorAtEnd();

    boolean isCursorAtStart();

    boolean canUndo();

    boolean canRedo();

    boolean isEditable();

    void deleteChar();

    void insertChar();

    boolean isRecording();

    void evaluate();

    void undo();

    void redo();

    boolean isMemoryActive();

    boolean isResultShown();

    boolean isErrorShown();

    boolean isLocked();

    /**
     * View event hooks return boolean, while onViewClicked, onViewAttached and onViewDetached
     * return nothing, so only the former can report a result to the caller.
     */
    boolean onViewTouch(View v);

    /**
     * The callback's second type argument is KeyboardHost rather than this interface, so it is
     * bound to the wider host contract.
     */
    boolean applyToView(View v, final ViewCallback<Boolean, KeyboardHost> callback);

    /**
     * Varargs: a call with no arguments passes an empty array, so implementations must accept zero
     * callbacks.
     */
    boolean addCallbacks(final CalcTask.ResultCallback... callbacks);

    boolean isSoundEnabled();

    boolean isVibrationEnabled();

    boolean initKeyboard();

    boolean getSettings();

    boolean getPreferences();

    boolean initSound();

    void releaseSound();

    void moveLeft();

    void moveRight();

    void moveUp();

    void moveDown();

    boolean onPageStart();

    boolean onPageEnd();

    boolean playSound2();

    boolean vibrate();

    boolean isAnimating();

    boolean isPaused();

    void resetAnimation();

    boolean hasSelection();

    void onDestroyView();

    boolean isTextSelected();

    boolean canPaste();

    boolean canCopy();

    void copySelection();

    void cutSelection();

    boolean isClipboardEmpty();

    void pasteFromClipboard();

    void selectAll();

    void clearSelection();

    void expandSelection();

    void shrinkSelection();

    boolean hasModeListener();

    void showHelp();

    void showSettings();

    void showHistory();

    void showAbout();

    void showFeedback();

    void resetCalculator();

    void persistState();

    void reloadState();

    void refreshDisplay();

    boolean isReady();

    boolean onViewLongClick(View v);

    void scrollUp();

    void scrollDown();

    void zoomIn();

    void zoomOut();

    void toggleGrid();

    void toggleAxes();

    void showGraph();

    void hideGraph();

    void showTable();

    void hideTable();

    void showKeypad();

    void hideKeypad();

    void openMenu();

    void closeMenu();

    boolean isMenuOpen();

    void toggleMenu();

    boolean isDialogOpen();

    boolean isFullscreen();

    void enterFullscreen();

    void exitFullscreen();

    void lockOrientation();

    boolean isOrientationLocked();

    boolean hasNetwork();

    boolean isOnline();

    boolean isSyncing();

    boolean isPremium();

    boolean isTrial();

    boolean isDebug();

    boolean hasUpdate();

    boolean needsUpdate();

    boolean isRated();

    boolean isRatingShown();

    boolean isFirstRun();

    void markFirstRunDone();

    void showWhatsNew();

    void dismissWhatsNew();

    boolean hasWhatsNew();

    void logEvent();

    void trackScreen();

    void reportCrash();

    boolean isEnabled();

    boolean onViewHover(View v);

    void refresh();

    boolean onViewDrag(View v);

    /**
     * Declaration order in this interface carries no meaning for call order; lifecycle pairs such
     * as start/stop and pause/resume are interleaved with view hooks.
     */
    void start();

    boolean onViewDoubleTap(View v);

    void stop();

    boolean onViewSwipe(View v);

    void pause();

    boolean onViewPress(View v);

    void resume();

    boolean onViewRelease(View v);

    void clear();

    boolean onViewLayout(View v);

    void flush();

    boolean onViewMeasure(View v);

    void load();

    boolean onViewScroll(View v);

    void save();

    boolean onViewZoom(View v);

    void reload();

    boolean onViewFocusChange(View v);

    void onBack();

    void onViewClicked(View v);

    void init();

    void onViewAttached(View v);

    void onViewDetached(View v);

    boolean isActive();

    void dismiss();

    void bindView(View v);

    void show();

    void unbindView(View v);

    void hide();

    void enable();

    void disable();

    void lock();

    void unlock();

    void focus();

    void unfocus();

    boolean isVisible();
}
