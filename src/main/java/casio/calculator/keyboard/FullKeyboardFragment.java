/*
 * Hosts a calculator keypad that forwards key presses to a KeyboardHost presenter and switches the
 * display area between calculator modes. Mode changes go through switchMode: it swaps in the
 * display fragment for the chosen mode, tells the BasePresenter mode listener, and rebuilds the
 * keypad when Base-N mode is entered or left. The fragment also gives key feedback (a sound from a
 * SoundPool and a vibration on touch down), copies and pastes cells through the app and system
 * clipboards, and applies settings such as scrolling, the decimal separator and the division sign
 * when preferences change. The current mode and the presenter state are saved with the instance
 * state and restored in onViewCreated.
 */
package casio.calculator.keyboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.UiScale;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.document.DocumentActivity;
import com.solriria.calc.casio.business.formulas.FormulaActivity;
import com.solriria.calc.casio.business.main.MainActivity;
import com.solriria.calc.casio.business.view.calcbutton.LabelTextView;

import casio.calculator.CalculatorContract.BasePresenter;
import casio.calculator.DeviceUtils;
import casio.calculator.compute.ComplexCalcFragment;
import casio.calculator.compute.ui.ComputeFragment;
import casio.calculator.adapters.FormulaListAdapter;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.EquationMode;
import casio.calculator.mode.InequalityMode;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.calculator.mode.PolynomialMode;
import casio.calculator.mode.SystemMode;
import casio.calculator.picker.matrix.MatrixScreen;
import casio.calculator.programmer.ProgrammerPresenter;
import casio.calculator.solve.SolvePresenter;
import casio.calculator.solve.handler.ExtremaSolveResultHandler;
import casio.calculator.solve.handler.LinearSolveResultHandler;
import casio.calculator.solve.handler.ListSolveResultHandler;
import casio.calculator.solve.handler.SystemSolveResultHandler;
import casio.calculator.solve.handler.TwoVariablePresenter;
import casio.calculator.solve.handler.ValueSolveResultHandler;
import casio.calculator.stat.StatCalculatorFragment;
import casio.calculator.table2.TableFragment;
import casio.calculator.vector.VectorFragment;
import casio.format2.PlainTextConverter;
import casio.clipboard.ClipboardManager2;
import casio.conversion.ui.ConversionController;
import casio.core.array.Cell;
import casio.search2.DocumentRequest;
import casio.editor.token.Token;
import casio.calculator.validate.ExpressionFormatter;
import casio.remoteconfig.impl.AppKeys;
import casio.util.SystemClipboard;
import casio.view.button.CommandButton;
import casio.view.gesture.ScrollListener;
import ti84.ui.Ti84Fragment;

import java.io.IOException;

/**
 * Acts as the click, long-click and touch listener for the keys, and as the listener for
 * shared-preference changes; the listener is registered in onStart and unregistered in onDestroy.
 */
public class FullKeyboardFragment extends BaseKeyboardFragment implements SharedPreferences
        .OnSharedPreferenceChangeListener,
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,
        ScrollListener {
    /**
     * Argument key for whether this keyboard reacts to input and picks a display mode when its
     * view is created.
     */
    public static final String EXTRA_ACTIVE_KEY = "EXTRA_ACTIVE";
    /**
     * Bundle key under which onSaveInstanceState stores the current Mode (a Serializable) and
     * onViewCreated reads it back.
     */
    private static final String MODE_KEY = "KEY_MODE";
    private static final String TAG = "FullKeyboardFragment";
    /**
     * When false, onClick ignores every press and onViewCreated does not pick a display mode.
     */
    private boolean active = true;
    /**
     * The mode shown last; it is compared with the requested mode at the start of switchMode and
     * set only at its end, so the Base-N check there still sees the previous mode.
     */
    private Mode currentMode;

    private Vibrator vibrator;
    /**
     * Holds a cell passed to setDisplayMode while no presenter exists; setPresenter applies it
     * once a presenter and mode listener are both present.
     */
    private Cell pendingInput;
    private AudioManager audioManager;
    private SoundPool soundPool;
    private Dialog modeDialog;
    /**
     * Minus one means no sound is loaded, so the preference handler neither stops nor unloads a
     * sample.
     */
    private int soundId = -1;
    /**
     * Stream returned by the last play call; releaseSound and a sound-path change stop it.
     */
    private int streamId = 0;
    /**
     * Set by the load-complete callback; playSound2 plays nothing until it is true.
     */
    private boolean soundLoaded = false;
    private BasePresenter modeListener;
    private KeyboardHost presenter;



    /**
     * @param active - if this keyboard is active
     * @return a new instance of fragment FullKeyboard
     */
    public static FullKeyboardFragment newInstance(boolean active, String key) {
        // The default mode key goes under its own argument name, separate from the active flag.
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_ACTIVE_KEY, active);
        args.putString("FullKeyboardFragment.EXTRA_DEFAULT_MODE", key);
        FullKeyboardFragment fragment = new FullKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Before anything else, a user choice is logged to analytics, so choosing the mode already
     * shown is still counted even though the method then returns without change.
     */
    private void switchMode(Mode newMode, boolean fromUser) {
        if (fromUser) {
            if (getContext() != null)
                FirebaseAnalytics.getInstance(getContext()).logEvent(AppKeys.buildModeKey(newMode), new Bundle());
        }
        // Choosing the mode already shown does nothing more, so the display fragment is not
        // recreated.
        if (this.currentMode != null && this.currentMode.equals(newMode)) {
            return;
        }
        if (fromUser) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onModeSelected();
            }
        }
        // Each branch clears the keyboard stack before installing a new display fragment, then
        // passes the mode to the mode listener when one is set.
        if (BuiltInMode.COMPUTE.equals(newMode)) {
            resetKeyboardStack();
            setDisplayFragment(new ComputeFragment());
            if (modeListener != null) {
                modeListener.applyDisplayMode(newMode);
            }
        } else if (BuiltInMode.COMPLEX.equals(newMode)) {
            resetKeyboardStack();
            setDisplayFragment(new ComplexCalcFragment());
            if (modeListener != null) {
                modeListener.applyDisplayMode(newMode);
            }

        } else if (BuiltInMode.STAT.equals(newMode)) {
            // Statistics mode also lets the presenter set up the key with id btn_one, but only
            // when the listener, the presenter and the view all exist.
            resetKeyboardStack();
            setDisplayFragment(new StatCalculatorFragment());
            if (modeListener != null) {
                modeListener.applyDisplayMode(newMode);
                KeyboardHost presenter = getPresenter();
                if (presenter != null) {
                    if (getView() != null) {
                        presenter.setupStatButton(getView().findViewById(R.id.btn_one));
                    }
                }
            }
        } else if (BuiltInMode.BASE_N.equals(newMode)) {
            resetKeyboardStack();
            setDisplayFragment(new ProgrammerPresenter());
            if (modeListener != null) {
                modeListener.applyDisplayMode(BuiltInMode.BASE_N);
            }
        } else if (BuiltInMode.TABLE.equals(newMode)) {
            resetKeyboardStack();
            setDisplayFragment(new TableFragment());
            if (modeListener != null) {
                modeListener.applyDisplayMode(BuiltInMode.TABLE);
            }
        } else if (BuiltInMode.MATRIX.equals(newMode)) {
            resetKeyboardStack();
            setDisplayFragment(new MatrixScreen());
            if (modeListener != null) {
                modeListener.applyDisplayMode(BuiltInMode.MATRIX);
                getPresenter().setupMatrixButton(getView().findViewById(R.id.btn_four));
            }
        } else if (BuiltInMode.VECTOR.equals(newMode)) {
            resetKeyboardStack();
            setDisplayFragment(new VectorFragment());
            if (modeListener != null) {
                modeListener.applyDisplayMode(BuiltInMode.VECTOR);
                getPresenter().setupVectorButton(getView().findViewById(R.id.btn_five));
            }
        } else if (newMode instanceof InequalityMode) {
            SolvePresenter solvePresenter = new SolvePresenter((EquationMode) newMode,
                    new ValueSolveResultHandler());
            resetKeyboardStack();
            setDisplayFragment(solvePresenter);
            if (modeListener != null) {
                modeListener.applyDisplayMode(newMode);
            }
        } else if (newMode instanceof PolynomialMode) {
            // A degree of 2 uses the extrema result handler. Any other degree, for example 3, uses
            // the list handler.
            int expr = ((PolynomialMode) newMode).getDegree();
            if (expr == 2) {
                SolvePresenter solvePresenter = new SolvePresenter(
                        (EquationMode) newMode,
                        new ExtremaSolveResultHandler());
                resetKeyboardStack();
                setDisplayFragment(solvePresenter);

                if (modeListener != null) {
                    modeListener.applyDisplayMode(newMode);
                }

            } else {
                SolvePresenter solvePresenter = new SolvePresenter(
                        (EquationMode) newMode,
                        new ListSolveResultHandler());
                resetKeyboardStack();
                setDisplayFragment(solvePresenter);
                if (modeListener != null) {
                    modeListener.applyDisplayMode(newMode);
                }
            }
        } else if (newMode instanceof SystemMode) {
            // The variable count picks the result handler: 4 uses the linear handler, 3 the system
            // handler and 2 the two-variable handler. Any other count changes no display, but
            // currentMode is still updated below.
            int i = ((SystemMode) newMode).getVariableCount();
            switch (i) {
                case 4:
                    SolvePresenter solvePresenter = new SolvePresenter(
                            (EquationMode) newMode,
                            new LinearSolveResultHandler());
                    resetKeyboardStack();
                    setDisplayFragment(solvePresenter);

                    if (modeListener != null) {
                        modeListener.applyDisplayMode(newMode);
                    }
                    break;
                case 3:
                    solvePresenter = new SolvePresenter((EquationMode) newMode,
                            new SystemSolveResultHandler());
                    resetKeyboardStack();
                    setDisplayFragment(solvePresenter);

                    if (modeListener != null) {
                        modeListener.applyDisplayMode(newMode);
                    }
                    break;
                case 2:
                    solvePresenter = new SolvePresenter((EquationMode) newMode,
                            new TwoVariablePresenter());
                    resetKeyboardStack();
                    setDisplayFragment(solvePresenter);

                    if (modeListener != null) {
                        modeListener.applyDisplayMode(newMode);
                    }
                    break;
            }
        } else if (newMode.equals(ModeRegistry.UNIT_CONVERTER_MODE)) {
            // When the user picks the unit converter and a listener exists, the listener opens it
            // and the method returns early, so currentMode and the keypad stay as they were.
            // Without a listener nothing is opened and the code below still runs. On a restore the
            // converter fragment is embedded instead.
            if (fromUser) {
                if (modeListener != null) {
                    modeListener.openUnitConverter();
                    return;
                }
            } else {
                //create new fragment
                resetKeyboardStack();
                setDisplayFragment(new ConversionController());
                if (modeListener != null) {
                    modeListener.applyDisplayMode(newMode);
                }
            }
        } else if (newMode.equals(ModeRegistry.TI84_MODE)) {
            resetKeyboardStack();
            setDisplayFragment(new Ti84Fragment());
            if (modeListener != null) {
                modeListener.applyDisplayMode(ModeRegistry.TI84_MODE);
            }
        }


        // rebuild the keyboard when leaving or entering BASE-N mode
        if (this.currentMode == BuiltInMode.BASE_N) {
            KeyboardManager keyboardManager = new KeyboardManager(
                    getContext());
            setKeyboardPresenter(keyboardManager.createPresenter(this, newMode));
            setupButtons(getView());
        } else if (newMode == BuiltInMode.BASE_N) {
            KeyboardManager keyboardManager = new KeyboardManager(
                    getContext());
            setKeyboardPresenter(keyboardManager.createPresenter(this, BuiltInMode.BASE_N));
            setupButtons(getView());
        }

        this.currentMode = newMode;

    }

    @SuppressLint("WrongConstant")
    private void getPreferences() {
        if (getContext() == null) return;
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @SuppressLint("WrongConstant")
    private void initSound() {
        if (getContext() == null) return;
        // From API level 21 the pool is built with attributes for sonification sounds and up to
        // ten streams; older devices get a single-stream pool on the notification stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(10)
                    .build();
        } else {
            //noinspection deprecation
            soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        }
        // Any load completion sets the flag, whatever status is passed.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundLoaded = true;
            }
        });
        // A missing or unreadable sound asset is only logged, leaving soundId at -1.
        try {
            String name = settings.getSoundPath();
            soundId = loadSound(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Loads the sound asset into the pool; its file descriptor is closed once the pool has it. */
    private int loadSound(String name) throws IOException {
        // Loading needs soundPool to exist, which initSound and the sound-path preference branch
        // make sure of.
        AssetFileDescriptor afd = getContext().getAssets().openFd(name);
        try {
            return soundPool.load(afd, 1);
        } finally {
            afd.close();
        }
    }

    private void releaseSound() {
        if (soundPool != null) {
            // Stopping streamId 0 before anything was played is harmless; after release the pool
            // is not used again by this fragment.
            soundPool.stop(streamId);
            soundPool.release();
        }
    }

    //play sound
    private void playSound2() {
        if (AppConfig.DEBUG) AppConfig.debug(TAG, (Object) "playSound() called");
        if (settings.isSoundEnabled()) {
            // The volume follows the music stream and is scaled to 40 percent. For example, a
            // current volume of 6 out of a maximum of 15 gives 6 / 15 * 0.4 = 0.16 on both
            // channels.
            float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float leftVolume = curVolume / maxVolume * 0.4f;
            float rightVolume = curVolume / maxVolume * 0.4f;
            if (soundLoaded && soundPool != null) {
                streamId = soundPool.play(soundId, leftVolume, rightVolume, 1, 0, 1f);
            }
        }
    }


    private void vibrate() {
        // Needs settings, a vibrator and the user setting all at once; any failure while vibrating
        // is swallowed so a key press never fails because of it.
        boolean vibrate = settings != null && vibrator != null && settings.isVibrateEnabled();

        if (vibrate) {
            try {
                long duration = settings.getVibrateDuration();
                vibrator.vibrate(duration);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the sound pool must exist before updateFromSettings2, because its
        // sound-path step unloads and reloads the sample into that pool.
        getPreferences();
        initSound();
        updateFromSettings2();
        // Requires the arguments set by newInstance; without them this call throws.
        active = getArguments().getBoolean(EXTRA_ACTIVE_KEY);
        //auto switch display according to type of keyboard
        if (active) {
            // A saved mode is restored with fromUser false, which skips analytics and lets the
            // unit converter be embedded again. The presenter state is restored only after the
            // mode switch has set up the display.
            if (savedInstanceState != null && savedInstanceState.containsKey(MODE_KEY)) {
                switchMode((Mode) savedInstanceState.getSerializable(MODE_KEY), false);
                if (this.presenter != null) {
                    this.presenter.restoreState(savedInstanceState);
                }
            } else {
                // With no saved state, the mode field decides the first display.
                switchMode(mode, false);
            }
        }

    }

    @Override
    public void setDisplayMode(Cell cell) {
        // With no presenter yet, the cell is kept in pendingInput until setPresenter can apply it.
        // With a presenter, any held cell is dropped and the new one is used.
        if (getPresenter() != null) {
            pendingInput = null;
            getPresenter().setInputCell(cell);
        } else {
            pendingInput = cell;
        }
    }

    @Override
    public void setModeListener(BasePresenter modeListener) {
        this.modeListener = modeListener;
        // Passes the listener on to an existing presenter; a presenter set later gets it in
        // setPresenter.
        if (presenter != null) {
            presenter.setModeListener(modeListener);
        }
    }

    @Override
    public void initKeyboard() {
        // Copies the presenter's current cell, both as a cell and as plain text, to the app
        // clipboard so a later onPaste can read the cell back. A conversion or clipboard error is
        // shown to the user as a toast.
        if (getPresenter() != null) {
            try {
                PlainTextConverter converter = new PlainTextConverter();
                Cell cell = getPresenter().getCurrentCell();
                String formatted = converter.convert(cell);
                ClipboardManager2.getInstance().setClipboard(getContext(), cell, formatted);
                UiScale.showToast(getActivity(), R.string.copied,
                        Toast.LENGTH_SHORT);

            } catch (Exception e) {
                UiScale.showToast(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);

            }
        } else {
            UiScale.showToast(getActivity(), R.string.cannot_copy, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void moveLeft() {
        // Each cursor move needs the mode listener, and it vibrates only when the move is made.
        if (modeListener != null) {
            modeListener.getView2().moveCursorLeft();
            vibrate();
        }
    }

    @Override
    public void moveRight() {
        if (modeListener != null) {
            modeListener.getView2().moveCursorRight();
            vibrate();
        }
    }

    @Override
    public void moveUp() {
        if (modeListener != null) {
            modeListener.getView2().moveCursorUp();
            vibrate();
        }
    }

    @Override
    public void moveDown() {
        if (modeListener != null) {
            modeListener.getView2().moveCursorDown();
            vibrate();
        }
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageEnd() {
    }

    @Override
    public void showModeSelector(View view) {
        // Closes a dialog still on screen so that only one mode selector is shown at a time.
        if (modeDialog != null && modeDialog.isShowing()) {
            modeDialog.dismiss();
        }
        if (getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(R.layout.dialog_select_mode);
        modeDialog = builder.create();
        // The dialog is shown before its recycler view is looked up, because the AlertDialog
        // content is not inflated until it is shown.
        UiScale.showDialog(getActivity(), modeDialog);
        RecyclerView recyclerView = (RecyclerView) modeDialog.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        // Tablets and landscape screens get a two-column grid with vertical and horizontal
        // dividers; other screens get one column.
        if (DeviceUtils.isTablet(getContext()) || DeviceUtils.isLandscape(getContext())) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                    DividerItemDecoration.HORIZONTAL));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//one column
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        FormulaListAdapter adapter = new FormulaListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setListener(new FormulaListAdapter.OnItemActionListener() {
            @Override
            public void onPrimaryAction(Mode value) {
                modeDialog.dismiss();
                switchMode(value, true);
            }

            @Override
            public void onFormulaAction(Mode helpKey) {
                if (getContext() != null) {
                    FirebaseAnalytics.getInstance(getContext()).logEvent("open_math_formulas", new Bundle());
                }

                Intent intent = new Intent(getActivity(), FormulaActivity.class);
                intent.putExtra("com.solriria.calc.casio.business.formulas.ytivitcAsalumroF_yjLiNgbeamYDtSSzlnTyAOlVbhtwjZ.EXTRA_DOCUMENT_ID",
                        helpKey.getOrder());
                startActivityForResult(intent, 0);
            }

            @Override
            public void onDocumentAction(Mode helpKey) {
                if (getContext() == null) return;
                // Modes without a help path do nothing when their document action is chosen.
                if (helpKey.getHelpPath() != null) {
                    String doc = helpKey.getHelpPath();
                    Intent intent = new Intent(getActivity(), DocumentActivity.class);
                    DocumentRequest request = new DocumentRequest(doc, String.valueOf(helpKey.getTitle(getContext())), null);
                    intent.putExtra("com.solriria.calc.casio.business.document.ytivitcAtnemucoD_inmKBubFzYdkPvPCXyZoYQgkuRDvjQ.EXTRA_DOCUMENT",
                            request);
                    startActivityForResult(intent, 0);
                }
            }

        });
    }


    @Override
    public void onDestroy() {
        // This pairs with the listener registration in onStart() and releases the sound pool.
        releaseSound();
        if (modeDialog != null) {
            modeDialog.dismiss();
        }
        // Must come before super.onDestroy while the context is still available.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public KeyboardHost getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(KeyboardHost presenter) {
        this.presenter = presenter;
        // The presenter is wired up only when a mode listener is already set. pendingInput is
        // copied first because the setDisplayMode call clears it; that call loads the presenter's
        // own current cell, and then the held cell, if any, replaces it.
        if (presenter != null) {
            if (modeListener != null) {
                Cell held = pendingInput;
                setDisplayMode(presenter.getCurrentCell());
                presenter.setModeListener(modeListener);
                if (held != null) {
                    presenter.setInputCell(held);
                    pendingInput = null;
                }
            }
        }
    }

    @Override
    public void updateFromSettings2() {
        // Runs the preference handler for each of the four keys as if it had changed, so the
        // sound, scrolling and decimal-separator state match the saved settings. The preferences
        // argument is null in these calls.
        Log.d(TAG, "updateFromSettings() called");
        onSharedPreferenceChanged(null, getString(R.string.key_sound_path));
        onSharedPreferenceChanged(null, getString(R.string.key_page_scroll));
        onSharedPreferenceChanged(null, getString(R.string.key_keyboard_scroll));
        onSharedPreferenceChanged(null, getString(R.string.key_decimal_separator));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void performClickById(int id) {
        // Searches the registered buttons for the first one with this id that is a View and routes
        // it through onClick, so the active check and presenter dispatch apply. An unknown id does
        // nothing.
        for (CommandButton button : views) {
            if (button instanceof View) {
                if (button.getId() == id) {
                    onClick((View) button);
                    break;
                }
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and restored in onViewCreated; with no mode yet the key is left out and the
        // default mode is used.
        if (currentMode != null) {
            outState.putSerializable(MODE_KEY, currentMode);
        }
        if (this.presenter != null) {
            this.presenter.saveState(outState);
        }
    }

    @Override
    public void onPaste() {
        try {
            if (getContext() == null) {
                return;
            }
            //read from clipboard of app
            Cell tokens = (ClipboardManager2.getInstance().get(getContext()));

            if (tokens == null) {
                //read from system clipboard
                CharSequence text = SystemClipboard.getText(getContext());
                if (text != null) {
                    tokens = ExpressionFormatter.parse(text.toString());
                }
            }

            // Tokens are inserted only when the presenter, the mode listener and its view all
            // exist; otherwise the paste is silently dropped. Only a null result shows the
            // clipboard-empty toast.
            if (tokens != null) {
                if (getPresenter() != null && modeListener != null && modeListener.getView2() != null) {
                    getPresenter()
                            .insertTokens(tokens.toArray(new Token[0]));
                }
            } else {
                UiScale.showToast(getActivity(), R.string.clipboard_empty,
                        Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            UiScale.showToast(getActivity(), R.string.invalid_input, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!active) {
            return;
        }
        AppConfig.trackClick(view);
        int id = view.getId();
        // The two page buttons switch the pager to page 0 or page 1, the settings key asks the
        // mode listener to open settings, and every other key goes to the presenter.
        if (id == R.id.btn_main_keyboard) {
            if (pager != null) {
                pager.setCurrentItem(0);
            }
        } else if (id == R.id.btn_secondary_keyboard) {
            if (pager != null) {
                pager.setCurrentItem(1);
            }
        } else if (id == R.id.btn_setting) {
            if (modeListener != null) {
                modeListener.openSettings();
            }
        } else {
            try {
                if (getPresenter() != null) {
                    getPresenter().onKeyClick(view);
                }
            } catch (Exception e) {
                if (AppConfig.DEBUG) {
                    AppConfig.logError(TAG, "onClick: ", e);
                    UiScale.showToast(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        vibrate();
        //change to secondary
        performClickById(R.id.btn_shift);
        onClick(view);
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The preferences argument may be null here, because updateFromSettings2 calls this
        // directly. A reset of all settings (clear) comes with a null key.
        if (key == null || !isAdded() || getContext() == null) {
            return;
        }
        // The playing stream is stopped and the old sample unloaded before the new one is loaded,
        // so only one key sound stays in the pool. soundLoaded is not reset here.
        if (key.equals(getString(R.string.key_sound_path))) {
            try {
                String name = settings.getSoundPath();
                if (soundId != -1 && soundPool != null) {
                    soundPool.stop(streamId);
                }
                if (soundPool != null) {
                    if (soundId != -1) {
                        soundPool.unload(soundId);
                    }
                    soundId = loadSound(name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals(getString(R.string.key_page_scroll))
                || key.equals(getString(R.string.key_keyboard_scroll))) {
            // Page scrolling controls whether the pager can be swiped. The left pad's gesture is
            // on only when page scrolling is off and keyboard scrolling is on. For example, with
            // both enabled the pager scrolls and the pad gesture is off.
            boolean leftScroll = settings.isPageScrollEnabled();
            boolean rightScroll = settings.isKeyboardScrollEnabled();
            if (pager != null) {
                pager.setPagingEnable(leftScroll);
            }
            if (padLeft != null) {
                padLeft.setGestureEnable(!leftScroll && rightScroll);
                padLeft.setOnScrollListener(this);
            }
        } else if (key.equals(
                getString(R.string.key_pref_decimal_separator))) { //Check change pattern separator
            // Every button with the decimal-separator id is relabelled with a dot or a comma,
            // depending on the setting.
            int separator = settings.useDotDecimalSeparator() ?
                    '.' : ',';
            for (CommandButton button : views) {
                if (button instanceof TextView) {
                    if (button.getId() == R.id.btn_decimal_separator) {
                        ((TextView) button).setText(String.valueOf(((char) separator)));
                    }
                }
            }
        } else if (key.equals(getString(R.string.pref_key_division_sign))) {//division sign
            // Only the first LabelTextView with the division id is relabelled.
            for (CommandButton button : views) {
                if (button instanceof LabelTextView) {
                    if (button.getId() == R.id.btn_divied) {
                        ((LabelTextView) button).setText(settings.getDivisionSign());
                        break;
                    }
                }
            }
        } else {
            // Any other key goes to the presenter with the preferences object as received, which
            // is null when the call comes from updateFromSettings2.
            KeyboardHost presenter = this.getPresenter();
            if (presenter != null) {
                presenter.onPreferenceChanged(sharedPreferences, key);
            }
        }
    }


    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Feedback is given on touch down only, so holding or releasing a key does not repeat it.
        // Returning false lets the click and long-click handlers still run.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            playSound2();
            vibrate();
        }
        return false;
    }
}
