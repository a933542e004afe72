/*
 * Abstract fragment that hosts a calculator keyboard: it inflates the layout chosen by
 * KeyboardManager, fills the optional pager with pads, binds every key through a KeyboardPresenter
 * and keeps a stack of KeyboardHost handlers. The lifecycle sets the order: onCreate picks the
 * mode, pushes the first host, stores the presenter and registers the paste receiver. onCreateView
 * then inflates, onViewCreated binds buttons with that presenter, onStart applies the text scale,
 * and onDestroy unregisters the receiver. The action factories build button descriptors whose
 * callbacks get the host at click time, so one descriptor serves whichever host is passed in. The
 * views list, listenerStack and keyboardListener are shared by all of these steps.
 */
package casio.calculator.keyboard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import casio.base.FunctionsHelpDialog;
import casio.calculator.CalculatorContract;
import casio.calculator.adapters.KeyboardPadPagerAdapter;
import casio.calculator.buttons.ShiftModeCommand;
import casio.calculator.buttons.CalculusButtons;
import casio.calculator.buttons.ComplexButtons;
import casio.calculator.buttons.FuncListButtons;
import casio.calculator.buttons.LinearAlgebraButtons;
import casio.calculator.buttons.LogicButtons;
import casio.calculator.buttons.VariableButtonBinder;
import casio.calculator.buttons.VectorMatrixButtons;
import casio.calculator.keyboard.label.KeyboardPresenter;
import casio.calculator.keyboard.touch.RepeatTouchListener;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.e.a.result.OutputResult;
import casio.e.a.support.ViewCallback;
import casio.engine.calc.task.CalcTask;
import casio.engine.token.function.BitOperator;
import casio.engine.token.bracket.BracketTokens;
import casio.editor.token.Token;
import casio.settings.PreferenceStore;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.history.HistoryActivity;
import com.solriria.calc.casio.business.view.PadLeftView;
import com.solriria.calc.casio.business.view.viewgroup.KeyboardPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

import ti84.keyboard.presenter.Ti84KeyboardPresenter;

/**
 * Subclasses supply initKeyboard and onPaste. Clicks, long clicks and touches of registered
 * buttons come back here, because this fragment is set as their listener.
 */
public abstract class BaseKeyboardFragment extends Fragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, CalculatorContract.CalculatorState {
    private static final String TAG = "BaseKeyboardFragment";
    /**
     * Preference key for the one-time help dialog; a missing value counts as true, meaning the
     * dialog is still due.
     */
    public static final String firstClickEqualKey = "KEY_FIRST_CLICK_EQUAL";
    /**
     * Argument key holding a mode id that onCreate looks up in ModeRegistry.
     */
    public static final String defaultModeExtra = "FullKeyboardFragment.EXTRA_DEFAULT_MODE";
    /**
     * registered keyboard buttons
     */
    protected final ArrayList<CommandButton> views = new ArrayList<>();
    /**
     * keyboard listener, listen to event from keyboard
     */
    protected KeyboardPresenter keyboardListener;
    /**
     * Set in onCreate; it stays null before that, so getSettings, showFirstClickHelp and onStart
     * rely on onCreate having run.
     */
    protected PreferenceStore settings;
    /**
     * stack of keyboard listeners, the top one is the active listener
     */
    protected final Stack<KeyboardHost> listenerStack = new Stack<>();
    /**
     * the keyboard area on the left
     */
    protected PadLeftView padLeft;
    /**
     * Pager contain the keyboard pages
     */
    protected KeyboardPager pager;
    /**
     * Starts as BuiltInMode.COMPUTE in onCreate and is replaced only when the argument names a
     * mode the registry knows.
     */
    protected Mode mode;

    /**
     * A fresh KeyboardManager picks the layout. Some layouts may lack the pager, which is why it
     * is null-checked; padLeft is only looked up here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KeyboardManager keyboardManager = new KeyboardManager(getActivity());

        View v = inflater.inflate(keyboardManager.getKeyboardLayoutId(), container, false);
        pager = (KeyboardPager) v.findViewById(R.id.container_keyboard);

        /* keyboard on the left */
        padLeft = (PadLeftView) v.findViewById(R.id.pad_left);


        if (pager != null) {
            // The adapter gets this fragment, so its pages can reach the same button registration
            // methods.
            pager.setAdapter(new KeyboardPadPagerAdapter(this));


            //disable destroy pages
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null) {
                // ViewPager keeps this many pages on each side of the current one, so using the
                // page count keeps every page alive while the user swipes.
                pager.setOffscreenPageLimit(adapter.getCount());
            }
        }

        return v;
    }

    @SuppressWarnings("unused")
    @Override
    public KeyboardHost popKeyboardListener2() {
        if (AppConfig.DEBUG) AppConfig.log(TAG, "popKeyboardListener() called");
        KeyboardHost old = listenerStack.pop();

        SharedPreferences.Editor editor = getPreferences().edit();
        old.savePreferences(editor);
        editor.apply();

        KeyboardHost listener = listenerStack.peek();

        listener.onActivated();
        setPresenter(listener);
        return listener;
    }

    /**
     * create a button that passes two values to the current keyboard listener
     *
     * @param mode  - display mode
     * @param left  - first value
     * @param right - second value
     * @return Button interface, button descriptor
     */
    @SuppressWarnings("WeakerAccess")
    public ButtonDescriptor createBinaryAction(final CommandMode mode, final int left, final int right,
                                               boolean createCommand) {
        ViewCallback<Boolean, KeyboardHost> callback =
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost keyboardListener, View view) {
                        if (keyboardListener != null) {
                            keyboardListener.onBinaryButtonClick(left, right);
                        }
                        return false;
                    }
                };
        if (createCommand) {
            return new ShiftModeCommand(mode, callback);
        } else {
            return new ButtonDescriptor(mode, callback);
        }
    }

    /**
     * create a button that passes one value to the current keyboard listener
     *
     * @param mode  - display mode
     * @param value - value to pass
     * @return Button interface, button descriptor
     */
    @SuppressWarnings("WeakerAccess")
    public ButtonDescriptor createUnaryAction(final CommandMode mode, final int value,
                                              boolean createCommand) {
        ViewCallback<Boolean, KeyboardHost> callback =
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost keyboardListener, View view) {
                        if (keyboardListener != null) {
                            keyboardListener.onUnaryButtonClick(value);
                        }
                        return false;
                    }
                };
        if (createCommand) {
            return new ShiftModeCommand(mode, callback);
        } else {
            return new ButtonDescriptor(mode, callback);
        }
    }

    /**
     * create a button that inserts a copy of the token
     */
    public ButtonDescriptor createExprAction(CommandMode mode, final Token exprToken, boolean createCommand) {
        ViewCallback<Boolean, KeyboardHost> callback =
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost keyboardListener, View view) {
                        Token copy = exprToken.copy();
                        if (keyboardListener != null) {
                            keyboardListener.insert(copy);
                        }
                        return false;
                    }
                };
        if (createCommand) {
            return new ShiftModeCommand(mode, callback);
        } else {
            return new ButtonDescriptor(mode, callback);
        }
    }

    /**
     * create a text button
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public ButtonDescriptor createStringAction(CommandMode mode, final String text, boolean createCommand) {
        ViewCallback<Boolean, KeyboardHost> callback =
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost keyboardListener, View view) {
                        if (keyboardListener != null) {
                            keyboardListener.insert(BracketTokens.create(text));
                        }
                        return false;
                    }
                };
        if (createCommand) {
            return new ShiftModeCommand(mode, callback);
        } else {
            return new ButtonDescriptor(mode, callback);
        }
    }

    @SuppressWarnings("unused")
    public void showOptionsPopupById(int optionsList, View anchor) {
        String[] options = getResources().getStringArray(optionsList);
        showOptionsPopup(options, anchor);
    }

    /**
     * Depth-first walk from view. A CommandButton gets the scale, and any ViewGroup is searched
     * further, so buttons nested at any depth are reached. A null view ends that branch.
     */
    private void applyTextScale(View view, float scale) {
        if (view == null) return;

        if (view instanceof CommandButton) {
            ((CommandButton) view).setTextSizeScale(scale);
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                applyTextScale(viewGroup.getChildAt(i), scale);
            }
        }
    }

    /**
     * The result callback assumes the first item of the output is a BitOperator and applies it to
     * the current presenter when there is one. Errors reported to onError are ignored.
     */
    private void showOptionsPopup(String[] options, View anchor) {
        FunctionsHelpDialog dialog = FunctionsHelpDialog.newInstance(
                Arrays.asList(options),
                new CalcTask.ResultCallback() {
                    @Override
                    public void onResult(OutputResult output) {
                        KeyboardHost listener = getPresenter();
                        if (listener != null) {
                            listener.applyBitOperator((BitOperator) output.getOutput().get(0));
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
        UiScale.showPopup(getActivity(), dialog, anchor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupButtons(view);
    }

    /**
     * push a keyboard listener to the stack, and the new listener will be the top listener
     */
    @Override
    public void pushKeyboardListener2(KeyboardHost listener) {
        if (AppConfig.DEBUG) {
            AppConfig.log(TAG, "pushKeyboardListener() called with: listener = [" + listener + "]");
        }

        //notify to the current keyboard listener
        if (!listenerStack.isEmpty() && listenerStack.peek() != null) {
            listenerStack.peek().onDeactivated();
        }

        listenerStack.push(listener);
        setPresenter(listener);
        listener.loadPreferences(getPreferences());
    }

    /**
     * Makes the key handler of a mode the active one, on top of the stack.
     */
    protected void setDisplayFragment(KeyboardHost host) {
        pushKeyboardListener2(host);
    }

    @Override
    public void setKeyboardPresenter(KeyboardPresenter keyboardPresenter) {
        this.keyboardListener = keyboardPresenter;
    }

    @Override
    public void setDisplayMode(CommandMode mode) {
        for (CommandButton b : this.views) {
            b.setMode(mode);
        }
    }

    @Override
    public void registerButton(CommandButton button) {
        if (button == null) return;
        this.views.add(button);
        ((View) button).setOnClickListener(this);
        ((View) button).setOnLongClickListener(this);
        ((View) button).setOnTouchListener(this);
    }

    @Override
    public void registerButtonWithTouch(CommandButton button, boolean touch) {
        if (button == null) return;

        this.views.add(button);
        View view = (View) button;
        if (touch) {
            RepeatTouchListener repeatTouchListener = new RepeatTouchListener(400, 200, this, this);
            view.setOnTouchListener(repeatTouchListener);
        } else {
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            view.setOnTouchListener(this);
        }
    }

    /**
     * Abstract hook for subclasses; nothing in this class calls it.
     */
    public abstract void initKeyboard();

    public PreferenceStore getSettings() {
        return settings;
    }

    @Override
    public void onDestroy() {
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(pasteReceiver);
        }
        super.onDestroy();
    }

    /**
     * a button that inserts a copy of the token
     *
     * @param mode      - display mode
     * @param exprToken - token to insert
     * @return Button interface, button descriptor
     */
    public ButtonDescriptor createTokenAction(CommandMode mode, final Token exprToken,
                                              boolean createCommand) {
        ViewCallback<Boolean, KeyboardHost> callback =
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost keyboardListener, View view) {
                        Token copy = exprToken.copy();
                        if (keyboardListener != null) {
                            keyboardListener.insert(copy);
                        }
                        return false;
                    }
                };

        if (createCommand) {
            return new ShiftModeCommand(mode, callback);
        } else {
            return new ButtonDescriptor(mode, callback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = PreferenceStore.getInstance(getContext());

        this.mode = BuiltInMode.COMPUTE;
        // Example: with no argument, or with an id ModeRegistry.findMode does not know, mode stays
        // COMPUTE.
        if (getArguments() != null && getArguments().getString(defaultModeExtra) != null) {
            String modeId = getArguments().getString(defaultModeExtra);
            Mode proposedMode = ModeRegistry.findMode(modeId);
            if (proposedMode != null) {
                this.mode = proposedMode;
            }
        }


        KeyboardManager manager = new KeyboardManager(getActivity());
        // This host becomes the bottom of the stack, which popKeyboardListener2 never removes,
        // since it needs a host left below.
        KeyboardHost master = manager.createKeyboardListener(this, this.mode);
        pushKeyboardListener2(master);
        // The key bindings for the mode, which setupButtons needs once the view exists.
        setKeyboardPresenter(manager.createPresenter(this, this.mode));

        // Registered here and unregistered in onDestroy(); both steps are skipped when there is no
        // context.
        if (getContext() != null) {
            getContext().registerReceiver(pasteReceiver, new IntentFilter(pasteActionName));
        }
    }

    /**
     * Earlier registrations are cleared first, so calling this again rebinds from scratch instead
     * of adding duplicates to views.
     */
    protected void setupButtons(View view) {
        for (CommandButton v : views) {
            v.clear();
        }
        views.clear();

        long start = System.currentTimeMillis();
        // A TI-84 presenter binds its own set of buttons. Every other presenter gets the fixed id
        // list and helper binders below.
        if (keyboardListener instanceof Ti84KeyboardPresenter) {
            KeyboardPresenter presenter = keyboardListener;
            ((Ti84KeyboardPresenter) presenter).bindButtons(view);
        } else {
            // Buttons are bound by id, so a layout without a given id decides what happens for
            // that key inside bindButton.
            keyboardListener.bindButton(view, R.id.btn_shift);
            keyboardListener.bindButton(view, R.id.btn_alpha);

            keyboardListener.bindButton(view, R.id.btn_left);
            keyboardListener.bindButton(view, R.id.btn_right);
            keyboardListener.bindButton(view, R.id.btn_up);
            keyboardListener.bindButton(view, R.id.btn_down);
            keyboardListener.bindButton(view, R.id.btn_modes);

            keyboardListener.bindButton(view, R.id.btn_main_keyboard);
            keyboardListener.bindButton(view, R.id.btn_secondary_keyboard);

            keyboardListener.bindButton(view, R.id.btn_calc);
            keyboardListener.bindButton(view, R.id.btn_defined_integrate);
            keyboardListener.bindButton(view, R.id.btn_reciprocal);
            keyboardListener.bindButton(view, R.id.btn_log_n);
            keyboardListener.bindButton(view, R.id.btn_frac);
            keyboardListener.bindButton(view, R.id.btn_sqrt);
            keyboardListener.bindButton(view, R.id.btn_square);
            keyboardListener.bindButton(view, R.id.btn_power);
            keyboardListener.bindButton(view, R.id.btn_log10);

            keyboardListener.bindButton(view, R.id.btn_ln);
            keyboardListener.bindButton(view, R.id.btn_neg);
            keyboardListener.bindButton(view, R.id.btn_degree);
            keyboardListener.bindButton(view, R.id.btn_hyp);
            keyboardListener.bindButton(view, R.id.btn_sin);
            keyboardListener.bindButton(view, R.id.btn_cos);
            keyboardListener.bindButton(view, R.id.btn_tan);
            keyboardListener.bindButton(view, R.id.btn_rcl);
            keyboardListener.bindButton(view, R.id.btn_eng);

            keyboardListener.bindButton(view, R.id.btn_open_parentheses);
            keyboardListener.bindButton(view, R.id.btn_closed_parentheses);
            keyboardListener.bindButton(view, R.id.btn_s_to_d);
            keyboardListener.bindButton(view, R.id.btn_m_plus);
            keyboardListener.bindButton(view, R.id.btn_seven);
            keyboardListener.bindButton(view, R.id.btn_eight);
            keyboardListener.bindButton(view, R.id.btn_nine);
            keyboardListener.bindButton(view, R.id.btn_delete);
            keyboardListener.bindButton(view, R.id.btn_clear);

            keyboardListener.bindButton(view, R.id.btn_four);
            keyboardListener.bindButton(view, R.id.btn_five);
            keyboardListener.bindButton(view, R.id.btn_six);
            keyboardListener.bindButton(view, R.id.btn_multiply);
            keyboardListener.bindButton(view, R.id.btn_divied);

            keyboardListener.bindButton(view, R.id.btn_one);
            keyboardListener.bindButton(view, R.id.btn_two);
            keyboardListener.bindButton(view, R.id.btn_three);
            keyboardListener.bindButton(view, R.id.btn_add);
            keyboardListener.bindButton(view, R.id.btn_subtract);

            keyboardListener.bindButton(view, R.id.btn_zero);
            keyboardListener.bindButton(view, R.id.btn_decimal_separator);
            keyboardListener.bindButton(view, R.id.btn_exp);
            keyboardListener.bindButton(view, R.id.btn_ans);
            keyboardListener.bindButton(view, R.id.btn_equals);

            keyboardListener.bindButton(view, R.id.txt_angle_mode);

            // Each helper gets this fragment both as its constructor argument and as the target it
            // binds into.
            new FuncListButtons(this).bindButtons(this, view);
            new VariableButtonBinder(this).apply(this, view);
            new CalculusButtons(this).bindButtons(this, view);
            new ComplexButtons(this).bindButtons(this, view);
            new VectorMatrixButtons(this).apply(this, view);
            new LogicButtons(this).bindButtons(this, view);
            new LinearAlgebraButtons(this).bindButtons(this, view);
        }
        if (AppConfig.DEBUG) {
            AppConfig.log(TAG, "setupButtons: time = " + (System.currentTimeMillis() - start));
        }
    }

    @SuppressLint("WrongConstant")
    private SharedPreferences getPreferences() {
        return getContext().
                getSharedPreferences("keyboard",
                        Context.MODE_PRIVATE);
    }

    /**
     * reset keyboard listener, remove all keyboard listeners and current keyboard listener
     */
    protected void resetKeyboardStack() {
        SharedPreferences sharedPref = getPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();
        while (!listenerStack.isEmpty()) {
            KeyboardHost listener = listenerStack.pop();
            listener.savePreferences(editor);
        }
        editor.apply();
    }

    /**
     * Called by pasteReceiver when the paste broadcast arrives. Receivers registered through a
     * Context run on the main thread by default.
     */
    public abstract void onPaste();

    @Override
    public boolean onBackPressed() {
        if (pager != null && pager.getCurrentItem() != 0) {
            pager.setCurrentItem(0);
            return true;
        }
        return false;
    }

    /**
     * show a one-time help dialog about changing the result format
     */
    public void showFirstClickHelp() {
        if (getActivity() == null) return;
        if (settings.getBoolean(firstClickEqualKey, true)
                && !AppConfig.shouldSkipHelp(getActivity())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.message_help_change_other_format);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    settings.putBoolean(firstClickEqualKey, false);
                    dialog.cancel();
                }
            });
            UiScale.showDialog(getActivity(), builder.create());
        }
    }

    /**
     * Opens HistoryActivity through the host activity with request code 1002, so the result goes
     * to that activity's onActivityResult. Nothing happens when the fragment is detached.
     */
    public void startSettingsActivity() {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        float textSizeScale = settings.getTextSizeScale();
        if (textSizeScale > 0f && textSizeScale != 1f) {
            View root = getView();
            if (root != null) {
                applyTextScale(root, textSizeScale);
            }
        }
    }

    /**
     * Intents with any other action, or a null intent, are ignored. Only pasteActionName triggers
     * onPaste.
     */
    private BroadcastReceiver pasteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !pasteActionName.equals(intent.getAction()))
                return;

            onPaste();
        }
    };

    /**
     * Action string matched by pasteReceiver; broadcasting it while the fragment is registered
     * calls onPaste.
     */
    public static final String pasteActionName = "casio.calculator.keyboards.ACTION_PASTE";
}
